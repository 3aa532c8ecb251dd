/*
 * Base class for the elements of the RDF/XML parse tree. Each element wraps an XMLElementPart with
 * its name and attributes, and links to its parent and the shared content handler. It also carries
 * its resolved xml:base and the RdfNode it stands for. Subclasses choose the next child element
 * and the statements produced on start and end tags. setParentElement also resolves the base and
 * makes this element the handler's current one, so the element part and handler must be set before
 * it is called.
 */
package com.ibm.iss.iic.model.server.internal.rdf.parser.element;

import com.ibm.iss.iic.model.server.internal.rdf.RdfNode;
import com.ibm.iss.iic.model.server.internal.rdf.RdfStatement;
import com.ibm.iss.iic.model.server.internal.rdf.parser.handler.RDFXMLContentHandler;

public abstract class AbstractXMLElement
  {
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

  public abstract AbstractXMLElement getNextElement(XMLElementPart elementPart);

  public abstract void startProcessingElement();

  public abstract void endProcessingElement();

  public AbstractXMLElement getParentElement()
    {
    return _parentElement;
    }

  public void setParentElement(AbstractXMLElement element)
    {
    this._parentElement = element;
    // The base must be computed before the next line. An element without xml:base inherits from
    // the handler's current element, which at this point is still the enclosing one.
    setXMLBaseUriForElement();
    getContentHandler().setCurrentElement(this);
    }

  public void setXMLBaseUriForElement()
    {
    String baseUri = null;
    if (getElementPart() != null)
      {
      baseUri = getValueForAttribute("xml:base");
      }
    if (baseUri != null)
      {
      // Only a fragment that starts after the first character is cut, so a base of B#a becomes B.
      if (baseUri.indexOf("#") > 0)
        {
        _xmlBaseUri = baseUri.substring(0, baseUri.indexOf("#"));
        }
      else
        {
        _xmlBaseUri = baseUri;
        }
      }
    else
      {
      if (getContentHandler() != null)
        {
        // This requires the handler to already have a current element; with none, the call fails
        // with a NullPointerException.
        _xmlBaseUri = getContentHandler().getCurrentElement().
                getXMLBaseUriForElement();
        }
      else
        {
        _xmlBaseUri = "";
        }
      }
    }

  public void setElementPart(XMLElementPart elementPart)
    {
    _elementPart = elementPart;
    }

  public XMLElementPart getElementPart()
    {
    return _elementPart;
    }

  public String getValueForAttribute(String namespace, String attribute)
    {
    return _elementPart.getAttributes().getValue(namespace, attribute);
    }

  public String getValueForAttribute(String attribute)
    {
    return _elementPart.getAttributes().getValue(attribute);
    }

  public String getXMLBaseUriForElement()
    {
    return _xmlBaseUri;
    }

  public void setXMLBaseUriForElement(String baseUri)
    {
    this._xmlBaseUri = baseUri;
    }

  public String constructUriReference()
    {
    // Namespace and local name are joined without a separator, so the RDF namespace, which ends in
    // "#", plus "Description" forms a complete URI.
    return _elementPart.getNamespaceURI() + _elementPart.getLocalName();
    }

  @Override
  public String toString()
    {
    return _elementPart.getNamespaceURI() + _elementPart.getLocalName();
    }

  public RDFXMLContentHandler getContentHandler()
    {
    return _contentHandler;
    }

  public void setContentHandler(RDFXMLContentHandler contentHandler)
    {
    this._contentHandler = contentHandler;
    // Setting the handler also gives it a fresh literal buffer, so any literal text collected so
    // far is dropped.
    this._contentHandler.setLiteralBuffer(new StringBuffer());
    }

  public RdfNode getRdfNode()
    {
    return _rdfNode;
    }

  public void setRdfNode(RdfNode node)
    {
    this._rdfNode = node;
    }

  public void addToStatementList(RdfNode subject, RdfNode predicate, RdfNode object)
    {
    getContentHandler().addStatementToList(RdfStatement.create(subject,
            predicate, object));
    }
  
  public String getLanguage()
    {
    return language;
    }

  public void setLanguage(String language)
    {
    this.language = language;
    }

  private AbstractXMLElement _parentElement;
  private XMLElementPart _elementPart;
  private RDFXMLContentHandler _contentHandler;
  private String _xmlBaseUri;
  private RdfNode _rdfNode;
  private String language;
  }
