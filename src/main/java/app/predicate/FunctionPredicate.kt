package app.predicate

import java.util.function.Predicate

/**
 * Adapter class for converting Kotlin function to a Java predicate.
 */
class FunctionPredicate(private val function: (Any?) -> Boolean) : Predicate<Any?> {
    /**
     * Null is passed to the function unchanged, and its result is returned as is.
     */
    override fun test(t: Any?): Boolean {
        return function(t)
    }
}
