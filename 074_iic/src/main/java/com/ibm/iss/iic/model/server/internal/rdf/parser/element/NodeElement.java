/*
 * Handles node elements, the subjects of RDF/XML. On a start tag it takes the node from rdf:about,
 * then rdf:ID, or else a new blank node, and adds rdf:type for typed elements. When nested inside
 * a property, the element links the enclosing subject to its node or appends it as a collection
 * cell, then becomes the handler's current element. Its children are always property elements, and
 * on the end tag the current element moves back up.
 */
package com.ibm.iss.iic.model.server.internal.rdf.parser.element;

import java.net.URI;

import com.ibm.iss.iic.model.server.internal.rdf.RdfNode;

public class NodeElement extends AbstractXMLElement
  {
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

  public NodeElement(XMLElementPart elementPart)
    {
    setElementPart(elementPart);
    _listCount = 0;
    _isImplicitNode = false;
    }

  @Override
  public AbstractXMLElement getNextElement(XMLElementPart elementPart)
    {
    return new PropertyElement(elementPart);
    }

  @Override
  public void startProcessingElement()
    {
    //identify the node either through an about, id element or create a blank node
    RdfNode rdfNode = identifyNodeElement();
    setRdfNode(rdfNode);    
    handleTypeNodes(rdfNode);    
    AbstractXMLElement currentElement = getContentHandler().getCurrentElement();
    // The handler still points at the enclosing element here. Directly under the root rdf:RDF
    // there is no enclosing property, so top-level nodes get no incoming statement.
    if (currentElement != null && !(currentElement instanceof RDFElement))
      {
      NodeElement subject = (NodeElement) currentElement.getParentElement();
      PropertyElement predicate = (PropertyElement) currentElement;
      if (predicate instanceof CollectionElement)
        {
        handleCollection(rdfNode, subject, predicate);
        }
      else
        {
        addToStatementList(subject.getRdfNode(), predicate.getRdfNode(),
                rdfNode);
        predicate.setStatementAddedForProperty(true);
        }
      }
    // This must come last, because the lines above read the handler's current element as the
    // enclosing one and this call replaces it.
    setParentElement(getContentHandler().getCurrentElement());
    }
  
  private void handleCollection(RdfNode rdfNode, NodeElement subject, PropertyElement predicate)
    {
    CollectionElement collectionElement = (CollectionElement) predicate;
    RdfNode previousCollectionNode = collectionElement.
            getPreviousCollectionNode();
    RdfNode currCollectionNode = RdfNode.forBlank(getContentHandler().
            getIdForBlankNode());
    // For example, the first child yields "subject property _:b1" and "_:b1 rdf:first child". The
    // second yields "_:b1 rdf:rest _:b2" and "_:b2 rdf:first child". CollectionElement then closes
    // the last cell with rdf:nil.
    collectionElement.setPreviousCollectionNode(currCollectionNode);
    if (previousCollectionNode != null)
      {
      addToStatementList(previousCollectionNode, RdfNode.forUri(
              "http://www.w3.org/1999/02/22-rdf-syntax-ns#rest"),
              currCollectionNode);
      }
    else
      {
      addToStatementList(subject.getRdfNode(), predicate.getRdfNode(),
              currCollectionNode);
      }
    addToStatementList(currCollectionNode, RdfNode.forUri(
            "http://www.w3.org/1999/02/22-rdf-syntax-ns#first"),
            rdfNode);
    predicate.setStatementAddedForProperty(true);
    }

  /*
   * typed node elements (anything but rdf:Description) get an rdf:type statement
   */
  private void handleTypeNodes(RdfNode rdfNode)
    {
    // The condition fails only for rdf:Description itself, so an rdf:Bag element still gets a
    // type.
    if (!(getElementPart().getNamespaceURI().equals("http://www.w3.org/1999/02/22-rdf-syntax-ns#")) || !(getElementPart().getLocalName().equals("Description")))
      {
      String object = constructUriReference();
      addToStatementList(rdfNode, RdfNode.forUri(
              "http://www.w3.org/1999/02/22-rdf-syntax-ns#type"),
              RdfNode.forUri(object));
      }
    }

  @Override
  public void endProcessingElement()
    {
    //set current element as parent of parent, because the next done
    // element is a predicate
    if (isImplicitNodeElement())
      {
      // For an implicit node, the current element moves two levels up, skipping the enclosing
      // element along with this one.
      getContentHandler().setCurrentElement(getParentElement().
              getParentElement());
      }
    else
      {
      getContentHandler().setCurrentElement(getParentElement());
      }
    }

  private RdfNode identifyNodeElement()
    {
    //check for about or ID attribute
    String about = getValueForAttribute(
            "http://www.w3.org/1999/02/22-rdf-syntax-ns#", "about");
    String id = getValueForAttribute(
            "http://www.w3.org/1999/02/22-rdf-syntax-ns#", "ID");
    //construct a node for an 'about' attribute

    if (about != null)
      {
      //in case about is empty, the empty string resolves to the base URI of the document.
      if (about.length() == 0)
        {
        return RdfNode.forUri(getXMLBaseUriForElement());
        }
      else if (about.indexOf("://") > 0)
        {
        return RdfNode.forUri(about);
        }
      else
        {
        // A relative about is resolved against the base: a base ending in /dir/doc with about
        // "item" gives a URI ending in /dir/item. A malformed value throws
        // IllegalArgumentException.
        return RdfNode.forUri(URI.create(getXMLBaseUriForElement()).resolve(about).toString());
        }
      }
    //construct a node for an 'id' attribute
    if (id != null)
      {
      // Here too, "://" after the first character marks an absolute value. Any other ID becomes a
      // fragment of the base, so ID "x" with base B gives B#x.
      if (id.indexOf("://") > 0)
        {
        return RdfNode.forUri(id);
        }
      else
        {
        return RdfNode.forUri(getXMLBaseUriForElement() + "#" + id);
        }
      }
    return RdfNode.forBlank(getContentHandler().getIdForBlankNode());
    }

  public int getNextListCount()
    {
    return ++_listCount;
    }

  public boolean isImplicitNodeElement()
    {
    return _isImplicitNode;
    }

  public void setIsImplicitNode(boolean implicitNode)
    {
    this._isImplicitNode = implicitNode;
    }
  private int _listCount;
  private boolean _isImplicitNode;
  }
