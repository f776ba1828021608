/*
 * A suspending function object that returns its Boolean argument unchanged.
 */
package booleans

internal class BooleanPassThroughLambda : suspend (Boolean) -> Boolean {
    override suspend fun invoke(value: Boolean) = value
}
