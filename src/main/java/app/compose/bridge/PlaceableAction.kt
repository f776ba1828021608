/*
 * Acts either as a placement block or as a string collector over one shared list. Kinds 0 and 2
 * cast each item to Placeable and place it at offset zero, and kind 1 lets each MeasuredPage place
 * itself in the scope. Any other kind appends its argument, which must be a String, to the list.
 */
package app.compose.bridge

import androidx.compose.foundation.pager.MeasuredPage
import androidx.compose.ui.layout.Placeable

/**
 * `(Placeable.PlacementScope) -> Unit` action that places a list of pre-measured [Placeable]s
 * (or [MeasuredPage]s in kind 1); kinds 3 and up instead add the given string to the list.
 */
class PlaceableAction(val items: ArrayList<Any?>, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as Placeable.PlacementScope
                var j = 0
                val n = items.size
                while (j < n) {
                    with(scope) { (items[j] as Placeable).place(0, 0) }
                    j++
                }
            }
            1 -> {
                val scope = p1 as Placeable.PlacementScope
                var j = 0
                val n = items.size
                while (j < n) {
                    (items[j] as MeasuredPage).place(scope)
                    j++
                }
            }
            2 -> {
                val scope = p1 as Placeable.PlacementScope
                var j = 0
                val n = items.size
                while (j < n) {
                    // placeRelative mirrors x in right-to-left layouts, so there the items sit
                    // against the right edge, while kind 0 always keeps them at the left.
                    with(scope) { (items[j] as Placeable).placeRelative(0, 0) }
                    j++
                }
            }
            3 -> items.add(p1 as String)
            else -> items.add(p1 as String)
        }
        return Unit
    }
}
