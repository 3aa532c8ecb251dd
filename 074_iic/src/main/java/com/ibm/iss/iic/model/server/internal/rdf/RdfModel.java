/*
 * Holds an RDF graph as a set of committed statements plus two pending queues. queueAdd,
 * queueRemove and queueImport only stage changes. commitQueued or clearAndCommit applies them,
 * increments a revision counter, and drops both the lazily built pattern index and the cache of
 * RdfResource views. Reads such as getStatements, the pattern lookups and getResource see only
 * committed statements, so with auto-commit off a caller must commit before queued changes become
 * visible. Imported statements are also recorded apart, so the owned set can be derived as
 * committed minus imported.
 */
package com.ibm.iss.iic.model.server.internal.rdf;

import com.ibm.iss.iic.model.server.internal.rdf.collections.AutoMap;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Represents a set of imported RDF statements and a set of statements owned by the ontology.
 */
public class RdfModel {

  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\nExample Corp Integrated Information Core PID 5724-Y59\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

  private static final String RDF_TYPE =
      "http://www.w3.org/1999/02/22-rdf-syntax-ns#type";

  public static final String BLANKNODE_NS = "internal://blanks#";

  /**
   * getOntologyUri removes these by exact string comparison with subject URIs, so a declaration
   * must match an entry character for character to be excluded.
   */
  private final static List<String> BASE_ONTOLOGIES =
      new ArrayList<String>();

  static {
    BASE_ONTOLOGIES.add("http://www.w3.org/1999/02/22-rdf-syntax-ns#");
    BASE_ONTOLOGIES.add("http://www.w3.org/2000/01/rdf-schema#");
    BASE_ONTOLOGIES.add("http://www.w3.org/2002/07/owl");
  }

  /**
   * Statements visible to every read; changed only by commitQueued and clearAndCommit.
   */
  private final Statements _current = new Statements();

  /**
   * Pending adds. Together with _removed, a statement is kept in at most one of the two queues.
   */
  private final Statements _added = new Statements();

  private final Statements _removed = new Statements();

  /**
   * Holds the repaired form of every imported statement, in import order, so it compares equal to
   * what was queued.
   */
  private final Set<RdfStatement> _imported = new LinkedHashSet<RdfStatement>();

  /**
   * Built on demand from _current by getStatements(Pattern) and discarded on every commit.
   */
  private PatternIndexes _indexes = null; // null when invalid

  /**
   * One RdfResource per node, created on first lookup and emptied on every commit.
   */
  private final AutoMap _nodeToResource;

  private String _baseNs; // xml:base for all relative references

  private String _defaultNamespace;

  private boolean _autoCommit = false;

  /**
   * Incremented by each commit or clear; RdfResource compares it with its own copy to detect stale
   * cached values.
   */
  private int _revision = 0;

  /**
   * The base is validated first, so an invalid base throws before the resource cache is created.
   */
  RdfModel(String baseNs) {
    setIfValidXmlBase(baseNs);
    _nodeToResource = new AutoMap() {
      @Override
      public Object create(Object key) {
        return new RdfResource(RdfModel.this, (RdfNode) key);
      }
    };
  }

  public final String getBaseNamespace() {
    return _baseNs;
  }

  public final String getDefaultNamespace() {
    return _defaultNamespace;
  }

  public final void setDefaultNamespace(String defaultNamespace) {
    _defaultNamespace = defaultNamespace;
  }

  /**
   * @return The set of committed statements.
   */
  public final Set<RdfStatement> getStatements() {
    return _current.allStatements();
  }

  /**
   * @return The set of non-imported statements
   */
  public final Set getOwnedStatements() {
    // The result is a fresh copy. Imported statements that are not committed have nothing to
    // remove, so they do not affect it.
    LinkedHashSet owned = new LinkedHashSet(getStatements());
    owned.removeAll(getImportedStatements());
    return owned;
  }
  final Set<RdfStatement> getStatements(RdfStatement.Pattern pattern) {
    // The index is built once after each commit and then reused, so repeated pattern lookups
    // between commits do not rescan all statements.
    if (_indexes == null) {
      _indexes = new PatternIndexes(getStatements());
    }
    return _indexes.getStatements(pattern);
  }

  public final Set<RdfStatement> getStatementsForSubject(String subjectUri) {
    return getStatementsForSubject(RdfNode.forUri(subjectUri));
  }

  public final Set<RdfStatement> getStatementsForSubject(RdfNode subject) {
    return _current.statementsForSubject(subject);
  }

  public final Set<RdfStatement> getStatementsForPredicate(RdfNode predicate) {
    RdfStatement.Pattern p = new RdfStatement.Pattern(null,
        predicate.getLexical(), null);
    return getStatements(p);
  }

  public final Set<RdfStatement> getStatementsForObject(RdfNode object) {
    RdfStatement.Pattern p = new RdfStatement.Pattern(null, null,
        object.getLexical());
    return getStatements(p);
  }

  /**
   * Collects the subjects of committed statements that have the given predicate and object. For
   * example, rdf:type with a class node yields the resources typed with that class.
   */
  public final RdfNodeSet getReferers(RdfNode predicate, RdfNode object) {
    RdfStatement.Pattern refPattern = new RdfStatement.Pattern(null,
        predicate.getLexical(), object.getLexical());
    RdfNodeSet out = new RdfNodeSetImpl();
    for (RdfStatement s : getStatements(refPattern)) {
      out.add(s.getSubject());
    }
    return out;
  }

  public final Set<String> getImportedNamespaces() {
    Set<String> imports = new LinkedHashSet<String>();
    // owl imports

    String ontUri = getOntologyUri();
    // Without exactly one non-base ontology there is no import list, and null is returned rather
    // than an empty set.
    if (ontUri == null) {
      return null;
    }

    Set<RdfNode> s = getResource(ontUri).getValues(
        "http://www.w3.org/2002/07/owl#imports");
    copyNamespaces(s, imports);
    return imports;
  }

