/*
 * Adapts a suspend action to a plain callback: each invoke launches it in scope with UNDISPATCHED
 * start, so it runs on the caller's thread until it first suspends, whatever value kind holds.
 */
package app.compose.bridge

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class LaunchAction(
    val scope: CoroutineScope,
    val action: suspend () -> Unit,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> scope.launch(start = CoroutineStart.UNDISPATCHED) {
                action()
            }
            else -> scope.launch(start = CoroutineStart.UNDISPATCHED) {
                action()
            }
        }
    }
}
