/*
 * Turns a callback into a Compose two-dimensional draggable state. dispatchRawDelta boxes each
 * packed offset and passes it to the callback. drag runs a new coroutine scope around a
 * DraggableDragCoroutine built from this state, the mutate priority and the caller's block. The
 * drag scope and mutator mutex are created once for each instance.
 */
package app.gestures;

import androidx.compose.foundation.MutatePriority;
import androidx.compose.foundation.MutatorMutex;
import androidx.compose.foundation.gestures.DefaultDraggable2DState$drag2DScope$1;
import androidx.compose.foundation.gestures.Draggable2DState;
import androidx.compose.ui.geometry.Offset;

import app.compose.bridge.DraggableDragCoroutine;
import app.coroutines.CoroutineIntrinsics;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScopeKt;

public final class Draggable2DStateImpl implements Draggable2DState {
    public final Function1 onDelta;
    public final DefaultDraggable2DState$drag2DScope$1 dragScope = new DefaultDraggable2DState$drag2DScope$1(this);
    public final MutatorMutex mutex = new MutatorMutex();

    public Draggable2DStateImpl(Function1 function1) {
        this.onDelta = function1;
    }

    @Override // androidx.compose.foundation.gestures.Draggable2DState
    public final void dispatchRawDelta_k_4lQ0M(long j) {
        // The offset arrives packed in a long and must be boxed before the generic Function1 can
        // accept it.
        this.onDelta.invoke(Offset.box_impl(j));
    }

    @Override // androidx.compose.foundation.gestures.Draggable2DState
    public final Object drag(MutatePriority mutatePriority, Function2 function2, Continuation continuation) {
        Object coroutineScope = CoroutineScopeKt.coroutineScope(new DraggableDragCoroutine(this, mutatePriority, function2, null, 16), continuation);
        // When the scope suspends, the suspension marker is passed up so the caller's continuation
        // resumes later; otherwise completion is reported as Unit.
        if (coroutineScope == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
            return coroutineScope;
        }
        return Unit.INSTANCE;
    }
}
