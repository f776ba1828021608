/*
 * Function object returning the iterator of whatever Iterable it receives.
 */
package app.functions

object IterableIteratorFunction : (Iterable<Any?>) -> Iterator<Any?> {
    override fun invoke(iterable: Iterable<Any?>): Iterator<Any?> {
        return iterable.iterator()
    }
}
