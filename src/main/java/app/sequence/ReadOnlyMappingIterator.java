/*
 * Lazily maps the grandparent sequence's elements, read through a MatchIterator, with the source's
 * transform on each next call; remove always throws.
 */
package app.sequence;

import collections.MappingFunction;
import marker.MappedMarker;
import text.MatchIterator;

import java.util.Iterator;

public final class ReadOnlyMappingIterator implements Iterator, MappedMarker {

  public final TransformedIterable source;
  public final Iterator inner;

  public ReadOnlyMappingIterator(TransformedIterable transformedIterable) {
    this.source = transformedIterable;
    // The cast requires the wrapped source to be a TransformedIterable itself; anything else
    // throws ClassCastException here.
    this.inner = new MatchIterator((TransformedIterable) transformedIterable.source);
  }

  @Override
  public final boolean hasNext() {
    return inner.hasNext();
  }

  @Override
  public final Object next() {
    return ((MappingFunction) this.source.transform).invoke(this.inner.next());
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }
}