  private void copyNamespaces(Set<RdfNode> nodes, Set<String> target) {
    for (RdfNode node : nodes) {
      if (!node.isBlank() && node.isReference()) {
        target.add(baseToNamespace(node.getLexical()));
      }
    }
  }

  final Set getImportedStatements() {
    // A read-only view over the live set, so later imports show through it.
    return Collections.unmodifiableSet(_imported);
  }

  public final RdfResource getResource(String resourceUri) {
    return getResource(RdfNode.forUri(resourceUri));
  }

  public final RdfResource getResource(RdfNode node) {
    return (RdfResource) _nodeToResource.getOrCreate(node);
  }

  final void queueImport(Collection<RdfStatement> statements) {
    if (statements == null) {
      return;
    }
    for (RdfStatement s : statements) {
      queueImport(s);
    }
  }

  final void queueImport(RdfStatement statement) {
    if (statement != null) {
      // The statement is queued like any other add, and under auto-commit it is committed at once.
      // The repaired form is recorded, so it matches what was queued.
      queueAdd(statement);
      _imported.add(repairBadRdfTypeStatement(statement));
    }
  }

  public final void queueAdd(Collection<RdfStatement> statements) {
    if (statements == null) {
      return;
    }
    for (RdfStatement s : statements) {
      queueAdd(s);
    }
  }

  public final void queueAdd(RdfStatement statement) {
    RdfStatement repaired = repairBadRdfTypeStatement(statement);
    // A statement newly queued for adding leaves the remove queue. The last of queueAdd or
    // queueRemove for a statement therefore decides its state at commit.
    if (_added.add(repaired)) {
      _removed.remove(repaired);
    }
    if (_autoCommit) {
      commitQueued();
    }
  }

  /**
   * Repairs rdf:type statements that were created incorrectly with literal objects instead of
   * URI references. If found, a repaired statement will be returned.
   * @param source Source statement, to be returned if no problem is found.
   */
  private RdfStatement repairBadRdfTypeStatement(RdfStatement source) {
    if (RDF_TYPE.equals(source.getPredicate().getLexical())
        && source.getObject().isLiteral()) {
      String subjUri = source.getSubject().getLexical();
      String predUri = source.getPredicate().getLexical();
      String objUri = source.getObject().getLexical();

      return RdfStatement.create(subjUri, predUri, objUri);
    } else {
      return source;
    }
  }

  public final void queueRemove(Collection statements) {
    // Null or empty input returns early, so no commit happens even under auto-commit.
    if (statements == null || statements.isEmpty()) {
      return;
    }
    for (Iterator i = statements.iterator(); i.hasNext();) {
      queueRemove((RdfStatement) i.next());
    }
  }

  public final void queueRemove(RdfStatement statement) {
    RdfStatement repaired = repairBadRdfTypeStatement(statement);
    // Mirrors queueAdd: a statement newly queued for removal leaves the add queue.
    if (_removed.add(repaired)) {
      _added.remove(repaired);
    }
    if (_autoCommit) {
      commitQueued();
    }
  }

  public final void commitQueued() {
    _current.addAll(_added);
    _current.removeAll(_removed);
    // clear old mutations
    _added.clear();
    _removed.clear();
    // flush indexes
    _revision++;
    _indexes = null;
    // flush instances
    _nodeToResource.clear();
  }

  public final void clearAndCommit() {

    // Drops all committed and pending statements. _imported is left as it is, so
    // getImportedStatements still reports earlier imports.
    _current.clear();
    // clear old mutations
    _added.clear();
    _removed.clear();
    // flush indexes
    _revision++;
    _indexes = null;
    // flush instances
    _nodeToResource.clear();
  }

  public final OwlSaveOperation saveOperation() {
    return new OwlSaveOperation(this);
  }

  /**
   * When enabled, each single queue call commits, including each element of a collection. Bulk
   * changes therefore rebuild caches once per statement.
   */
  public final void setAutoCommit(boolean enabled) {
    _autoCommit = enabled;
  }

  final int getRevision() {
    return _revision;
  }

  /**
   * @return the ontology uri if one is found, null otherwise
   */
  public String getOntologyUri() {
    List<String> _ontologies = new ArrayList<String>();

    // Search for ontologies by searching for statements of the form s -type-> owl#ontology
    Set<RdfStatement> stmts = getStatements(RdfStatement.Pattern.forReferenceTo(RDF_TYPE,
        "http://www.w3.org/2002/07/owl#Ontology"));
    for (RdfStatement s : stmts) {
      _ontologies.add(s.getSubject().getLexical());
    }

    _ontologies.removeAll(BASE_ONTOLOGIES);

    // We only want a single owl ontology and it should not be one of the base
    // ontologies.
    return _ontologies.size() == 1 ? _ontologies.get(0) : null;
  }

  private void setIfValidXmlBase(String candidate) {
    URI uri = URI.create(candidate);
    if (null != uri.getFragment() && !"".equals(uri.getFragment())) {
      throw new IllegalArgumentException(
          "rdf.owl.invalid-namespace:" + candidate); //$NON-NLS-1$
    }
    _baseNs = baseToNamespace(candidate);
  }

  private String baseToNamespace(String baseNs) {
    if ((null != baseNs) && baseNs.length() > 0) {
      char last = baseNs.charAt(baseNs.length() - 1);
      if ('#' != last) {
        return baseNs + "#"; //$NON-NLS-1$
      }
    }
    return baseNs;
  }

  public static RdfModel getRdfModelInstance(String baseNs) {
    return new RdfModel(baseNs);
  }

}
