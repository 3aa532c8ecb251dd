/*
 * Helpers that read RDF collections and OWL unions out of an RdfModel. gatherList walks an
 * rdf:first/rdf:rest chain from a head node and collects each first value in order. It stops at
 * rdf:nil or at a cell with no rest. The other list helpers turn those nodes into lexical strings
 * or into parallel value and type lists. gatherOwlUnionOf reads owl:unionOf values and expands
 * blank members both as nested unions and as lists.
 */
package com.ibm.iss.iic.model.server.internal.rdf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

final class OwlUtils
{
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Vendor Inc.\n\nSample Vendor Integrated Information Core PID 5724-Y59\n\n(C) Copyright Sample Vendor Inc. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nSample Vendor Inc.\n\n";

  static List gatherRdfListAsStrings(RdfModel rdfModel, RdfNode root)
  {
    List visited = gatherList(rdfModel, root);
    return toStrings(visited);
  }

  private static List toStrings(List rdfNodes)
  {
    // Keeps list order, one lexical string per node; duplicates stay.
    List toStrings = new ArrayList();
    Iterator i = rdfNodes.iterator();
    while (i.hasNext())
    {
      RdfNode node = (RdfNode)i.next();
      toStrings.add(node.getLexical());
    }
    return toStrings;
  }
  
  /**
   * Builds two lists of equal length in one pass, so index i of the value list and index i of the
   * type list describe the same node.
   */
  private static List typesAndValues(List rdfNodes)
  {
    List<String> valuesList = new ArrayList<String>();
    List<String> typesList = new ArrayList<String>();

    Iterator i = rdfNodes.iterator();
    while (i.hasNext())
    {
      RdfNode node = (RdfNode)i.next();
      valuesList.add(node.getLexical());
      typesList.add(node.getType());
    }
    List<List> returnList = new ArrayList<List>();
    returnList.add(valuesList);
    returnList.add(typesList);
    
    return returnList;
  }
  
  /**
   * returns a list [ [value],[type] ] of the values and types of the rdf list
   */
  static List gatherRdfListStringsAndTypes(RdfModel rdfModel, RdfNode root)
  {
    List<String> visited = gatherList(rdfModel, root);
    return typesAndValues(visited);
  }

  /**
   * Returns the shared immutable empty set when the root has no owl:unionOf, so callers must not
   * add to the result.
   */
  static Set gatherOwlUnionOf(RdfModel rdfModel, RdfNode root)
  {
    Set visited = new HashSet();

    RdfResource asResource = rdfModel.getResource(root);
    RdfNodeSet unionOf = asResource.getValues("http://www.w3.org/2002/07/owl#unionOf");
    if (unionOf.isEmpty())
    {
      return Collections.EMPTY_SET;
    }

    Iterator i = unionOf.iterator();
    while (i.hasNext())
    {
      RdfNode single= (RdfNode)i.next();
      // A blank member is both checked for its own unionOf and walked as an rdf list, so the
      // list's first values join the result. Non-blank members are added as they are. The HashSet
      // merges duplicates and loses order.
      if (single.isBlank())
      {
        visited.addAll(gatherOwlUnionOf(rdfModel,single));
        visited.addAll(gatherList(rdfModel,single));
      }
      else{
        visited.add(single);        
      }
    }
    
    return visited;
  }

  public static List gatherList(RdfModel rdfModel, RdfNode root)
  {
    // The result keeps list order and any repeated values.
    List visited = new ArrayList();
    gatherListHelper(rdfModel, root, visited);
    return visited;
  }

  private static void gatherListHelper(RdfModel rdfModel, RdfNode node,
   List visited)
  {
    // rdf:nil ends the list and adds nothing.
    if ("http://www.w3.org/1999/02/22-rdf-syntax-ns#nil".equals(node.getLexical()))
    {
      return;
    }
    
    RdfResource asResource = rdfModel.getResource(node);
    
    // Example: head n1 has first a and rest n2; n2 has first b and rest rdf:nil; the result is [a,
    // b]. A cell whose unique() gives null for first adds no value, but its rest is still
    // followed.
    RdfNode first = asResource.getValues(
     "http://www.w3.org/1999/02/22-rdf-syntax-ns#first").unique();
    if (first != null)
    {
      visited.add(first);
    }

    // Each list cell adds one recursive call, so stack depth grows with list length.
    RdfNode rest = asResource.getValues(
     "http://www.w3.org/1999/02/22-rdf-syntax-ns#rest").unique();
    if (rest != null)
    {
      gatherListHelper(rdfModel, rest, visited);
    }
  }

  private OwlUtils()
  {
    // utility class
  }
}
