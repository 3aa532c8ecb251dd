/*
 * Holds the namespace, local name, qualified name and attributes of one SAX element event, so that
 * element objects can inspect the tag outside the callback. The content handler builds a new part
 * for each start and end event.
 */
package com.ibm.iss.iic.model.server.internal.rdf.parser.element;

import org.xml.sax.Attributes;

/**
 * Represents various XML elemental parts of a document
 *
 */
public class XMLElementPart {
	
    public static final String COPYRIGHT =
        "\n\n" +
        "Licensed Materials - Property of IBM\n\n" +
        "IBM Integrated Information Core PID 5724-Y59\n\n" +
        "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with\n" +
        "IBM Corp.\n\n";
    
	String _namespaceURI;
	String _localName;
	String _qName;
	/**
	 * Kept as the reference that SAX passed, not copied; it is null in parts built for end-element
	 * events.
	 */
	Attributes _atts;
	public XMLElementPart(String namespaceURI, String localName, String qName, Attributes atts){
		_namespaceURI = namespaceURI;
		_localName = localName;
		_qName = qName;
		_atts = atts;
	}
	public Attributes getAttributes() {
		return _atts;
	}
	public String getLocalName() {
		return _localName;
	}
	public String getNamespaceURI() {
		return _namespaceURI;
	}
	public String getQName() {
		return _qName;
	}
	public void setAttributes(Attributes atts) {
		_atts = atts;
	}
	public void setLocalName(String localName) {
		_localName = localName;
	}
	public void setNamespaceURI(String namespaceURI) {
		_namespaceURI = namespaceURI;
	}
	public void setQName(String qName) {
		_qName = qName;
	}
	
}
