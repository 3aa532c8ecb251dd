/*
 * Represents an immutable subject-predicate-object triple whose three nodes must be non-null.
 * Equality and hashing use all three nodes. Ordering compares subject, then predicate, then
 * object, treating any two blank nodes in the first two positions as equal. The nested Pattern
 * holds optional URI strings, with null as a wildcard. matches tests a statement against a
 * Pattern, accepting a non-null position only for a non-blank node whose lexical form equals the
 * string and whose type is xsd:anyURI.
 */
package com.ibm.iss.iic.model.server.internal.rdf;

/**
 * Represents an assertion about a resource in the form subject-predicate-object.
 *
 * <p>
 * Statements are immutable and can be compared using
 * the {@link #equals(Object)} method.
 * </p>
 *
 *
 *
 */
public final class RdfStatement implements Comparable {

  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\nExample Corp Integrated Information Core PID 5724-Y59\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

  public static RdfStatement create(RdfNode subject, RdfNode predicate,
      RdfNode object) {
    return new RdfStatement(subject, predicate, object);
  }

  public static RdfStatement create(String subjectUri, String predicateUri,
      String objectUri) {
    // All three positions become URI nodes, so the object is a reference, never a literal.
    return create(RdfNode.forUri(subjectUri), RdfNode.forUri(predicateUri),
        RdfNode.forUri(objectUri));
  }

  public static RdfStatement create(String subjectUri, String predicateUri,
      String objectType, String objectLexical) {
    // The object becomes a typed literal built from the given datatype URI and lexical form.
    return create(RdfNode.forUri(subjectUri), RdfNode.forUri(predicateUri),
        RdfNode.forLiteral(objectType, objectLexical));
  }

  private final RdfNode _subject;

  private final RdfNode _predicate;

  private final RdfNode _object;

  /**
   * Any null node throws IllegalArgumentException, so getters never return null.
   */
  public RdfStatement(RdfNode subject, RdfNode predicate, RdfNode object) {
    checkNotNull(subject, "subject");
    checkNotNull(predicate, "predicate");
    checkNotNull(object, "object");
    _subject = subject;
    _predicate = predicate;
    _object = object;
  }

  public RdfNode getSubject() {
    return _subject;
  }

  public RdfNode getPredicate() {
    return _predicate;
  }

  public RdfNode getObject() {
    return _object;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof RdfStatement) {
      RdfStatement other = (RdfStatement) obj;
      return getSubject().equals(other.getSubject()) &&
          getPredicate().equals(other.getPredicate()) &&
          getObject().equals(other.getObject());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Swapping predicate and object leaves the XOR unchanged, but equals still tells such
    // statements apart.
    return getSubject().hashCode() +
        (getPredicate().hashCode() ^ getObject().hashCode());
  }

  @Override
  public int compareTo(Object o) {
    RdfStatement other = (RdfStatement) o;
    // Two blank nodes count as equal here whatever their ids, so ordering falls through to the
    // next position. The object is compared with the node's own compareTo.
    int sc = compare(getSubject(), other.getSubject());
    if (sc != 0) {
      return sc;
    }
    int pc = compare(getPredicate(), other.getPredicate());
    if (pc != 0) {
      return pc;
    }
    return getObject().compareTo(other.getObject());
  }

  private int compare(RdfNode first, RdfNode second) {
    if (first.isBlank() && second.isBlank()) {
      return 0;
    }
    return first.compareTo(second);
  }

  @Override
  public String toString() {
    return "(" + getSubject() + ", " + getPredicate() + ", " + getObject() + ")"; //$NON-NLS-1$ //$NON-NLS-2$
  }

  /**
   * Tests if this statement matches the specified values. A value of null for
   * subject, predicate, or object is considered a wildcard.
   */
  boolean matches(Pattern pattern) {
    if (nodeMatches(pattern.getSubject(), getSubject()) &&
        nodeMatches(pattern.getPredicate(), getPredicate()) &&
        nodeMatches(pattern.getObject(), getObject())) {
      return true;
    }
    return false;
  }

  private boolean nodeMatches(String pattern, RdfNode node) {
    if (pattern == null) {
      return true; // wildcard
    }
    // A blank node never satisfies a non-null pattern position, even if its id equals the pattern
    // text.
    if (node.isBlank()) {
      return false; // no hits for blank nodes
    }
    if (pattern.equals(node.getLexical()) &&
        "http://www.w3.org/2001/XMLSchema#anyURI".equals(node.getType())) {
      return true;
    }
    return false;
  }

  private static void checkNotNull(Object object, String role) {
    if (object == null) {
      throw new IllegalArgumentException("rdf.owl.non-null-value");
    }
  }

  /**
   * Holds lexical URI strings rather than nodes. A null position matches any node. The factories
   * fill the positions in subject, predicate, object order.
   */
  static class Pattern {

    private final String _subjectUri;
    private final String _predicateUri;
    private final String _objectUri;

    static Pattern forSubject(String subjectUri) {
      return new Pattern(subjectUri, null, null);
    }

    static Pattern forReferenceFrom(String subjectUri, String predicateUri) {
      return new Pattern(subjectUri, predicateUri, null);
    }

    /**
     * Used by lookups such as "who has rdf:type X": the subject is left open.
     */
    static Pattern forReferenceTo(String predicateUri, String objectUri) {
      return new Pattern(null, predicateUri, objectUri);
    }

    Pattern(String subjectUri, String predicateUri, String objectUri) {
      _subjectUri = subjectUri;
      _predicateUri = predicateUri;
      _objectUri = objectUri;
    }

    final String getSubject() {
      return _subjectUri;
    }

    final String getPredicate() {
      return _predicateUri;
    }

    final String getObject() {
      return _objectUri;
    }

  }

}
