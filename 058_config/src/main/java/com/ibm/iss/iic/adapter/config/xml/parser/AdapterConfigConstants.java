/*
 * Holds the element and attribute names that AdapterConfigXMLParser.parse compares against node
 * names returned by extractBasicNodeName. Several of them, such as type, name and description,
 * serve both as an Adapter attribute and as an AdapterProperty child element.
 */
package com.ibm.iss.iic.adapter.config.xml.parser;

public class AdapterConfigConstants {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\n"
		+ "IBM Integrated Information Core PID 5724-Y59IB\n\n"
		+ "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n"
		+ "US Government Users Restricted Rights - Use, duplication or\n"
		+ "disclosure restricted by GSA ADP Schedule Contract with\n"
		+ "IBM Corp.\n\n";

	/**
	 * buildConfigXML writes its element and attribute names as literals, so a change here alters
	 * only what parse accepts.
	 */
	public static final String XML_ADAPTERSCONFIG = "AdaptersConfig";
	public static final String XML_ADAPTER = "Adapter";

	
	public static final String XML_SERVERID = "serverId";
	public static final String XML_ADAPTERID = "adapterId";
	public static final String XML_TYPE = "type";
	public static final String XML_LOGICALID = "logicalId";
	public static final String XML_BINDINGNAME = "bindingName";
	public static final String XML_DESCRIPTION = "description";

	
	public static final String XML_ADAPTERPROPERTY = "AdapterProperty";
	public static final String XML_CATEGORY = "category";
	public static final String XML_NAME = "name";
	public static final String XML_VALUE = "value";
}
