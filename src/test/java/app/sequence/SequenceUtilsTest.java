/*
 * Unit tests for SequenceUtils.toList over lazily mapped iterables. digitRuns chains a regex match
 * step and a mapping step through two TransformedIterable layers. The tests check the resulting
 * lists, an empty and a one-item input, both SwitchableIterable kinds, and that the mapped
 * iterator refuses remove.
 */
package app.sequence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import collections.MappingFunction;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.ranges.IntRange;

import org.junit.Test;

import text.MatchFunction;

public class SequenceUtilsTest {

    /** Each run of digits in the input, as text. */
    private static TransformedIterable digitRuns(String input) {
        MatchFunction digits = new MatchFunction() {
            @Override
            public Object invoke(Object text, Object from) {
                Matcher matcher = Pattern.compile("\\d+").matcher((String) text);
                // Returns the match as an inclusive IntRange, or null when no digits remain; for
                // a1b22c333 searched from 0, the first range is 1..1.
                return matcher.find((Integer) from) ? new IntRange(matcher.start(), matcher.end() - 1) : null;
            }
        };
        MappingFunction toText = new MappingFunction() {
            @Override
            public Object invoke(Object range) {
                // An IntRange's last value is inclusive, so one is added to get substring's
                // exclusive end: the range 3..4 gives 22.
                return input.substring(((IntRange) range).getFirst(), ((IntRange) range).getLast() + 1);
            }
        };
        // The inner layer walks the matches over the input, and the outer layer turns each range
        // into its text.
        return new TransformedIterable(new TransformedIterable(input, digits), toText);
    }

    @Test
    public void matchesMappedToList() {
        assertEquals(Arrays.asList("1", "22", "333"), SequenceUtils.toList(digitRuns("a1b22c333")));
    }

    @Test
    public void emptyAndSingleSequences() {
        assertEquals(Collections.emptyList(), SequenceUtils.toList(digitRuns("abc")));
        assertEquals(Collections.singletonList("7"), SequenceUtils.toList(digitRuns("a7")));
    }

    @Test
    public void otherKindHandsOutItsSource() {
        Iterator source = Arrays.asList(1, 2, 3).iterator();
        // Kind 1 hands out the given source iterator as it is.
        assertEquals(Arrays.asList(1, 2, 3), SequenceUtils.toList(new SwitchableIterable(1, source)));
    }

    @Test
    public void randomNumbersStayInRange() {
        // Kind 0 draws values from RandomNumberFunction; the test expects at least 100 values,
        // each 65536 or more.
        Iterator numbers = new SwitchableIterable(0, new RandomNumberFunction(1)).iterator();
        for (int i = 0; i < 100; i++) {
            assertTrue(numbers.hasNext());
            assertTrue((Integer) numbers.next() >= 65536);
        }
    }

    @Test
    public void mappedIteratorIsReadOnly() {
        Iterator iterator = digitRuns("a1").iterator();
        iterator.next();
        // The mapped iterator has no remove, so calling it after next throws.
        assertThrows(UnsupportedOperationException.class, iterator::remove);
    }
}
