/*
 * Collects flow into a produceState value while lifecycle is at least minState; repeatOnLifecycle
 * cancels collection below that state and restarts it on re-entry.
 */
package app.lifecycle2

import androidx.compose.runtime.ProduceStateScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

class RepeatOnLifecycleCollector<T>(
    private val lifecycle: Lifecycle,
    private val minState: Lifecycle.State,
    private val context: CoroutineContext,
    private val flow: Flow<T>
) {
    suspend fun ProduceStateScope<T?>.collect() {
        lifecycle.repeatOnLifecycle(minState) {
            withContext(context) {
                // Each emission overwrites value, so the state holds only the latest item.
                flow.collectLatest { value = it }
            }
        }
    }
}
