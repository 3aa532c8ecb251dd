package com.ibm.iss.iic.model.server.internal.rdf.writer;

/**
 * Constants that are used by OWL Writer classes
 */
public final class OWLWriterConstants {
	/**
	 * String copyright and GSA notice
	 */
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Vendor\n\n" +
			"Sample Vendor Integrated Information Core PID 5724-Y59\n\n" +
			"(C) Copyright Sample Vendor 2011, All Rights Reserved\n\n" +
            "US Government Users Restricted Rights - Use, duplication or\n" +
            "disclosure restricted by GSA ADP Schedule Contract with\n" +
            "Sample Vendor.\n\n";
	
	protected static final String NEW_LINE = "\n";

	protected static final String TAB = "\t";

	protected static final String START_TAG = "<";

	protected static final String SLASH = "/";

	protected static final String EXCLAMATION = "!";
	
	protected static final String END_SQUARE_BRACKET = "]";
	
	protected static final String START_CLOSE_TAG = "</";

	protected static final String SPACE = " ";

	/**
	 * Ends a tag and the line, so writeEndElement leaves the stream at the start of the next line;
	 * CLOSE_TAG_WITHOUT_NEWLINE is for text that must follow on the same line, as in
	 * writeXMLLiteral.
	 */
	protected static final String CLOSE_TAG = ">" + NEW_LINE;

	protected static final String CLOSE_TAG_WITHOUT_NEWLINE = ">";

	/**
	 * Closes an element that has no body, giving "/>" plus a newline; writeEndElementInline emits
	 * it.
	 */
	protected static final String CLOSE_START_TAG = "/>" + NEW_LINE;

	protected static final String URI_DELIMITER = "#";

	protected static final String COLON = ":";

	protected static final String QUOTE = "\"";
	
	protected static final String EQUALS = "=";

	protected static final String XMLNS = "xmlns";

	protected static final String XML = "xml";

	protected static final String BASE = "base";
	
	protected static final String LANG = "lang";

	protected static final String XMLNS_PREFIX = "xmlns:";

	protected static final String BLANK_STRING = "";

	protected static final String NAMESPACE_PREFIX = "ns_";
	
	protected static final String XML_BASE = "xml:base";
	
	public static final String XML_LANG = "xml:lang";
	
	protected static final String COLLECTION = "Collection";
	
	protected static final String RESOURCE = "Resource";
	
	protected static final String RDFS_PREFIX = "rdfs";
	
	protected static final String OWL_PREFIX = "owl";
	
	protected static final String RDF_PREFIX = "rdf";

	protected static final String RDF_COLON = "rdf" + COLON;

	protected static final String RDF_ABOUT = "rdf" + COLON + "about";

	/**
	 * RDF_COLON supplies the "rdf:" prefix, so this is "rdf:ID"; RDF_ABOUT spells the same prefix
	 * out.
	 */
	protected static final String RDF_ID = RDF_COLON + "ID";

	protected static final String RDF_RESOURCE = RDF_COLON + "resource";

	protected static final String RDF_DATATYPE = RDF_COLON + "datatype";
	
	protected static final String RDF_PARSETYPE = RDF_COLON + "parseType";
	
	protected static final String RDF_ELEMENT = RDF_PREFIX + COLON + "RDF";
	
	protected static final String RDF_DESCRIPTION = RDF_PREFIX + COLON + "Description";
	
	protected static final String START_PROCESSING_INSTRUCTION = "<?";
	
	protected static final String END_PROCESSING_INSTRUCTION = "?>" + NEW_LINE;
	
	protected static final String UTF8_ENCODING = "UTF-8";
	
	protected static final String XML_VERSION = "version";
	
	protected static final String XML_ENCODING = "encoding";
	
	protected static final String START_DOCTYPE_RDF = "<!DOCTYPE rdf:RDF [" + NEW_LINE;
	
	protected static final String XSD = "xsd";
	
	protected static final String START_ENTITY_TAG = "<!ENTITY ";
	
	/**
	 * Built from "]", " " and CLOSE_TAG, giving "] >" plus a newline, which ends the internal
	 * subset that START_DOCTYPE_RDF opens; writeEndOfRDFTag writes it after the entity lines.
	 */
	protected static final String END_DOCTYPE_RDF = END_SQUARE_BRACKET + SPACE + CLOSE_TAG;
	
	/**
	 * Private constructor so this class can never be instantiated
	 */
	private OWLWriterConstants() {}
}
