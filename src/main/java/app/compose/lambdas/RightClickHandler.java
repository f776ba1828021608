/*
 * Acts as a pointer input handler that chooses its work by variant. It either delegates to
 * RightClickGesturesKt.onRightClickDown or runs a PointerEventLambda, created with selector 0 or
 * 2, inside awaitPointerEventScope. In every branch the stored callback is passed along, and the
 * suspend result is mapped the same way.
 */
package app.compose.lambdas;

import app.compose.bridge.PointerEventLambda;

import androidx.compose.foundation.text.contextmenu.gestures.RightClickGesturesKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

public final class RightClickHandler implements PointerInputEventHandler {
    // Selects the branch taken in invoke.
    public final int variant;
    /**
     * The only callback held. Each branch hands it to the gesture helper or to the
     * PointerEventLambda it builds.
     */
    public final Function1 onRightClickDown;

    public RightClickHandler(Function1 onRightClickDown, int variant) {
        this.variant = variant;
        this.onRightClickDown = onRightClickDown;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation completion) {
        switch (this.variant) {
            case 0:
                {
                    Object result = RightClickGesturesKt.onRightClickDown(scope, this.onRightClickDown, completion);
                    // Returning COROUTINE_SUSPENDED unchanged lets the calling coroutine suspend.
                    // Any other completed result is replaced with Unit.INSTANCE.
                    return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
                }
            case 1:
                {
                    // Here the PointerEventLambda gets selector 0 and a null third argument. The
                    // default branch builds it the same way but with selector 2.
                    Object result = scope.awaitPointerEventScope(new PointerEventLambda(0, this.onRightClickDown, null), completion);
                    return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
                }
            default:
                {
                    // This is set before the event scope starts, so the handler also receives
                    // events that land in children extending outside this node's bounds, from the
                    // first event onward.
                    scope.setInterceptOutOfBoundsChildEvents(true);
                    Object result = scope.awaitPointerEventScope(new PointerEventLambda(2, this.onRightClickDown, null), completion);
                    return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
                }
        }
    }
}
