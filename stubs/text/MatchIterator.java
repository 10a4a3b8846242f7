// Stand-in for kotlin-stdlib's match iterator: each match of the owner's function in its string, in order.
package text;

import app.sequence.TransformedIterable;
import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.ranges.IntRange;

public final class MatchIterator implements Iterator {
    private final String input;
    private final MatchFunction function;
    private int from;
    private IntRange next;
    private boolean ready;

    public MatchIterator(TransformedIterable owner) {
        input = (String) owner.source;
        function = (MatchFunction) owner.transform;
    }

    @Override
    public boolean hasNext() {
        if (!ready) {
            next = from > input.length() ? null : (IntRange) function.invoke(input, from);
            if (next != null) {
                // Past the match, and at least one step on, so an empty match is not found again.
                from = Math.max(from + 1, next.getLast() + 1);
            }
            ready = true;
        }
        return next != null;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        ready = false;
        return next;
    }
}
