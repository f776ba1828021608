/*
 * Selects one of several layout, prefetch, animation, byte and text-editing callbacks by
 * caseIndex, each fed one captured object and one captured Int. invoke casts captured and input to
 * the types the selected case needs, does the work and returns Unit, except case 4, which returns
 * a new Buffer, and the default case, which returns addAll's Boolean. Any caseIndex above 7 falls
 * to the default case.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.composables

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.graphics.vector.PropertyValuesHolderColor
import androidx.compose.animation.graphics.vector.PropertyValuesHolderFloat
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridPrefetchResultScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.NestedPrefetchScope
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.internal.imeReplace
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.util.fastForEach
import app.text.CommonUtils
import io.ktor.utils.io.core.remaining
import io.ktor.utils.io.core.storeIntAt
import kotlinx.io.Buffer
import kotlinx.io.Sink
import kotlinx.io.Source

public class DispatchLambda : (Any?) -> Any? {
    public val caseIndex: Int
    public val capturedInt: Int
    public val captured: Any?

    public constructor(capturedInt: Int, captured: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.capturedInt = capturedInt
        this.captured = captured
    }

    public constructor(captured: Any?, capturedInt: Int, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.captured = captured
        this.capturedInt = capturedInt
    }

    /**
     * The default case inserts the captured collection into the input list at index capturedInt;
     * an index past the list size throws IndexOutOfBoundsException.
     */
    override fun invoke(input: Any?): Any? = when (caseIndex) {
        0 -> {
            val itemsWithPlaceable = captured as ArrayList<*>
            val placementScope = input as Placeable.PlacementScope
            // Every item is placed at x = 0; placeRelative mirrors that to the opposite edge in
            // right-to-left layouts.
            itemsWithPlaceable.fastForEach {
                val placeable = it as Placeable
                with(placementScope) {
                    placeable.placeRelative(
                        x = 0,
                        y = CommonUtils.availableHeightPerItem(capturedInt, 2, placeable),
                    )
                }
            }
            Unit
        }
        1 -> {
            val state = captured as LazyListState
            val nestedPrefetchScope = input as NestedPrefetchScope
            val prefetchStrategy = state.prefetchStrategy
            // Enters and leaves a non-observable snapshot before forwarding the prefetch.
            Snapshot.withoutReadObservation { }
            // capturedInt is passed as onNestedPrefetch's first visible item index.
            with(prefetchStrategy) { nestedPrefetchScope.onNestedPrefetch(capturedInt) }
            Unit
        }
        2 -> {
            val onLineMeasured = captured as (Int, Int) -> Unit
            val prefetchMultiplePlacements = input as LazyGridPrefetchResultScope
            // Integer.MIN_VALUE marks that nothing was measured: sizes 40, 60 and 55 give 60,
            // while a line with zero items keeps the sentinel and skips the callback.
            var maxSize: Int = Integer.MIN_VALUE
            var i: Int = 0
            val lineItemCount = prefetchMultiplePlacements.lineItemCount
            while (i < lineItemCount) {
                maxSize = maxOf(prefetchMultiplePlacements.getMainAxisSize(i), maxSize)
                i++
            }
            if (maxSize != Integer.MIN_VALUE) {
                onLineMeasured.invoke(capturedInt, maxSize)
            }
            Unit
        }
        3 -> {
            val gridState = captured as LazyGridState
            val nestedPrefetchScope2 = input as NestedPrefetchScope
            val prefetchStrategy = gridState.prefetchStrategy
            // Same forwarding as case 1, for grid state.
            Snapshot.withoutReadObservation { }
            with(prefetchStrategy) { nestedPrefetchScope2.onNestedPrefetch(capturedInt) }
            Unit
        }
        4 -> {
            val sinkBufferSource = captured as Source
            val byteArray = input as ByteArray
            // The first four bytes of the input array are overwritten with capturedInt and reused
            // as the mask.
            byteArray.storeIntAt(0, capturedInt)
            val buffer: Sink = Buffer()
            // XOR every remaining byte with the 4-byte mask.
            val remaining = sinkBufferSource.remaining.toInt()
            for (index in 0 until remaining) {
                // Each byte pairs with mask byte index % 4, so byte 5 uses mask byte 1; the loop
                // drains the source.
                buffer.writeByte((sinkBufferSource.readByte().toInt() xor byteArray[index % 4].toInt()).toByte())
            }
            buffer
        }
        5 -> {
            val pVHRGB = captured as PropertyValuesHolderColor
            val keyframesSpecConfig = input as KeyframesSpec.KeyframesSpecConfig<Color>
            keyframesSpecConfig.durationMillis = capturedInt
            val animatorKeyframes = pVHRGB.animatorKeyframes
            for (index in animatorKeyframes.indices) {
                val keyframe = animatorKeyframes[index]
                // Keyframe fractions are scaled by the same duration: with 300 ms, fraction 0.5
                // lands at 150 ms, truncated to an Int.
                val fraction = (keyframe.fraction * capturedInt).toInt()
                with(keyframesSpecConfig) {
                    val atFraction = keyframe.value at fraction
                    atFraction using keyframe.interpolator
                }
            }
            Unit
        }
        6 -> {
            val pVHFloat = captured as PropertyValuesHolderFloat
            val keyframesSpecConfig3 = input as KeyframesSpec.KeyframesSpecConfig<Float>
            // Same scaling as the colour case, applied to Float keyframes.
            keyframesSpecConfig3.durationMillis = capturedInt
            val animatorKeyframes = pVHFloat.animatorKeyframes
            for (index in animatorKeyframes.indices) {
                val keyframe = animatorKeyframes[index]
                val fraction2 = (keyframe.fraction * capturedInt).toInt()
                with(keyframesSpecConfig3) {
                    val atFraction2 = keyframe.value at fraction2
                    atFraction2 using keyframe.interpolator
                }
            }
            Unit
        }
        7 -> {
            val text = captured as String
            val textFieldBuffer = input as TextFieldBuffer
            val composition = textFieldBuffer.composition
            // An active IME composition is replaced in preference to the selection.
            if (composition != null) {
                textFieldBuffer.imeReplace(composition.start, composition.end, text)
            } else {
                val start = textFieldBuffer.selection.start
                val end = textFieldBuffer.selection.end
                textFieldBuffer.imeReplace(start, end, text)
            }
            val selection = textFieldBuffer.selection.start
            // A positive capturedInt puts the cursor at selection start + capturedInt - 1;
            // otherwise it also moves back by the text length, e.g. start 5, text "abc",
            // capturedInt 0 gives 2.
            val cursor = if (capturedInt > 0) {
                selection + capturedInt - 1
            } else {
                selection + capturedInt - text.length
            }
            // Clamping keeps the cursor inside 0..length, so a negative result becomes 0.
            textFieldBuffer.selection = TextRange(cursor.coerceIn(0, textFieldBuffer.length))
            Unit
        }
        else -> (input as MutableList<Any?>).addAll(capturedInt, captured as Collection<Any?>)
    }
}
