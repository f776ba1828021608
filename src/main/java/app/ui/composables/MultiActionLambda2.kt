/*
 * Bundles three two-argument bodies behind one class. Each secondary constructor fixes counter and
 * stores its arguments in the shared untyped fields. Counters 0 and 2 re-invoke a composable with
 * the captured arguments, and counter 1 is a subcompose measure block for a scrollable tab row.
 * Every branch casts the fields back to the types its constructor accepted, so the fields only
 * make sense together with counter.
 */
package app.ui.composables

import androidx.compose.material.SliderKt
import androidx.compose.material.TabRowKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.util.fastForEach
import androidx.compose.ui.util.fastMap
import com.alviren.mclaren.presentation.feed.herocard.CountdownDaysFormat
import kotlin.jvm.internal.Ref

class MultiActionLambda2 private constructor(
    val counter: Int,
    val spacing: Float,
    val parameter: Any?,
    val momentum: Any?,
    val bounds: Any?,
    val flags: Int,
    val handle: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * For counter 1, spacing is the horizontal padding in dp, and bounds, flags and handle are
     * passed on to the tab placement block.
     */
    constructor(
        spacing: Float,
        parameter: Function2<*, *, *>,
        momentum: Function2<*, *, *>,
        bounds: TabScrollData,
        flags: Int,
        handle: Function3<*, *, *, *>
    ) : this(1, spacing, parameter, momentum, bounds, flags, handle)

    constructor(
        parameter: String,
        momentum: String,
        bounds: String,
        spacing: Float,
        handle: Modifier,
        flags: Int
    ) : this(2, spacing, parameter, momentum, bounds, flags, handle)

    constructor(
        parameter: Function1<*, *>,
        momentum: ClosedFloatingPointRange<Float>,
        bounds: ClosedFloatingPointRange<Float>,
        handle: MutableState<*>,
        spacing: Float,
        flags: Int
    ) : this(0, spacing, parameter, momentum, bounds, flags, handle)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (counter) {
        0 -> {
            val composer = p1 as Composer
            p2 as Int
            // flags or 1 sets the lowest changed bit before updateChangedFlags, so the re-invoked
            // composable runs instead of skipping.
            SliderKt.a(
                parameter as (Float) -> Float,
                momentum as ClosedFloatingPointRange<Float>,
                bounds as ClosedFloatingPointRange<Float>,
                handle as MutableState<Float>,
                spacing,
                composer,
                updateChangedFlags(flags or 1)
            )
            Unit
        }
        1 -> {
            val extrema = p1 as SubcomposeMeasureScope
            val precision = p2 as Constraints
            val start = with(extrema) { TabRowKt.a.roundToPx() }
            val pad = with(extrema) { Dp(spacing).roundToPx() }
            // Each tab keeps the incoming constraints, with minWidth raised to TabRowKt.a in
            // pixels.
            val measureTabConstraints: Constraints = precision.copy(minWidth = start)
            val measuredTabs = extrema.subcompose(
                TabSlots.Tabs,
                parameter as (@Composable () -> Unit)
            ).fastMap { measurable ->
                measurable.measure(measureTabConstraints)
            }
            // Horizontal padding on both sides plus the width of every tab.
            val totalWidth = Ref.IntRef()
            // For example, spacing 16dp at density 2 gives a pad of 32, and tabs of 100 and 120px
            // give 32*2 + 220 = 284px total width.
            totalWidth.element = pad * 2
            val maxTabHeight = Ref.IntRef()
            measuredTabs.fastForEach { tab ->
                totalWidth.element += tab.width
                maxTabHeight.element = maxOf(maxTabHeight.element, tab.height)
            }
            // The layout is exactly as wide as the tabs plus padding and as tall as the tallest
            // tab; the IntRef totals go to ScrollableTabsPlacement by reference.
            extrema.layout(
                totalWidth.element,
                maxTabHeight.element,
                placementBlock = ScrollableTabsPlacement(
                    pad,
                    measuredTabs,
                    extrema,
                    momentum as Function2<*, *, *>,
                    bounds as TabScrollData,
                    flags,
                    precision,
                    totalWidth,
                    maxTabHeight,
                    handle as Function3<*, *, *, *>
                )
            )
        }
        else -> {
            // Counter 2, and any other value, re-invokes CountdownDaysFormat with the same forced
            // changed flag as counter 0.
            val composer = p1 as Composer
            p2 as Int
            CountdownDaysFormat(
                parameter as String,
                momentum as String,
                bounds as String,
                spacing,
                handle as Modifier,
                composer,
                updateChangedFlags(flags or 1)
            )
            Unit
        }
    }
}
