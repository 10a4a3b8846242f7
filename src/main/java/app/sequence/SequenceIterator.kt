/*
 * Yields an endless chain of values: the first is a random int in 65536..2147483647, and each
 * later one comes from passing the previous value to the sequence's source function. hasNext and
 * next compute only while state is negative, so repeated hasNext calls do not advance the chain.
 */
package app.sequence

import java.util.NoSuchElementException
import randomness.SharedRandom

class SequenceIterator(val sequence: SwitchableIterable): Iterator<Any?> {
    /**
     * -2 for initial unknown state
     * -1 after [next] consumed the current value
     * 0 for no more element
     * 1 for elements left
     */
    var state = -2
    var value: Any? = null

    fun computeNext() {
        value = when(state){
            -2 -> SharedRandom.shared.javaRandom().nextInt(2147418112) + 65536
            else -> (sequence.source as RandomNumberFunction).invoke(value!!)
        }
        state = 1
    }

    override fun next(): Any? {
        if (state < 0)
            computeNext()

        if (state == 0)
            throw NoSuchElementException()

        val result = value as Any
        // Marking the value consumed makes the next call compute a new value from this one.
        state = -1

        return result
    }

    override fun hasNext(): Boolean {
        if (state < 0)
            computeNext()

        return state == 1
    }
}
