/*
 * Keeps a set of RdfStatement objects in insertion order, together with an index from each subject
 * to that subject's statements. add and remove update both structures together, and duplicates by
 * equals are ignored. As a result, the index never holds a statement that _all lacks.
 */
package com.ibm.iss.iic.model.server.internal.rdf;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

final class Statements
{
  public static final String COPYRIGHT = "\n\n" +
  "Licensed Materials - Property of Acme\n\n" +
  "Acme Integrated Information Core PID 5724-Y59\n\n" +
  "(C) Copyright Acme Corp. 2011, All Rights Reserved\n\n" +
  "US Government Users Restricted Rights - Use, duplication or\n" +
  "disclosure restricted by GSA ADP Schedule Contract with\n" +
  "Acme Corp.\n\n";

  private final Set<RdfStatement> _all = new LinkedHashSet();
  /**
   * Sets emptied by remove stay in the map; only clear drops them.
   */
  private final Map<RdfNode, Set<RdfStatement>> _bySubject = new HashMap();

  boolean add(RdfStatement statement) {
    if (this._all.add(statement)) {
      RdfNode subject = statement.getSubject();
      Set forSubject = (Set)this._bySubject.get(subject);
      if (forSubject == null) {
        forSubject = new LinkedHashSet();
        this._bySubject.put(subject, forSubject);
      }
      forSubject.add(statement);
      return true;
    }
    return false;
  }

  /**
   * forSubject cannot be null here, because a statement in _all was indexed when add accepted it.
   */
  boolean remove(RdfStatement statement)
  {
    if (this._all.remove(statement)) {
      RdfNode subject = statement.getSubject();
      Set forSubject = (Set)this._bySubject.get(subject);
      forSubject.remove(statement);
      return true;
    }
    return false;
  }

  public void clear() {
    this._all.clear();
    this._bySubject.clear();
  }

  void addAll(Statements statements) {
    for (RdfStatement s : statements.allStatements())
      add(s);
  }

  void removeAll(Statements statements)
  {
    for (RdfStatement s : statements.allStatements())
      remove(s);
  }

  Set<RdfStatement> allStatements()
  {
    return Collections.unmodifiableSet(this._all);
  }

  /**
   * Returns the index's own set, which reflects later adds and removes; an unseen subject gets an
   * immutable empty set.
   */
  Set<RdfStatement> statementsForSubject(RdfNode subject) {
    Set forSubject = (Set)this._bySubject.get(subject);
    return forSubject != null ? forSubject : Collections.emptySet();
  }
}
