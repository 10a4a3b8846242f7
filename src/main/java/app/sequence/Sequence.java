/*
 * Declares a one-method iterable contract: each sequence hands out an iterator.
 */
package app.sequence;

import java.util.Iterator;

public interface Sequence {
  Iterator iterator();
}
