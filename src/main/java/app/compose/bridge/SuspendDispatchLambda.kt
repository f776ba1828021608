/*
 * Adapts a parameterless suspend block to a CoroutineScope receiver; invoking ignores both scope
 * and kind.
 */
package app.compose.bridge

import kotlinx.coroutines.CoroutineScope

public class SuspendDispatchLambda(
    public val kind: Int,
    private val block: suspend () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        block()
    }
}
