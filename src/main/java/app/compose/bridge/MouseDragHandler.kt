/*
 * Adapts a mouse selection observer to a pointer-change callback: each change's position goes to
 * onDrag with the fixed adjustment, and both kind values take the same steps.
 */
package app.compose.bridge

import androidx.compose.foundation.text.selection.MouseSelectionObserver
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.jvm.internal.Ref

class MouseDragHandler(
    val observer: MouseSelectionObserver,
    val adjustment: SelectionAdjustment,
    val dragged: Ref.BooleanRef,
    val kind: Int,
) : Function1<PointerInputChange, Unit> {
    override fun invoke(change: PointerInputChange) {
        when (kind) {
            0 -> {
                val pos = change.position
                // Only an accepted drag consumes the change and sets the shared dragged flag,
                // which is never cleared here; a rejected drag leaves both the change and the flag
                // untouched.
                if (observer.onDrag(pos, adjustment)) {
                    change.consume()
                    dragged.element = true
                }
            }
            else -> {
                val pos = change.position
                if (observer.onDrag(pos, adjustment)) {
                    change.consume()
                    dragged.element = true
                }
            }
        }
    }
}
