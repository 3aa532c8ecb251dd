package com.ibm.iss.iic.model.server;

/**
 * Each constant is XSD_NS followed by the XSD local name, e.g. XSD_INT ends in "#int". These are
 * compile-time constants, so classes that use them copy the values in at compile time. Changing
 * one means recompiling every class that uses it.
 */
public interface XsdTypeUris {
	String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n\nAcme Integrated Information Core PID 5724-Y59\n\n(C) Copyright Acme Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nAcme Corp.\n\n";
	
	/**
	 * The XSD namespace prefix as it is usually found in Documents
	 */
	String XSD_NS = "http://www.w3.org/2001/XMLSchema#";
	
	/**
	 * The RDF type for an XSD anyURI
	 */
	String XSD_ANY_URI = XSD_NS + "anyURI";
	/**
	 * The RDF type for an XSD boolean
	 */
	String XSD_BOOLEAN = XSD_NS + "boolean";
	/**
	 * The RDF type for an XSD language
	 */
	String XSD_LANGUAGE = XSD_NS + "language";
	
	/**
	 * The RDF type for an XSD string
	 */
	String XSD_STRING = XSD_NS + "string";
	
	/**
	 * The RDF type for an XSD integer
	 */
	String XSD_INTEGER = XSD_NS + "integer";

	/**
	 * The RDF type for an XSD decimal
	 */
	String XSD_DECIMAL = XSD_NS + "decimal";
	
	/**
	 * The RDF type for an XSD byte
	 */
	String XSD_BYTE = XSD_NS + "byte";
	
	/**
	 * The RDF type for an XSD short
	 */
	String XSD_SHORT = XSD_NS + "short";
	
	/**
	 * The RDF type for an XSD int
	 */
	String XSD_INT = XSD_NS + "int";
	
	/**
	 * The RDF type for an XSD nonPositiveInteger
	 */
	String XSD_NON_POSITIVE_INTEGER = XSD_NS + "nonPositiveInteger";
	
	/**
	 * The RDF type for an XSD negativeInteger
	 */
	String XSD_NEGATIVE_INTEGER = XSD_NS + "negativeInteger";
	
	/**
	 * The RDF type for an XSD nonNegativeInteger
	 */
	String XSD_NON_NEGATIVE_INTEGER = XSD_NS + "nonNegativeInteger";
	
	/**
	 * The RDF type for an XSD positiveInteger
	 */
	String XSD_POSITIVE_INTEGER = XSD_NS + "positiveInteger";
	
	/**
	 * The RDF type for an XSD long
	 */
	String XSD_LONG = XSD_NS + "long";
	
	/**
	 * The RDF type for an XSD float
	 */
	String XSD_FLOAT = XSD_NS + "float";
	
	/**
	 * The RDF type for an XSD double
	 */
	String XSD_DOUBLE = XSD_NS + "double";
	
	/**
	 * The RDF type for an XSD date
	 */
	String XSD_DATE = XSD_NS + "date";
	
	/**
	 * The RDF type for an XSD time
	 */
	String XSD_TIME = XSD_NS + "time";
	
	/**
	 * The RDF type for an XSD dateTime
	 */
	String XSD_DATETIME = XSD_NS + "dateTime";
	
	/**
	 * The RDF type for an XSD duration
	 */
	String XSD_DURATION = XSD_NS + "duration";
	
	/**
	 * The RDF type for an XSD gDay
	 */
	String XSD_GDAY = XSD_NS + "gDay";
	
	/**
	 * The RDF type for an XSD gMonth
	 */
	String XSD_GMONTH = XSD_NS + "gMonth";
	
	/**
	 * The RDF type for an XSD gYear
	 */
	String XSD_GYEAR = XSD_NS + "gYear";
	
	/**
	 * The RDF type for an XSD gYearMonth
	 */
	String XSD_GYEARMONTH = XSD_NS + "gYearMonth";
	
	/**
	 * The RDF type for an XSD gMonthDay
	 */
	String XSD_GMONTHDAY = XSD_NS + "gMonthDay";
}
