/*
 * Compares two values in the way kind fixes, casting both arguments to that kind's type, so a
 * mismatch throws ClassCastException. Kind 0 orders SortEntry by order and kind 1 by weight. Kind
 * 2 orders LayoutNodes by zIndex, then placeOrder. Kind 3 puts the newest Files first, and any
 * other kind orders Crashlytics custom attributes by key.
 */
package app.sorting

import androidx.compose.ui.node.LayoutNode
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import java.io.File

// kind picks the compared element type and its ordering.
internal class SortComparator(val kind: Int) : Comparator<Any?> {

    override fun compare(a: Any?, b: Any?): Int {
        return when (kind) {
            0 -> {
                val endDate = a as SortEntry
                val itemToConsume = b as SortEntry
                endDate.order - itemToConsume.order
            }

            1 -> {
                val x = a as SortEntry
                val y = b as SortEntry
                x.weight.compareTo(y.weight)
            }

            2 -> {
                val node1 = a as LayoutNode
                val node2 = b as LayoutNode

                // When zIndex is equal, placeOrder decides: two nodes at 0f with placeOrder 1 and
                // 4 give a negative result.
                if (node1.measurePassDelegate.zIndex == node2.measurePassDelegate.zIndex)
                    return node1.placeOrder.compareTo(node2.placeOrder)
                node1.measurePassDelegate.zIndex.compareTo(node2.measurePassDelegate.zIndex)


            }

            // The operands are swapped, so a file modified at 2000 ms sorts before one modified at
            // 1000 ms.
            3 -> {
                (b as File).lastModified().compareTo((a as File).lastModified())
            }

            else -> {
                val endDate = a as CrashlyticsReport.CustomAttribute
                val itemToConsume = b as CrashlyticsReport.CustomAttribute
                endDate.key.compareTo(itemToConsume.key)
            }
        }
    }
}
