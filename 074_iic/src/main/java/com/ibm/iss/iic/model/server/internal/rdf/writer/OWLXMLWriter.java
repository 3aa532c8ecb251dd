package com.ibm.iss.iic.model.server.internal.rdf.writer;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Writes XML owl rdf style constructs
 */
public class OWLXMLWriter extends BufferedWriter {
    /**
     * String copyright and GSA notice
     */
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Vendor\n\n"
            + "Sample Vendor Integrated Information Core PID 5724-Y59\n\n"
            + "(C) Copyright Sample Vendor 2011, All Rights Reserved\n\n"
            + "US Government Users Restricted Rights - Use, duplication or\n"
            + "disclosure restricted by GSA ADP Schedule Contract with\n"
            + "Sample Vendor.\n\n";

    /**
     * The constructor for an OwlXmlWriter
     * 
     * @param out the writer to write the owl/xml to
     */
    public OWLXMLWriter(final Writer out) {
        // Output is buffered, so nothing reaches out until flush or close.
        super(out);
    }

    /**
     * Writes the standard XML header:
     * 
     * <?xml version="1.0" encoding="UTF-8"?>
     * 
     * @param xmlVersion the XML version
     * @param encoding the XML encoding
     * @throws IOException
     */
    public void writeXmlDeclaration(final String xmlVersion, final String encoding)
            throws IOException {

        // With "1.0" and "UTF-8" this writes <?xml version="1.0" encoding="UTF-8"?> and a newline,
        // with no indentation.
        writeStartProcessingInstruction();
        writeAttribute(OWLWriterConstants.XML_VERSION, xmlVersion);
        writeAttribute(OWLWriterConstants.XML_ENCODING, encoding);
        writeEndProcessingInstruction();
    }

    public void writeStartProcessingInstruction()
            throws IOException {
        indent(0);
        write(OWLWriterConstants.START_PROCESSING_INSTRUCTION);
        write(OWLWriterConstants.XML);
    }
    
    /*
     * Writes closing processing tag
     * "?>"
     */
    public void writeEndProcessingInstruction()
            throws IOException {
        write(OWLWriterConstants.END_PROCESSING_INSTRUCTION);        
    }
    
    /*
     * Writes opening element tag
     * "<"
     */
    public void writeStartElement(String element, int level)
            throws IOException {
        indent(level);
        write(OWLWriterConstants.START_TAG);
        write(element);
    }

    /*
     * Writes opening header tag
     * "<"
     */
    public void writeHeaderElement(String element, int level)
            throws IOException {
        writeStartElement(element, level);

        // The newline and tab put each following header attribute on its own indented line.
        write(OWLWriterConstants.NEW_LINE);
        write(OWLWriterConstants.TAB);
    }
    public void writeEndElement()
            throws IOException {
        // Ends the start tag of an element that has children. writeEndElementInline instead ends
        // an empty element with "/>".
        write(OWLWriterConstants.CLOSE_TAG);
    }
    public void writeEndElementInline()
            throws IOException {
        write(OWLWriterConstants.CLOSE_START_TAG);
    }

    public void writeEndElement(String element, int level)
            throws IOException {
        // For example, "rdf:RDF" at level 1 writes a tab, then "</rdf:RDF>", then a newline.
        indent(level);
        write(OWLWriterConstants.START_CLOSE_TAG);
        write(element);
        write(OWLWriterConstants.CLOSE_TAG);
    }

    public void writeEndElement(String element)
            throws IOException {
        write(OWLWriterConstants.START_CLOSE_TAG);
        write(element);
        write(OWLWriterConstants.CLOSE_TAG);
    }
    
    /**
     * Writes a header attribute
     * 
     * @param attr the name of the attribute
     * @param value the value of the attribute
     */
    public void writeHeaderAttribute(String attr, String value)
            throws IOException {
        writeAttribute(attr, value);

        write(OWLWriterConstants.NEW_LINE);
        write(OWLWriterConstants.TAB);
    }

    public void writeAttribute(String attr, String value)
            throws IOException {
        write(OWLWriterConstants.SPACE);
        write(attr);
        write(OWLWriterConstants.EQUALS);
        write(OWLWriterConstants.QUOTE);
        write(value);
        write(OWLWriterConstants.QUOTE);
    }
    
    /**
     * Writes an XMLLiteral by entity replacing &, < or >, and write the result
     * to the OWLXMLWriter stream
     * 
     * @param literal the object literal to replace and write
     * @throws IOException
     */
    public void writeXMLLiteral(String literal)
    throws IOException {
        // Closes the open start tag with ">" and no newline, so the literal becomes the element's
        // text. The caller writes the end tag.
        write(OWLWriterConstants.CLOSE_TAG_WITHOUT_NEWLINE);
        write(replaceXMLCharacters(literal));
    }
    
    /**
     * Replaces the characters &, < and > with their entity strings
     * 
     * @param literal the string that needs to have characters replaced
     * @return the string with all characters replaced
     */
    private static String replaceXMLCharacters(String literal) {
    	String xmlLiteral = null;
        // The ampersand must be replaced first. Done later, it would turn the "&lt;" and "&gt;"
        // just written into "&amp;lt;" and "&amp;gt;". A null literal throws NullPointerException.
        xmlLiteral = literal.replaceAll("&", "&amp;");
        xmlLiteral = xmlLiteral.replaceAll("<", "&lt;");
        xmlLiteral = xmlLiteral.replaceAll(">", "&gt;");
        return xmlLiteral;
    }

    /*
     * Uses indentation (tabs) to expose the nested structure of the document
     */
    private void indent(int level)
            throws IOException {
        // A level of zero or less writes no tabs.
        if (level > 0) {
            for (int ctr = 0; ctr < level; ctr++) write(OWLWriterConstants.TAB);
        }
        return;

    }

    /**
     * Write an RDF entity definition
     * @param entityName name to represent namespace
     * @param entity the namespace
     * @param indent the indent level
     * @throws IOException
     */
	protected void writeEntityDefinition(
			final String entityName, final String entity, final int indent) 
			throws IOException {
		// For example, entityName "xsd", entity "v" and indent 1 write a tab, then <!ENTITY xsd
		// "v">, then a newline.
		indent(indent);
		write(OWLWriterConstants.START_ENTITY_TAG);
		write(entityName);
        write(OWLWriterConstants.SPACE);
        write(OWLWriterConstants.QUOTE);
        write(entity);
        write(OWLWriterConstants.QUOTE);
        write(OWLWriterConstants.CLOSE_TAG_WITHOUT_NEWLINE);
        write(OWLWriterConstants.NEW_LINE);
	}
	
	/**
	 * Write an Ends RDF tag
	 * @param indent the indent level
	 * @throws IOException
	 */
	protected void writeEndOfRDFTag(final int indent) throws IOException {
		// Closes the internal subset opened by START_DOCTYPE_RDF with "] >" and a newline.
		indent(indent);
		write(OWLWriterConstants.END_DOCTYPE_RDF);
	}
}
