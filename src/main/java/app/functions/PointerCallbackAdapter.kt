/*
 * Adapts a two-argument callback to single-argument uses selected by mode: an indexed-value
 * predicate, drag handlers that report full, horizontal or vertical movement, a prefetch-size
 * report, an animation-frame report, or installing a response handler on an HTTP client observer.
 * The argument is cast to the type its mode expects.
 */
package app.functions

import androidx.compose.ui.input.pointer.positionChange

class PointerCallbackAdapter(
    private val mode: Int,
    private val callback: (Any?, Any?) -> Any?,
) : (Any) -> Any {
    override fun invoke(p0: Any): Any {
        return when (mode) {
            0 -> {
                val value = p0 as kotlin.collections.IndexedValue<*>
                // Unpacks to callback(index, value) and requires a Boolean back.
                callback(value.component1(), value.component2()) as Boolean
            }

            1 -> {
                val change = p0 as androidx.compose.ui.input.pointer.PointerInputChange
                // The change is consumed only after the callback has seen it.
                callback(change, change.positionChange())
                change.consume()
            }

            2 -> {
                val change = p0 as androidx.compose.ui.input.pointer.PointerInputChange
                callback(change, change.positionChange().x)
                change.consume()
            }

            3 -> {
                val change = p0 as androidx.compose.ui.input.pointer.PointerInputChange
                callback(change, change.positionChange().y)
                change.consume()
            }

            4 -> {
                callback(
                    (p0 as androidx.compose.foundation.lazy.LazyListPrefetchResultScope).index,
                    p0.mainAxisSize
                )
                Unit
            }

            5 -> {
                // Assumes a one-dimensional velocity; the callback gets the current value and its
                // velocity.
                callback(
                    (p0 as androidx.compose.animation.core.AnimationScope<*, *>).value,
                    (p0.velocityVector as androidx.compose.animation.core.AnimationVector1D).value
                )
                Unit
            }

            else -> {
                // Stores the callback itself as the response handler, so it must be a suspend
                // function taking an HttpResponse.
                @Suppress("UNCHECKED_CAST")
                (p0 as io.ktor.client.plugins.observer.ResponseObserverConfig).responseHandler =
                    callback as suspend (io.ktor.client.statement.HttpResponse) -> Unit
                Unit
            }

        }
    }
}
