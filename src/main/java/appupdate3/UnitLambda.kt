/*
 * Stateless singleton usable as a default () -> Unit callback without allocating a new lambda.
 */
package appupdate3

internal object UnitLambda : () -> Unit {
    // No-op callback.
    override fun invoke() {
    }
}
