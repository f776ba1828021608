/*
 * Function object yielding the given Sequence's iterator each time it is invoked.
 */
package app.functions

import kotlin.sequences.Sequence

object SequenceIteratorReference : (Sequence<Any?>) -> Iterator<Any?> {
    override fun invoke(sequence: Sequence<Any?>): Iterator<Any?> {
        return sequence.iterator()
    }
}
