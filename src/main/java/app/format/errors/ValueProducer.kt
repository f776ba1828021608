/*
 * Implements a zero-argument function whose branch is chosen by kind. Kinds 0 and 1 return parser
 * error strings, and any other value writes a recomputed offset into an int state and returns
 * Unit. The untyped fields are cast only when invoke runs, so a wrong combination throws
 * ClassCastException at call time. The meaning of index depends on the branch: a list position, a
 * substring start, or an amount subtracted from the offset.
 */
package app.format.errors

import androidx.compose.material.WindowBoundsCalculator
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlinx.datetime.internal.format.parser.NumberConsumer
import kotlinx.datetime.internal.format.parser.NumberConsumptionError
import kotlinx.datetime.internal.format.parser.NumberSpanParserOperation
import kotlinx.datetime.internal.format.parser.StringSetParserOperation

// Builds a parser error message or updates a popup offset, depending on kind.
class ValueProducer(
    val first: Any?,
    val second: Any?,
    val index: Int,
    val third: Any?,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val parsedValue = first as String
            val operation = second as NumberSpanParserOperation<*>
            val error = third as NumberConsumptionError
            buildString {
                append("Can not interpret the string '")
                append(parsedValue)
                append("' as ")
                // The element at index must be a NumberConsumer, or the cast throws
                // ClassCastException.
                append((operation.a[index] as NumberConsumer<*>).whatThisExpects)
                append(": ")
                append(error.errorMessage())
            }
        }
        1 -> {
            val operation = first as StringSetParserOperation<*>
            val input = second as CharSequence
            val errorEnd = third as Ref.IntRef
            "Expected ${operation.b} but got ${input.subSequence(index, errorEnd.element).toString()}"
        }
        else -> {
            val calculator = first as WindowBoundsCalculator
            val coordinatesRef = second as androidx.compose.ui.node.Ref<LayoutCoordinates>
            val offsetState = third as MutableIntState
            // The window bounds are fetched on every call, even when the coordinates turn out to
            // be null.
            val windowBounds = calculator.getVisibleWindowBounds()
            val coordinates = coordinatesRef.value
            // With null coordinates, the state keeps its previous value.
            if (coordinates != null) {
                // Larger of the space above and below the anchor, minus the margin
                val topSpace = coordinates.boundsInWindow().top - windowBounds.top.toFloat()
                val bottomSpace = windowBounds.bottom.toFloat() -
                    windowBounds.top.toFloat() -
                    coordinates.boundsInWindow().bottom
                // For example, with window top 100, window bottom 2000, anchor top 600 and anchor
                // bottom 700, the top space is 500 and the bottom space is 1200. With index 48,
                // the stored value is 1200 - 48 = 1152. The fractional part is truncated before
                // the subtraction.
                offsetState.intValue = max(
                    topSpace,
                    bottomSpace
                ).toInt() - index
            }
            Unit
        }
    }
}
