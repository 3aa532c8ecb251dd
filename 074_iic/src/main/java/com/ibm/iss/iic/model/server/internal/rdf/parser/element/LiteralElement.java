package com.ibm.iss.iic.model.server.internal.rdf.parser.element;

import com.ibm.iss.iic.model.server.internal.rdf.RdfNode;

/**
 * Gathers the XML content of a literal property as text. Nested elements reuse this instance.
 */
public class LiteralElement extends AbstractXMLElement
  {

  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

  public LiteralElement()
    {
    }

  public LiteralElement(XMLElementPart elementPart)
    {
    this.setElementPart(elementPart);
    }

  @Override
  public AbstractXMLElement getNextElement(XMLElementPart elementPart)
    {
    //when you get a nested element of a literal donot create a new element,
    //but simply return the existing element
    this.setElementPart(elementPart);
    return this;
    }

  @Override
  public void startProcessingElement()
    {
    String qNameLiteral = getElementPart().getQName();
    StringBuffer literalBuffer = getContentHandler().getLiteralBuffer();
    // Only the qualified name is written. Attributes of nested elements do not reach the buffer.
    literalBuffer.append("<").append(qNameLiteral).append(">");
    }

  @Override
  public void endProcessingElement()
    {
    StringBuffer literalBuffer = getContentHandler().getLiteralBuffer();
    // Names are compared by value, so the literal ends when the end tag matches the property's
    // name. Until then each end tag is appended as text.
    if (!getElementPart().getQName().equals(getParentElement().getElementPart().
            getQName()))
      {
      literalBuffer.append("</").append(getElementPart().getQName()).append(
              ">");
      }
    else
      {
      // The statement is emitted and the property marked as done before the property itself is
      // ended.
      handleLiteral();
      getContentHandler().setCurrentElement(getParentElement());
      ((PropertyElement) getParentElement()).setStatementAddedForProperty(true);
      getParentElement().endProcessingElement();
      }
    }

  /**
   * An empty buffer yields "". A fresh buffer afterwards keeps the next literal from carrying this
   * text. Requires the RDF node to be set.
   */
  public void handleLiteral()
    {
    String literal = null;
    StringBuffer literalBuffer = getContentHandler().getLiteralBuffer();
    String literalType = (getRdfNode().getType() != null) ? getRdfNode().
            getType() : null;
    literal = (literalBuffer.length() > 0) ? literalBuffer.toString() : "";
    addLiteral(literalType, literal);
    getContentHandler().setLiteralBuffer(new StringBuffer());
    }

  /**
   * The parent must be a PropertyElement and the grandparent a NodeElement, or the casts throw.
   */
  public void addLiteral(String literalType, String literal)
    {
    //to be overriden by property element and others
    NodeElement nodeElement = (NodeElement) getParentElement().
            getParentElement();
    PropertyElement propertyElement = (PropertyElement) getParentElement();
    addToStatementList(nodeElement.getRdfNode(), propertyElement.getRdfNode(), RdfNode.
            forLiteral(literalType,
            literal));
    }
  }
