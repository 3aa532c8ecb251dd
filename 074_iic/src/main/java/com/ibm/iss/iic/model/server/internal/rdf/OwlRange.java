/*
 * Collects what a property's range may hold: every node added, the named classes, the URIs of all
 * non-blank references, and enumerated values with an optional type URI. Package code fills it
 * through the add and set methods. The public getters return unmodifiable views that wrap the live
 * collections, so callers see later additions but cannot change them. The has-range checks only
 * test whether the named-class set or the enumeration list is non-empty.
 */
package com.ibm.iss.iic.model.server.internal.rdf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class OwlRange
{
  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Vendor Inc.\n\nSample Vendor Integrated Information Core PID 5724-Y59\n\n(C) Copyright Sample Vendor Inc. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nSample Vendor Inc.\n\n";

  private final Set _allNodes             = new HashSet();
  /**
   * Each view is built once over its backing collection and reflects every later add.
   */
  private final Set _readOnlyAllNodes     = Collections.unmodifiableSet(
   _allNodes);
  private final Set _namedClasses        = new HashSet();
  private final Set _readOnlyNamedClasses = Collections.unmodifiableSet(
   _namedClasses);
  private final Set _allTypeUris         = new HashSet();
  private final Set<String> _readOnlyAllTypeUris = Collections.unmodifiableSet(
   _allTypeUris);
  
  /**
   * A list, unlike the sets, so enumeration order and duplicates are kept.
   */
  private final List _enumerations              = new ArrayList();
  private final List _readOnlyEnumerations      = Collections.unmodifiableList(
   _enumerations);
  
  private String _enumerationTypeUri            = null;

  public Set getNamedClasses()
  {
    return _readOnlyNamedClasses;
  }

  public Set<String> getTypeUris()
  {
    return _readOnlyAllTypeUris;
  }

  public List getEnumerations()
  {
    return _readOnlyEnumerations;
  }

  public boolean hasObjectRange()
  {
    return !getNamedClasses().isEmpty();
  }

  public boolean hasEnumeratedRange()
  {
    return !getEnumerations().isEmpty();
  }

  public Set getNodes()
  {
    return _readOnlyAllNodes;
  }

  void addClass(RdfNode rdfClass)
  {
    _allNodes.add(rdfClass);
    // Blank or non-reference nodes still go into the all-nodes set but into neither the
    // named-class set nor the type-URI set.
    if (rdfClass.isReference() && !rdfClass.isBlank())
    {
      _namedClasses.add(rdfClass);
      //This is a type uri
      String classUri = rdfClass.getLexical();
      _allTypeUris.add(classUri);      
    }
  }
  
  /**
   * Unlike addClass, a non-blank reference here adds only its URI and no named class, so
   * hasObjectRange is unaffected.
   */
  void addNode(RdfNode node)
  {
    _allNodes.add(node);
    if (node.isReference() && !node.isBlank())
    {
      _allTypeUris.add(node.getLexical());
    }
  }

  void addEnumeration(String enumeration)
  {
    _enumerations.add(enumeration);
  }

  /**
   * Overwrites any earlier value; the getter returns null until this is called.
   */
  void setEnumerationTypeURI(String uri){
    _enumerationTypeUri = uri;
  }
 
  public String getEnumerationTypeURI(){
    return _enumerationTypeUri;
  }
}
