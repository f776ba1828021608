/*
 * Three-argument function that forwards one of its arguments to a one-argument callback and
 * returns Unit. With kind 0 it forwards the position of the second argument, a pointer change.
 * With any other kind it forwards the first argument as a throwable.
 */
package app.gestures;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class PointerDragHandler implements Function3 {
    public final Function1 callback;
    // 0 forwards the pointer position, anything else forwards a throwable.
    public final int kind;

    public PointerDragHandler(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                PointerInputChange pointerInputChange = (PointerInputChange) obj;
                PointerInputChange change = (PointerInputChange) obj2;
                Offset offset = (Offset) obj3;
                float f = DragGestureDetectorKt.a;
                // The position is read from the second argument and boxed from its packed long
                // form before the callback receives it, so a pointer at (12, 40) arrives as
                // Offset(12, 40).
                this.callback.invoke(Offset.box_impl(change.getPosition_F1C5BW0()));
                return Unit.INSTANCE;
            default:
                Throwable throwable = (Throwable) obj;
                CoroutineContext context = (CoroutineContext) obj3;
                AtomicIntegerFieldUpdater updater = CancellableContinuationImpl.c;
                // The first argument is cast to Throwable and the third to CoroutineContext before
                // the callback runs. An argument of the wrong type therefore throws
                // ClassCastException and the callback is never reached.
                this.callback.invoke(throwable);
                return Unit.INSTANCE;
        }
    }
}
