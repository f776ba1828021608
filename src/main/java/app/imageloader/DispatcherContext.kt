/*
 * Wraps a coroutine context so that every context derived from it by addition stays wrapped, and
 * resets a BackClickedCoroutine dispatcher when another dispatcher replaces it.
 */
package app.imageloader

import coil3.compose.internal.ForwardingCoroutineContext
import coil3.compose.internal.getDispatcher
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

internal class DispatcherContext(context: CoroutineContext) : ForwardingCoroutineContext(context) {

    override fun newContext(
        oldContext: CoroutineContext,
        addedContext: CoroutineContext,
    ): ForwardingCoroutineContext {
        val oldDispatcher = oldContext.getDispatcher()
        val newDispatcher = addedContext.getDispatcher()
        // Adding elements that keep the same dispatcher leaves it untouched.
        if (oldDispatcher is BackClickedCoroutine && oldDispatcher != newDispatcher) {
            oldDispatcher.c = 0
        }
        return DispatcherContext(addedContext)
    }
}
