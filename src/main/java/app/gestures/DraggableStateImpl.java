/*
 * Turns a callback into a Compose one-dimensional draggable state. dispatchRawDelta boxes each
 * float delta and passes it to the callback. drag runs a new coroutine scope around a
 * DraggableDragCoroutine built from this state, the mutate priority and the caller's block. The
 * drag scope and mutator mutex are created once for each instance.
 */
package app.gestures;

import androidx.compose.foundation.MutatePriority;
import androidx.compose.foundation.MutatorMutex;
import androidx.compose.foundation.gestures.DefaultDraggableState$dragScope$1;
import androidx.compose.foundation.gestures.DraggableState;

import app.compose.bridge.DraggableDragCoroutine;
import app.coroutines.CoroutineIntrinsics;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScopeKt;

public final class DraggableStateImpl implements DraggableState {
    public final Function1 onDelta;
    public final DefaultDraggableState$dragScope$1 dragScope = new DefaultDraggableState$dragScope$1(this);
    public final MutatorMutex mutex = new MutatorMutex();

    public DraggableStateImpl(Function1 function1) {
        this.onDelta = function1;
    }

    @Override // androidx.compose.foundation.gestures.DraggableState
    public final void dispatchRawDelta(float f) {
        // Each raw delta is boxed as a Float before the callback receives it, and the callback's
        // return value is ignored.
        this.onDelta.invoke(Float.valueOf(f));
    }

    @Override // androidx.compose.foundation.gestures.DraggableState
    public final Object drag(MutatePriority mutatePriority, Function2 function2, Continuation continuation) {
        Object coroutineScope = CoroutineScopeKt.coroutineScope(new DraggableDragCoroutine(this, mutatePriority, function2, null, 17), continuation);
        // When the scope suspends, the marker is returned so the caller resumes later; otherwise
        // Unit signals completion.
        if (coroutineScope == CoroutineIntrinsics.getCOROUTINE_SUSPENDED()) {
            return coroutineScope;
        }
        return Unit.INSTANCE;
    }
}
