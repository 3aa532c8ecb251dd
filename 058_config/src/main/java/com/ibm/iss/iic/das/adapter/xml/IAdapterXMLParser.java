package com.ibm.iss.iic.das.adapter.xml;

import java.io.IOException;

import org.xml.sax.SAXException;

/**
 * Checks an adapter XML document against its schema and reads it into T.
 */
public interface IAdapterXMLParser<T> {

	/**
	 * Returns when the document is valid; else throws the validation error.
	 */
	public void isValidXML(String xml) throws SAXException, IOException;

	public T parse(String xml) throws SAXException, IOException;
}
