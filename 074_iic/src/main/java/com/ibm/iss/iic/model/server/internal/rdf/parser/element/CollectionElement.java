package com.ibm.iss.iic.model.server.internal.rdf.parser.element;

import com.ibm.iss.iic.model.server.internal.rdf.RdfNode;

/**
 * Property element whose child nodes become a chain of list cells linked by rdf:first and
 * rdf:rest.
 */
public class CollectionElement extends PropertyElement
  {
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

  public CollectionElement(XMLElementPart elementPart)
    {
    super(elementPart);
    } 

  public RdfNode getPreviousCollectionNode()
    {
    return _previousCollectionNode;
    }

  public void setPreviousCollectionNode(RdfNode collectionNode)
    {
    this._previousCollectionNode = collectionNode;
    }

  /**
   * Closes the chain with rdf:rest rdf:nil on the last cell. The previous cell is set only after
   * at least one child node has been handled; an empty collection makes rdf:nil the property's
   * object.
   */
  @Override
  public void endProcessingElement()
    {
    RdfNode previousCollectionNode = getPreviousCollectionNode();
    if (previousCollectionNode != null)
      {
      addToStatementList(previousCollectionNode, RdfNode.forUri("http://www.w3.org/1999/02/22-rdf-syntax-ns#rest"), RdfNode.forUri("http://www.w3.org/1999/02/22-rdf-syntax-ns#nil"));
      }
    else
      {
      addToStatementList(getParentElement().getRdfNode(), getRdfNode(), RdfNode.forUri("http://www.w3.org/1999/02/22-rdf-syntax-ns#nil"));
      }
    getContentHandler().setCurrentElement(getParentElement());
    }
  
  /**
   * Last list cell created so far. It is null until the first child node.
   */
  private RdfNode _previousCollectionNode;
  }
