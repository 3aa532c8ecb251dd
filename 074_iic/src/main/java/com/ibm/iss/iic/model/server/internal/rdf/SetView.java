/*
 * Presents a read-only Set whose elements are those of another set, each mapped through viewFor
 * when iteration reaches it. size and iteration delegate to the wrapped set. Every mutator,
 * including the iterator's remove, throws UnsupportedOperationException. Methods inherited from
 * AbstractSet, such as contains, walk this iterator and so compare against mapped values.
 */
package com.ibm.iss.iic.model.server.internal.rdf;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

abstract class SetView
  extends AbstractSet
  implements Set
{

  public static final String COPYRIGHT = "\n\n" +
  "Licensed Materials - Property of Acme\n\n" +
  "Acme Integrated Information Core PID 5724-Y59\n\n" +
  "(C) Copyright Acme Corp. 2011, All Rights Reserved\n\n" +
  "US Government Users Restricted Rights - Use, duplication or\n" +
  "disclosure restricted by GSA ADP Schedule Contract with\n" +
  "Acme Corp.\n\n";

  /**
   * Held by reference, so later changes to the wrapped set show through the view.
   */
  private final Set _underlying;

  SetView(Set underlying) {
    _underlying = underlying;
  }

  /**
   * Called anew for each element on every pass; results are not cached.
   */
  abstract Object viewFor(Object value);

  public boolean add(Object o) { throw new UnsupportedOperationException("rdf.owl.alterations-non-support-for-setviews"); }
  public boolean addAll(Collection c) { throw new UnsupportedOperationException("rdf.owl.alterations-non-support-for-setviews"); }
  public void clear() { throw new UnsupportedOperationException("rdf.owl.alterations-non-support-for-setviews"); }
  public Iterator iterator() { return new IteratorView(_underlying.iterator()); }
  public boolean remove(Object o) { throw new UnsupportedOperationException("rdf.owl.alterations-non-support-for-setviews"); }
  public boolean removeAll(Collection c) { throw new UnsupportedOperationException("rdf.owl.alterations-non-support-for-setviews"); }
  public boolean retainAll(Collection c) { throw new UnsupportedOperationException("rdf.owl.alterations-non-support-for-setviews"); }
  /**
   * Counts the wrapped elements, even if viewFor maps two of them to equal values.
   */
  public int size() { return _underlying.size(); }

  private class IteratorView
    implements Iterator
  {
    private final Iterator _source;

    IteratorView(Iterator source)
    {
      this._source = source;
    }

    public boolean hasNext() { return this._source.hasNext(); }

    public Object next() { return SetView.this.viewFor(this._source.next()); }

    public void remove() { throw new UnsupportedOperationException("rdf.owl.alterations-non-support-for-setviews"); }

  }
}
