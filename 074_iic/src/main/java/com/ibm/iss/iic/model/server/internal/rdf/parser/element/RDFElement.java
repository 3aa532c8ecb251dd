/*
 * Stands for the outermost element of the document: it emits no statements of its own and turns
 * each child into a NodeElement, so top-level children are read as subjects.
 */
package com.ibm.iss.iic.model.server.internal.rdf.parser.element;

/**
 * Represents a XML RDFElement in RDF/XML
 *
 */
public class RDFElement extends AbstractXMLElement {

    public static final String COPYRIGHT =
        "\n\n" +
        "Licensed Materials - Property of IBM\n\n" +
        "IBM Integrated Information Core PID 5724-Y59\n\n" +
        "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with\n" +
        "IBM Corp.\n\n";
    
	public RDFElement(XMLElementPart elementPart){ 
		setElementPart(elementPart);
		// The base URI is fixed at construction, and the content handler passes it to the parser
		// as the document's xml:base.
		setXMLBaseUriForElement();
	} 

	public AbstractXMLElement getNextElement(XMLElementPart elementPart){
		return new NodeElement(elementPart);
	}

	public void startProcessingElement() {
		//Do Nothing. 
	}

	public void endProcessingElement() {
		//Do Nothing. 
	}
	
	
}
