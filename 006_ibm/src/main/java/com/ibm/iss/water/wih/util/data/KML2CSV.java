/*
 * Command-line tool that applies a stylesheet bundled beside this class to an input file and
 * writes the transformed result to an output file. main checks the two path arguments and then
 * calls generateRDF, which runs the transform. main uses its boolean result only to decide whether
 * to print a confirmation.
 */
package com.ibm.iss.water.wih.util.data;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

public class KML2CSV {
	
	public static final String COPYRIGHT = "\n\n" + //$NON-NLS-1$
			"Licensed Materials - Property of IBM\n\n" + //$NON-NLS-1$
			"5725-D71\n\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2012 All Rights Reserved\n\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
			"disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
			"IBM Corp.\n\n";//$NON-NLS-1$
	
	private static String usage() {
		StringBuffer usage = new StringBuffer();
		usage.append("Usage: java -jar KML2CSV.jar <pipe_asset_kml_file> <pipe_asset_csv_file> \r\n");//$NON-NLS-1$
		usage.append("\tpipe_asset_kml_file: the absolute path of the pipe assets kml file generated from google earth \r\n");//$NON-NLS-1$
		usage.append("\tpipe_asset_csv_file: the absolute path of the pipe assets csv file \r\n");//$NON-NLS-1$
		return usage.toString();
	}
	
	/**
	 * Exactly two arguments are required. Any other count, or an input path that does not exist,
	 * prints the usage text and ends without doing any work. The output path is not checked,
	 * because the transform creates or overwrites it.
	 */
	public static void main(String[] args) {
		
		if (args.length == 2) {
			File input = new File(args[0]);
			File output = new File(args[1]);
			if (!input.exists()) {
				System.out.println(usage());
				return;
			}
			KML2CSV generator = new KML2CSV();
			boolean generatedKMLSuccess;
			try {
				// Exceptions escaping generateRDF, such as an IOException from closing the
				// stylesheet stream, are caught and printed here.
				generatedKMLSuccess = generator.generateRDF(input, output);
				if (generatedKMLSuccess) {
					System.out.println("RDF file " + output.getAbsolutePath() + " is generated successfully."); //$NON-NLS-1$ //$NON-NLS-2$
				} 
			} catch (Exception e) {
				e.printStackTrace();
			}	 
		} else {
			System.out.println(usage());
		}
		
	}

	/**
	 * Applies the points.xsl stylesheet, looked up beside this class, to the input and writes the
	 * result to output. Returns false when the stylesheet is absent or the transform fails. Transform
	 * errors are printed, not thrown.
	 */
	private boolean generateRDF(File input, File output) throws IOException {
		// The resource is resolved relative to this class's package, so points.xsl must sit in the
		// same package on the classpath.
		InputStream is = this.getClass().getResourceAsStream("points.xsl");//$NON-NLS-1$
		if (is == null) {
			System.out.println("XSLT does not exist!");//$NON-NLS-1$
			return false;
		}
		// Reading through a UTF-8 reader fixes how the stylesheet is decoded, whatever the
		// platform default charset.
		Source xsltSource = new StreamSource(new InputStreamReader(is, "UTF-8"));//$NON-NLS-1$
		Source srcSource = new StreamSource(input);
		Result destResult = new StreamResult(output);
		
		try {
		  TransformerFactory transFact = 
					 TransformerFactory.newInstance();
		  Transformer trans =
	        transFact.newTransformer(xsltSource);
		   trans.transform(srcSource, destResult);
		} catch (TransformerConfigurationException e) {
		  e.printStackTrace();
		} catch (TransformerFactoryConfigurationError e) {
		  e.printStackTrace();
		} catch (TransformerException e) {
		  e.printStackTrace();
		  return false;
		} finally {
		  // This runs on every path past the null check, so the stylesheet stream is closed
		  // whether or not the transform succeeds.
		  is.close();
		}
	
		return true;
	}

}
