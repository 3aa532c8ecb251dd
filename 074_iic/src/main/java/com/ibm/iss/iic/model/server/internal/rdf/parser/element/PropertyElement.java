/*
 * Turns one RDF/XML property element into statements whose predicate is the element's own URI and
 * whose subject is the enclosing node element. The start step reads rdf:parseType, rdf:resource,
 * rdf:type and rdf:datatype. From them it emits statements at once, or it pushes a blank node,
 * collection or literal element beneath this one. The end step consumes the text gathered by the
 * content handler as a plain literal. A flag shared by both steps records whether any statement
 * was emitted, so a property with no object still yields one statement with an empty string
 * literal.
 */
package com.ibm.iss.iic.model.server.internal.rdf.parser.element;

import java.net.URI;

import com.ibm.iss.iic.model.server.internal.rdf.RdfNode;

/**
 * Represents a XML PropertyElement tree entity in RDF/XML
 *
 */
public class PropertyElement extends AbstractXMLElement {

    public static final String COPYRIGHT =
        "\n\n" +
        "Licensed Materials - Property of IBM\n\n" +
        "IBM Integrated Information Core PID 5724-Y59\n\n" +
        "(C) Copyright IBM Corp. 2011, All Rights Reserved\n\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with\n" +
        "IBM Corp.\n\n";
    
	private String _parseType;
	/**
	 * Set whenever a statement naming this property is emitted; endProcessingElement adds the
	 * empty-string fallback only while it is still false.
	 */
	private boolean _isStatementAddedForProperty;
	
	public PropertyElement(XMLElementPart elementPart) {
		setElementPart(elementPart);
		_isStatementAddedForProperty = false;
	}

	public AbstractXMLElement getNextElement(XMLElementPart elementPart) {
		return new NodeElement(elementPart);
	}

	public void startProcessingElement() {
		boolean isBlankNode = false;
		String uri = getReferenceURI();
		RdfNode rdfNode = null;
		// The predicate node; for rdf:li it is a numbered rdf:_N URI built by getReferenceURI.
		rdfNode = RdfNode.forUri(uri);

		setRdfNode(rdfNode);

		// Records the element that was current when this one started, which endProcessingElement
		// later restores as current.
		setParentElement(getContentHandler().getCurrentElement());

		String parseType = getValueForAttribute("http://www.w3.org/1999/02/22-rdf-syntax-ns#", "parseType");

		if(parseType != null){

			// With Resource the object is a fresh blank node that becomes the subject of nested
			// properties, so the rdf:resource branch below is skipped.
			if(parseType.equals("Resource")){

				isBlankNode = true;

				NodeElement blankNodeElement = addBlankNodeElement();

				NodeElement subject = (NodeElement)getParentElement();
				addToStatementList(subject.getRdfNode(), RdfNode.forUri(uri), blankNodeElement.getRdfNode());
				this._isStatementAddedForProperty = true;
			}
			else if(parseType.equals("Collection")){
				
				CollectionElement collection = new CollectionElement(getElementPart());
				collection.setContentHandler(getContentHandler());
				collection.setRdfNode(rdfNode);
				collection.setParentElement(getParentElement());
				
			}
			// This is a plain if rather than else-if, but the compared values differ, so at most
			// one branch runs for a given parse type.
			if(parseType.equals("Literal")){
				addLiteralElement("http://www.w3.org/1999/02/22-rdf-syntax-ns#XMLLiteral", null);
			}
		}

		if(!isBlankNode){
			String property = getProperty();

			// Only with rdf:resource: the object is that URI, and an rdf:type on the property
			// element types the object, not the subject.
			if(property != null){

				NodeElement parentElement = (NodeElement)getParentElement();
				RdfNode node = parentElement.getRdfNode();
				addToStatementList(node, RdfNode.forUri(uri), RdfNode.forUri(property));
				this._isStatementAddedForProperty = true;
				String rdfType = null;

				rdfType = getValueForAttribute("http://www.w3.org/1999/02/22-rdf-syntax-ns#", "type");

				if(rdfType != null){
					addToStatementList(RdfNode.forUri(property), RdfNode.forUri("http://www.w3.org/1999/02/22-rdf-syntax-ns#type"), RdfNode.forUri(rdfType));
					this._isStatementAddedForProperty = true;
				}
			}
		}

		addTypeLiteral();
	}


	private void addTypeLiteral() {
		String dataType = getValueForAttribute("http://www.w3.org/1999/02/22-rdf-syntax-ns#", "datatype");
		if(dataType != null){
			addLiteralElement(dataType, null);
		}
	}


