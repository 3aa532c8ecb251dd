/*
 * Presents the values of one subject in a model, grouped by predicate. It also caches, per
 * property, the subjects that refer to this resource. Both caches are filled lazily from the
 * model's committed statements. They are thrown away when the model's revision moves past the one
 * recorded here, so every cached accessor calls flushIfNeeded before reading. getStatements
 * bypasses the caches and asks the model directly.
 */
package com.ibm.iss.iic.model.server.internal.rdf;

import com.ibm.iss.iic.model.server.internal.rdf.collections.AutoMap;

import java.net.URI;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Represents all the RDF values associated with a particular resource in the RDF model.
 *
 *
 *
 */
public final class RdfResource {

  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\nExample Corp Integrated Information Core PID 5724-Y59\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";
  private static final RdfNode RDF_TYPE =
      RdfNode.forUri("http://www.w3.org/1999/02/22-rdf-syntax-ns#type"); //$NON-NLS-1$

  private static final RdfNode RDFS_LABEL =
      RdfNode.forUri("http://www.w3.org/2000/01/rdf-schema#label"); //$NON-NLS-1$

  private static final RdfNode RDFS_COMMENT =
          RdfNode.forUri("http://www.w3.org/2000/01/rdf-schema#comment"); //$NON-NLS-1$

  private final RdfModel _model;

  private final RdfNode _subject;

  /**
   * Compared with the model's revision, which only grows, so a smaller value means the caches
   * predate a commit.
   */
  private int _revision; // model revision the cached values belong to

  private Map _properties; // properties come from imported statements, too

  private AutoMap _references;

  RdfResource(RdfModel model, RdfNode resource) {
    assert model != null : "Model should not be null"; //$NON-NLS-1$
    assert resource != null : "Resource should not be null"; //$NON-NLS-1$
    _model = model;
    _subject = resource;
    // Starts at the model's current revision with empty caches, so nothing is read until a value
    // is first requested.
    revise(model.getRevision());
  }

  private void revise(int revision) {
    _revision = revision;
    _properties = null;
    _references = null;
  }

  public boolean isEmpty() {
    // True when the subject has no committed statements at all.
    flushIfNeeded();
    return getPropertyMap().isEmpty();
  }

  public RdfNode asNode() {
    return _subject;
  }

  public RdfNodeSet getType() {
    return getValues(RDF_TYPE);
  }

  public RdfNodeSet getLabel() {
    return getValues(RDFS_LABEL);
  }

  public RdfNodeSet getComment() {
    return getValues(RDFS_COMMENT);
  }

  public Set<RdfNode> getProperties() {
    flushIfNeeded();
    return getPropertyMap().keySet();
  }

  public RdfNodeSet getValues(URI propertyUri) {
    return getValues(propertyUri.toString());
  }

  public RdfNodeSet getValues(final String propertyUri) {
    return getValues(RdfNode.forUri(propertyUri));
  }

  public RdfNodeSet getValues(RdfNode property) {
    flushIfNeeded();
    RdfNodeSet values = getPropertyMap().get(property);
    // Returns the shared immutable empty set rather than null for a property the subject lacks.
    // Callers must not add to the result.
    return (values != null) ? values : RdfNodeSetImpl.emptySet();
  }

  public RdfNodeSet getReferences(String propertyUri) {
    return getReferences(RdfNode.forUri(propertyUri));
  }

  public RdfNodeSet getReferences(RdfNode property) {
    flushIfNeeded();
    if (_references == null) {
      // For a property p, the entry holds every s with a committed statement (s, p, this node). It
      // is computed on first request per property and kept until the next revision.
      _references = new AutoMap() {
        @Override
        public Object create(Object key) {
          return _model.getReferers((RdfNode) key, asNode());
        }
      };
    }
    return (RdfNodeSet) _references.getOrCreate(property);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof RdfResource) {
      RdfResource other = (RdfResource) obj;
      // Equal only within the same model instance. hashCode uses the subject alone, which stays
      // consistent with this.
      return _model == other._model && _subject.equals(other._subject);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return _subject.hashCode();
  }

  @Override
  public String toString() {
    return asNode().toString();
  }

  public Set<RdfStatement> getStatements() {
    return _model.getStatementsForSubject(_subject);
  }

  private Map<RdfNode, RdfNodeSet> getPropertyMap() {
    // Groups the subject's statements by predicate. For example, (s, label, "a") and (s, label,
    // "b") become label -> {"a", "b"}, in statement order.
    if (_properties == null) {
      _properties = new HashMap<RdfNode, RdfNodeSet>();
      Set<RdfStatement> statements = _model.getStatementsForSubject(_subject);
      for (Iterator<RdfStatement> i = statements.iterator(); i.hasNext();) {
        RdfStatement stmt = i.next();
        RdfNodeSet values =
            getOrCreateValueSet(_properties, stmt.getPredicate());
        values.add(stmt.getObject());
      }
    }
    return _properties;
  }

  boolean flushIfNeeded() {
    // Rebuilding is deferred: only the caches are cleared here, and getPropertyMap or
    // getReferences refill them on demand.
    if (_revision < _model.getRevision()) {
      revise(_model.getRevision());
      return true;
    }
    return false;
  }

  private RdfNodeSet getOrCreateValueSet(Map map, RdfNode key) {
    RdfNodeSet values = (RdfNodeSet) map.get(key);
    if (values == null) {
      values = new RdfNodeSetImpl();
      map.put(key, values);
    }
    return values;
  }

}
