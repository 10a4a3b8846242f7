/*
 * Sequence whose kind picks its iterator: 0 builds a fresh SequenceIterator over itself, while any
 * other kind returns source, cast to Iterator, on every call.
 */
package app.sequence;

import java.util.Iterator;

public final class SwitchableIterable implements Sequence {
    public final int kind;
    public final Object source;

    public SwitchableIterable(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                return new SequenceIterator(this);
            default:
                return (Iterator) source;
        }
    }
}
