/*
 * Represents an RDF URI reference node. Instances are made only through forUri, whose cache keeps
 * one node per URI string. Equal URIs therefore yield the same object, and equality and hashing
 * rely on identity.
 */
package com.ibm.iss.iic.model.server.internal.rdf;

import com.ibm.iss.iic.model.server.internal.rdf.collections.ConcurrentAutoMap;

import java.util.concurrent.ConcurrentMap;

final class UriNode extends RdfNode
  {
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n\nIBM Integrated Information Core PID 5724-Y59\n\n(C) Copyright IBM Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp.\n\n";

  private UriNode(String uri)
    {
    _uri = uri;
    }

  /**
   * The cache only grows, so every distinct URI requested stays referenced. When two threads
   * create the same URI at once, putIfAbsent keeps the first node and both callers receive it.
   */
  private static ConcurrentMap<String, RdfNode> uriCache = new ConcurrentAutoMap<String, RdfNode>()
    {
    public RdfNode create(String uri)
      {
      return new UriNode(uri);
      }
    };

  public static RdfNode forUri(String uri)
    {
    return uriCache.get(uri);
    }

  public boolean equals(Object o)
    {
    if (o == this)
      return true;
    return false;
    }

  public int hashCode()
    {
    return System.identityHashCode(this);
    }

  /**
   * Against another reference the lexical URIs decide the order. Any non-reference, such as a
   * literal, makes this node sort first.
   */
  protected int compareTo(RdfNode other)
    {
    if (other.isReference())
      {
      return compare(getLexical(), other.getLexical());
      }
    return -1; //uris sort before non-references
    }

  @Override
  public String toString()
    {
    return new StringBuilder("<").append(getLexical()).append(">").
        toString();
    }

  public String getType()
    {
    return "http://www.w3.org/2001/XMLSchema#anyURI";
    }

  public String getLexical()
    {
    return _uri;
    }

  public String getLanguage()
    {
    return null;
    }

  public boolean isReference()
    {
    return true;
    }

  public boolean isBlank()
    {
    return false;
    }

  public boolean isLiteral()
    {
    return false;
    }

  public boolean isPlain()
    {
    return false;
    }

  private final String _uri;
  }
