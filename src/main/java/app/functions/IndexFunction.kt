/*
 * Picks by mode one of several single-argument operations that all depend on a stored index:
 * throwing an out-of-bounds error for a sequence or collection, offsetting a position, testing a
 * frame's length, or loading a drawable resource as an image. The argument is cast to the type its
 * mode expects, and modes 0 and 2 ignore it.
 */
package app.functions

import app.compose.bridge.ComposeNodeHelpers
import coil3.asImage
import coil3.util.getDrawableCompat

class IndexFunction(
    private val index: Int,
    private val mode: Int,
) : (Any) -> Any {
    override fun invoke(p0: Any): Any {
        return when (mode) {
            0 -> {
                throw IndexOutOfBoundsException(ComposeNodeHelpers.buildMessage(
                    "Sequence doesn't contain element at index ", index, '.'
                ))
            }

            // Offset from index; e.g. position 7 with index 3 gives 4.
            1 -> {
                (p0 as app.model.IndexedEntry).position - index
            }

            2 -> {
                throw IndexOutOfBoundsException(ComposeNodeHelpers.buildMessage(
                    "Collection doesn't contain element at index ", index, '.'
                ))
            }

            // True only when the frame holds more than index bytes; a size of 3 with index 3 gives
            // false.
            3 -> {
                (p0 as io.ktor.websocket.Frame).data.size > index
            }

            4 -> {
                (p0 as androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemInfo).index - index
            }

            5 -> {
                (p0 as coil3.request.ImageRequest).context.getDrawableCompat(index).asImage()
            }

            6 -> {
                (p0 as coil3.request.ImageRequest).context.getDrawableCompat(index).asImage()
            }

            else -> {
                (p0 as coil3.request.ImageRequest).context.getDrawableCompat(index).asImage()
            }
        }
    }
}