	private String getProperty() {
		String rdfResource = null;

		rdfResource = getValueForAttribute("http://www.w3.org/1999/02/22-rdf-syntax-ns#", "resource");

		if(rdfResource != null){
			if(!isResourceAbsolute(rdfResource)) {
				return URI.create(getXMLBaseUriForElement()).resolve(rdfResource).toString();
			}
			return rdfResource;
		}
		return null;
	}

	private boolean isResourceAbsolute(String resourceURI) {

		// A URI counts as absolute if "://" appears after at least one character, or if it starts
		// with a scheme name followed by ":", such as "urn:x" or "mailto:y".
		if(resourceURI.indexOf("://")>0 || resourceURI.matches("(?s)[A-Za-z][A-Za-z0-9+.-]*:.*")){
			return true;
		}
		return false;
	}

	/**
	 * Makes a literal element a child of this property; every call here passes a null lexical
	 * form.
	 */
	public void addLiteralElement(String dataType, String lexical) {
		RdfNode rdfNode = RdfNode.forLiteral(dataType, lexical);
		LiteralElement literal = new LiteralElement();
		literal.setRdfNode(rdfNode);
		literal.setContentHandler(getContentHandler());
		literal.setParentElement(this);
	}

	public NodeElement addBlankNodeElement(){
		// Has no element part of its own, is marked implicit, and takes a fresh id from the
		// content handler.
		NodeElement blankNodeElement = new NodeElement(null);
		RdfNode blankNode = RdfNode.forBlank(getContentHandler().getIdForBlankNode());
		blankNodeElement.setRdfNode(blankNode);
		blankNodeElement.setIsImplicitNode(true);
		blankNodeElement.setContentHandler(getContentHandler());

		blankNodeElement.setParentElement(this);
		return blankNodeElement;
	}

	public void endProcessingElement() {


		// Text that is only whitespace, such as indentation between child elements, is discarded
		// so it is not taken as a literal value.
		if(onlyWhiteSpace()){
			getContentHandler().setLiteralBuffer(new StringBuffer());
		}

		String literal = null;

		boolean isLiteralLoaded = getContentHandler().getLiteralBuffer().length()>0;


		// Text collected since the buffer was last cleared becomes a plain literal carrying this
		// element's language; the buffer is then replaced so the next property does not reuse the
		// text.
		if(isLiteralLoaded){
			this.getRdfNode().getLexical();
			literal = getContentHandler().getLiteralBuffer().toString();


			addPlainLiteral(literal);

			getContentHandler().setLiteralBuffer(new StringBuffer());
		}
		else{
			// No object was given, as with an empty <ex:p/>, so the statement (subject, p, ""
			// typed xsd:string) is added once.
			if(!this._isStatementAddedForProperty){
				addToStatementList(getParentElement().getRdfNode(), getRdfNode(), RdfNode.forLiteral("http://www.w3.org/2001/XMLSchema#string", ""));
				this._isStatementAddedForProperty = true;
			}
		}
		// Hands control back to the enclosing node element for the siblings that follow.
		getContentHandler().setCurrentElement(getParentElement());
	}


	public void addPlainLiteral(String literal) {

		// Throws ClassCastException if the parent is not a NodeElement.
		NodeElement nodeElement = (NodeElement)getParentElement();
		addToStatementList(nodeElement.getRdfNode(), getRdfNode(), RdfNode.forPlainLiteral(literal, getLanguage()));
		this._isStatementAddedForProperty = true;
	}



	public String getReferenceURI() {

		// rdf:li becomes rdf:_ plus the enclosing node element's next count; this must run before
		// this element becomes current, since it reads the current element as the subject.
		if(getElementPart().getLocalName().equals("li") && getElementPart().getNamespaceURI().equals("http://www.w3.org/1999/02/22-rdf-syntax-ns#")){
			NodeElement subject = (NodeElement)getContentHandler().getCurrentElement();
			return "http://www.w3.org/1999/02/22-rdf-syntax-ns#_"+subject.getNextListCount();
		}
		return(this.toString());
	}


	public String getParseType() {
		return _parseType;
	}

	public void setParseType(String parseType) {
		this._parseType = parseType;
	}

	public boolean onlyWhiteSpace() {
		// Also true for an empty buffer, since any text that trims to zero length counts as
		// whitespace.
		return (getContentHandler().getLiteralBuffer().toString().trim().length()>0)?false:true;
	}
	public boolean isStatementAddedForProperty() {
		return _isStatementAddedForProperty;
	}
	public void setStatementAddedForProperty(boolean isStatementAddedForProperty) {
		this._isStatementAddedForProperty = isStatementAddedForProperty;
	}

	
}
