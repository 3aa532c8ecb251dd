package com.ibm.iss.iic.model.server.internal.rdf.writer;

import com.ibm.iss.iic.model.server.internal.rdf.RdfModel;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Interface for OWLWriter objects
 */
public interface OWLWriter {

    /**
     * String copyright and GSA notice
     */
    String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Vendor\n\n" +
            "Sample Vendor Integrated Information Core PID 5724-Y59\n\n" +
            "(C) Copyright Sample Vendor 2011, All Rights Reserved\n\n" +
            "US Government Users Restricted Rights - Use, duplication or\n" +
            "disclosure restricted by GSA ADP Schedule Contract with\n" +
            "Sample Vendor.\n\n";
	
    /**
     * Write an RDF model to a file
     * @param rdfModel the rdfModel to write
     * @param fileName the file name
     * @throws IOException
     */
	public void saveToFile(final RdfModel rdfModel, final String fileName) 
			throws IOException;
	
    /**
     * Write an RDFModel to an object OutputStream
     * @param rdfModel the rdfModel to write
     * @param os the object's output stream
     * @throws IOException
     */
	public void saveToStream(final RdfModel rdfModel, final OutputStream os) 
			throws IOException;
}
