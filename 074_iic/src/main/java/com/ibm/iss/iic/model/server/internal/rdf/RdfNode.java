package com.ibm.iss.iic.model.server.internal.rdf;

/**
 * Base class for RDF nodes, denoting a resource, literal, or blank node.  RDF nodes can be viewed
 * in their specific type using the {@link #as(Class)} method.
 *
 * <p>
 * RDF nodes can be compared using the {@link #equals(Object)} method.
 * </p>
 *
 *
 * @see RdfStatement
 * @see RdfResource
 * @see RdfModel
 *
 */
public abstract class RdfNode implements Comparable {

  public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n\nExample Corp Integrated Information Core PID 5724-Y59\n\n(C) Copyright Example Corp. 2011, All Rights Reserved\n\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nExample Corp.\n\n";

  /**
   * Finds the RdfNode identified by the specified uri.
   *
   * @param uri
   *          An absolute or relative uri
   * @return The corresponding reference node
   */
  public static RdfNode forUri(String uri) {
    return UriNode.forUri(uri);
  }

  /**
   * A literal typed xsd:string with no language.
   */
  public static RdfNode forString(String lexical) {
    return new LiteralNode("http://www.w3.org/2001/XMLSchema#string", //$NON-NLS-1$
        lexical, null);
  }

  public static RdfNode forLiteral(String type, String lexical) {
    return LiteralNode.createTyped(type, lexical);
  }

  public static RdfNode forPlainLiteral(String lexical, String language) {
    return LiteralNode.createPlain(lexical, language);
  }

  public static RdfNode forBlank(String nodeId) {
    return new BlankNode(nodeId);
  }

  RdfNode() {
  }

  public abstract boolean isBlank();

  public abstract boolean isReference();

  public abstract boolean isLiteral();

  public abstract boolean isPlain();

  public abstract String getType();

  public abstract String getLexical();

  public abstract String getLanguage();

  /**
   * @return This node, as the specified view. An exception is thrown if the specified view is not
   *         appropriate for this node.
   */
  public RdfNode as(Class view) {
    if (!canAs(view)) {
      throw new IllegalArgumentException(
          "rdf.owl.determine-valid-argument-with-canAs");
    }
    return this;
  }

  /**
   * @param view
   *          The class of the desired view
   * @return True if this node can be viewed as the specified view
   */
  public boolean canAs(Class view) {
    // True when the node's runtime class is the view or a subclass of it. as() returns this same
    // instance.
    return view.isAssignableFrom(getClass());
  }

  @Override
  public abstract boolean equals(Object obj);

  @Override
  public abstract int hashCode();

  @Override
  public int compareTo(Object o) {
    // Comparing with anything that is not an RdfNode throws ClassCastException.
    return compareTo((RdfNode) o);
  }

  boolean equal(Object first, Object second) {
    // Null-safe equality for subclass equals: two nulls are equal.
    return first == null ? second == null : first.equals(second);
  }

  int hashCode(Object o) {
    return o == null ? 0 : o.hashCode();
  }

  /**
   * Enable nodes to be ordered for index building.
   *
   * @param other
   *          the other node to compare
   * @return an integer less-than (&lt;0), equal to (==0), or greater-than (&gt;0), based on whether
   *         this comes before other, they are equal, or this comes after other.
   */
  protected abstract int compareTo(RdfNode other);

  /**
   * Nulls sort first. compare(null, "a") < 0 and compare(null, null) == 0.
   */
  int compare(String first, String second) {
    if (first == null) {
      return second == null ? 0 : -1;
    }
    if (second == null) {
      return 1;
    }
    return first.compareTo(second);
  }

  @Override
  public String toString() {
    // Prints lexical^type, for example "42^xsd:int". A null type prints "42^".
    return getLexical() + "^" + abbreviated(getType()); //$NON-NLS-1$
  }

  String abbreviated(String type) {
    if (type == null) {
      return ""; //$NON-NLS-1$
    }
    if (type.startsWith("http://www.w3.org/2001/XMLSchema#")) {
      // Only the XML Schema namespace is shortened. Other type URIs print in full.
      return "xsd:" + type.substring("http://www.w3.org/2001/XMLSchema#".length()); //$NON-NLS-1$
    }
    return type;
  }

  private boolean useAbout = false;

  public void setUseAbout(boolean useAbout) {
    this.useAbout = useAbout;
  }

  public boolean useAbout() {
    return useAbout;
  }

}
