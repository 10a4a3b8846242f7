/*
 * Collects a sequence into a list: shared empty list, singleton, or ArrayList.
 */
package app.sequence;

import collections.EmptyList;
import lists.ListFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SequenceUtils extends SequenceBase {

  public static List toList(Sequence sequence) {
    Iterator it = sequence.iterator();
    if (!it.hasNext()) {
      return EmptyList.INSTANCE;
    }
    // The first element is read ahead to tell the single case from the many.
    Object next = it.next();
    if (!it.hasNext()) {
      return ListFactory.singleton(next);
    }
    ArrayList arrayList = new ArrayList();
    arrayList.add(next);
    while (it.hasNext()) {
      arrayList.add(it.next());
    }
    return arrayList;
  }
}
