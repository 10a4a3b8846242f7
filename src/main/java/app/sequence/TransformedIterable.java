/*
 * Sequence with two forms chosen by constructor. Kind 0 maps another TransformedIterable through a
 * MappingFunction via ReadOnlyMappingIterator, and kind 1 holds a string and a MatchFunction and
 * iterates with MatchIterator.
 */
package app.sequence;

import collections.MappingFunction;
import lambda.LambdaBase;
import text.MatchFunction;
import text.MatchIterator;

import java.util.Iterator;

public final class TransformedIterable implements Sequence {
    public final int kind;
    public final Object source;
    public final LambdaBase transform;

    public TransformedIterable(TransformedIterable transformedIterable, MappingFunction mappingFunction) {
        kind = 0;
        this.source = transformedIterable;
        this.transform = mappingFunction;
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                // Each call builds a new iterator, so the sequence can be walked more than once.
                return new ReadOnlyMappingIterator(this);
            default:
                return new MatchIterator(this);
        }
    }

    public TransformedIterable(String input, MatchFunction matchFunction) {
        kind = 1;
        this.source = input;
        this.transform = matchFunction;
    }
}
