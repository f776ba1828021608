/*
 * Wraps one packed long as a Function0 whose result depends on variant. It returns the value boxed
 * as an IntOffset, the raw value boxed as a Long, or a drag log message that formats the value as
 * an Offset.
 */
package app.compose.lambdas;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.IntOffset;

import kotlin.jvm.functions.Function0;

public final class DragLabelProvider implements Function0 {
    // Selects what invoke returns for the packed position.
    public final int variant;
    /**
     * The same 64 bits are read as an IntOffset in case 0 and as an Offset from case 2 onward.
     */
    public final long position;

    public DragLabelProvider(long position, int variant) {
        this.variant = variant;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return IntOffset.box_impl(this.position);
            case 1:
                // The long is autoboxed to a Long here, because invoke returns Object.
                return this.position;
            case 2:
                return "Mouse.onDrag " + Offset.toString_impl(this.position);
            case 3:
                return "Touch.onDrag at " + Offset.toString_impl(this.position);
            default:
                // Variant 4 and any value not matched above produce this long-press message.
                return "Touch.onDragStart after longPress at " + Offset.toString_impl(this.position);
        }
    }
}
