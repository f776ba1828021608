/*
 * Measures each child with the incoming constraints and sizes the layout to the widest width and
 * tallest height among them. It then hands the measured children to a PlaceableAction of kind 0,
 * which places each one at the origin.
 */
package app.compose.bridge

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/** A [MeasurePolicy] that sizes the layout to the maximum of every child's measured width/height. */
object MaxSizeMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val placeables = ArrayList<Any?>(measurables.size)
        var w = 0
        var h = 0
        var i = 0
        val n = measurables.size
        while (i < n) {
            val p = measurables[i].measure(constraints)
            // Children of 40x10 and 20x30 give a 40x30 layout. With no children, both sizes stay
            // 0.
            w = maxOf(w, p.width)
            h = maxOf(h, p.height)
            placeables.add(p)
            i++
        }
        return layout(w, h, placementBlock = PlaceableAction(placeables, 0) as Placeable.PlacementScope.() -> Unit)
    }
}
