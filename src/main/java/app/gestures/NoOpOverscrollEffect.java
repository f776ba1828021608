/*
 * Overscroll effect that adds no visual effect of its own. Scroll deltas and fling velocities are
 * handed in full to the supplied callbacks, and their results are passed back unchanged.
 * isInProgress is always false, and getNode builds a new node on every call.
 */
package app.gestures;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.ScrollableDefaults$NoOpOverscrollEffect$node$1;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.unit.Velocity;

import app.coroutines.CoroutineIntrinsics;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NoOpOverscrollEffect implements OverscrollEffect {
    public static final NoOpOverscrollEffect INSTANCE = new NoOpOverscrollEffect();

    @Override // androidx.compose.foundation.OverscrollEffect
    public final Object applyToFling_BMRW4eQ(long j, Function2 function2, Continuation continuation) {
        // The fling callback receives the whole velocity. If it suspends, the marker is passed up
        // so the caller waits for it; otherwise Unit is returned.
        Object invoke = function2.invoke(Velocity.box_impl(j), continuation);
        if (invoke == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
            return invoke;
        }
        return Unit.INSTANCE;
    }

    @Override // androidx.compose.foundation.OverscrollEffect
    public final long applyToScroll_Rhakbz0(long j, int i, Function1 function1) {
        // The scroll callback receives the whole delta, and the offset it returns is unboxed and
        // returned as is. The source argument i is not consulted.
        return ((Offset) function1.invoke(Offset.box_impl(j))).unbox_impl();
    }

    @Override // androidx.compose.foundation.OverscrollEffect
    public final DelegatableNode getNode() {
        return new ScrollableDefaults$NoOpOverscrollEffect$node$1();
    }

    @Override // androidx.compose.foundation.OverscrollEffect
    public final boolean isInProgress() {
        return false;
    }
}
