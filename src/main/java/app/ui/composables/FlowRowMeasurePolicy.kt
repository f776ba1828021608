/*
 * Lays children out left to right and wraps to a new line when the next child would pass the
 * maximum width, with hSpacing between children and vSpacing between lines. measure walks the
 * children once and tracks the open line in linePlaceables, curW and curH. It calls flushLine
 * whenever a line closes and once more at the end. flushLine appends to the line, height (wrapSx)
 * and y-offset (wrapCys) lists and grows the running totals, and placement is handed to
 * ConsentState2.
 */
package app.ui.composables

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Ref

class FlowRowMeasurePolicy(val hSpacing: Float, val vSpacing: Float) : MeasurePolicy {

    companion object {
        // Closes the current line: stores it with its height and y offset, then resets the line state.
        @JvmStatic
        fun flushLine(count: ArrayList<List<Placeable>>, params: Ref.IntRef, save: MeasureScope, inner: Float, flags: ArrayList<Placeable>, sx: ArrayList<Int>, mainWidth: Ref.IntRef, angle: ArrayList<Int>, mainHeight: Ref.IntRef, cursor: Ref.IntRef) {
            // The gap is added before a line only if a line already exists, so the first line
            // starts at y 0.
            if (count.isNotEmpty()) params.element += with(save) { Dp(inner).roundToPx() }
            count.add(flags.toList())
            sx.add(mainWidth.element)
            angle.add(params.element)
            params.element += mainWidth.element
            mainHeight.element = maxOf(a = mainHeight.element, b = cursor.element)
            flags.clear()
            cursor.element = 0
            mainWidth.element = 0
        }
    }

    override fun MeasureScope.measure(baseline: List<Measurable>, value: Constraints): MeasureResult {
        val wrapLines = ArrayList<List<Placeable>>()
        val wrapSx = ArrayList<Int>()
        val wrapCys = ArrayList<Int>()
        val totalW = Ref.IntRef()
        val totalH = Ref.IntRef()
        val linePlaceables = ArrayList<Placeable>()
        val curW = Ref.IntRef()
        val curH = Ref.IntRef()
        // Children get no minimum size and no height limit, only the parent's maximum width.
        val looseConstraints = Constraints(maxWidth = value.maxWidth)

        baseline.forEach {
            val p = it.measure(looseConstraints)
            // A child wraps only if the line already holds one, so an oversized child still gets a
            // line of its own. For example, with 8px spacing and maxWidth 100, widths 40, 40 and
            // 30 give running widths 40, then 88, then 126 > 100, so 30 starts line two.
            if (linePlaceables.isNotEmpty() && curW.element + Dp(hSpacing).roundToPx() + p.width > value.maxWidth) {
                flushLine(count = wrapLines, params = totalH, save = this, inner = vSpacing, flags = linePlaceables, sx = wrapSx, mainWidth = curH, angle = wrapCys, mainHeight = totalW, cursor = curW)
            }
            if (linePlaceables.isNotEmpty()) curW.element += Dp(hSpacing).roundToPx()
            linePlaceables.add(p)
            curW.element += p.width
            curH.element = maxOf(a = curH.element, b = p.height)
        }
        if (linePlaceables.isNotEmpty()) flushLine(count = wrapLines, params = totalH, save = this, inner = vSpacing, flags = linePlaceables, sx = wrapSx, mainWidth = curH, angle = wrapCys, mainHeight = totalW, cursor = curW)

        // An unbounded parent gets the widest line, but at least minWidth; otherwise the full
        // maxWidth is used.
        val w = if (value.maxWidth == Constraints.Infinity) maxOf(a = totalW.element, b = value.minWidth) else value.maxWidth
        return layout(
            w,
            maxOf(a = totalH.element, b = value.minHeight),
            placementBlock = ConsentState2(wrapLines, this, hSpacing, w, wrapCys)
        )
    }
}
