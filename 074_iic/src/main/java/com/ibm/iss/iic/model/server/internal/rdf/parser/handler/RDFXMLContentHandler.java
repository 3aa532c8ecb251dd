/*
 * Receives SAX callbacks for an RDF/XML document and drives a chain of element objects. The first
 * start tag becomes an RDFElement, and each later start tag is typed by the current element's
 * getNextElement. The current element lives in the parser object, so the elements and this handler
 * share it, and each element's end step moves it back up. Character data piles up in one buffer
 * that property elements read and reset. Blank-node ids and statements are handed out or forwarded
 * through here.
 */
package com.ibm.iss.iic.model.server.internal.rdf.parser.handler;

import com.ibm.iss.iic.model.server.internal.rdf.RdfStatement;
import com.ibm.iss.iic.model.server.internal.rdf.parser.RDFXMLParserImpl;
import com.ibm.iss.iic.model.server.internal.rdf.parser.element.AbstractXMLElement;
import com.ibm.iss.iic.model.server.internal.rdf.parser.element.RDFElement;
import com.ibm.iss.iic.model.server.internal.rdf.parser.element.XMLElementPart;

import java.util.Random;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

/**
 * This class provides the methods used by SAX parser to trigger parse of each XML element in the document   
 *
 */
public class RDFXMLContentHandler implements ContentHandler {
	
    public static final String COPYRIGHT =
        "\n\n" +
        "Licensed Materials - Property of IBM\n\n" +
        "IBM Integrated Information Core PID 5724-Y59\n\n" +
        "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with\n" +
        "IBM Corp.\n\n";
    
	RDFXMLParserImpl _rdfParser;
	/**
	 * Shared across elements: text accumulates here until a property element consumes or clears
	 * it.
	 */
	StringBuffer _literalBuffer;
	int _blankNodeId = 0;
	int _randomNumber;

	public RDFXMLContentHandler(RDFXMLParserImpl rdfParser){
		_rdfParser = rdfParser;  
		_literalBuffer = new StringBuffer();
	}

	
	public void startDocument() throws SAXException {

	}

	public void endDocument() throws SAXException {

	}

	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException {
		
		XMLElementPart elementPart = extractElementPart(namespaceURI, localName, qName, atts);
		AbstractXMLElement element;
		// The first start tag becomes the root whatever its name, and its base URI becomes the
		// parser's xml:base.
		if(getCurrentElement() == null){
			element = new RDFElement(elementPart);
			setCurrentElement(element);
			_rdfParser.setXmlBase(element.getXMLBaseUriForElement());
		}else{
			element = getCurrentElement().getNextElement(elementPart);
		}
		
		if(getCurrentElement() != element){
			// setting content handler only if the current element has been changed.
			element.setContentHandler(this);
		}
		// At this instance, element would be either a rdf:RDF element or parsed element within rdf:RDF
		element.setXMLBaseUriForElement();
		// The language comes from xml:lang or is inherited from the current element; the root was
		// already made current above, so that lookup always has an element.
		String lang = extractLanguageForElement(atts);
		element.setLanguage(lang);
		element.startProcessingElement();
		
	}
	
	public void endElement(String namespaceURI, String localName, String qName)
			throws SAXException {
		// End events carry no attributes, so the element's part is replaced by one with null
		// attributes before its end step runs.
		XMLElementPart elementPart = extractElementPart(namespaceURI, localName, qName, null);
		AbstractXMLElement currentElement = getCurrentElement();
		currentElement.setElementPart(elementPart);
		currentElement.endProcessingElement();
	}

	public void characters(char[] c , int start, int length) 
	throws SAXException{
		// SAX may split one run of text over several calls, so text is appended rather than
		// stored.
		_literalBuffer.append(c, start, length);
	}
	
	public XMLElementPart extractElementPart(String namespaceURI, String localName, String qName, Attributes atts) {
		return new XMLElementPart(namespaceURI, localName, qName, atts);
	}
	
	/**
	 * Links the element under the current one, then makes it current.
	 */
	public void setParentElement(AbstractXMLElement element) {
		element.setParentElement(getCurrentElement());
		setCurrentElement(element);
	}
	
	public AbstractXMLElement getCurrentElement() {
		return _rdfParser.getCurrentElement();
	}
	public void setCurrentElement(AbstractXMLElement element) {
		_rdfParser.setCurrentElement(element);
	}
	
	public StringBuffer getLiteralBuffer() {
		return _literalBuffer;
	}
	public void setLiteralBuffer(StringBuffer buffer) {
		this._literalBuffer = buffer;
	}

	/**
	 * Joins a random hex prefix and a running counter; for example, prefix 1f and counter 3 give
	 * _1f3. A new Random is made on each call.
	 */
	public String getIdForBlankNode() {		
		_blankNodeId++;
		return "_"+getRandomNumber()+_blankNodeId;
	}
	
	private String getRandomNumber() {
		return Long.toHexString(new Random().nextLong());
	}

	public void addStatementToList(RdfStatement rdfStatement) {
		_rdfParser.addStatementToList(rdfStatement);
	}
	public void startPrefixMapping(String prefix, String uri) throws SAXException {
		// Only the default namespace, with a null or empty prefix, is recorded; prefixed mappings
		// are ignored.
		if (prefix == null || ("").equals(prefix)) 
			_rdfParser.setDefaultNamespace(uri);
	}
	
	public void skippedEntity(String name) throws SAXException {

	}
	public void setDocumentLocator(Locator locator) {

	}
	public void processingInstruction(String target, String data)
			throws SAXException {

	}
	public void ignorableWhitespace(char[] ch, int start, int length)
			throws SAXException {

	}
	public void endPrefixMapping(String prefix) throws SAXException {

	}
	private String extractLanguageForElement(Attributes atts) {
		
		String lang = null;
		for(int i = 0; i<atts.getLength(); i++){
			// Matches the qualified name literally, so the attribute must use the xml prefix.
			if(atts.getQName(i).equals("xml:lang")){
				lang = atts.getValue(i);
				break;
			}
		}
		
		if(lang == null){
			lang = getCurrentElement().getLanguage();
		}
		return lang;
	}

}
