/*
 * Runs one of eight pointer-input routines, picked by the kind number, against the object held in
 * target. They cover drag-and-drop start detection, draggable gestures, pager state, right-click
 * menus, stylus handwriting, overscroll, tap-and-press for clickables and text-field decoration.
 * Each branch casts target to the type its routine needs and hands over the PointerInputScope and
 * continuation, so the kind and target given to the constructor must agree.
 */
package app.draganddrop;

import app.compose.bridge.DraggableDragCoroutine;

import app.coroutines.ReceiverDispatchFunction;

import app.coroutines.SplashDismissCoroutine;

import androidx.compose.foundation.AndroidEdgeEffectOverscrollEffect;
import androidx.compose.foundation.ClickableNode;
import androidx.compose.foundation.draganddrop.DragAndDropSourceNode;
import androidx.compose.foundation.draganddrop.DragAndDropSourceNode$onAttach$1$1;
import androidx.compose.foundation.gestures.ForEachGestureKt;
import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.text.contextmenu.gestures.RightClickGesturesKt;
import androidx.compose.foundation.text.handwriting.StylusHandwritingNode;
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.ui.composables.EachGestureBlock;

import app.gestures.DragGestureNode;

import app.sessions.PagerSelectionEffect;

import app.club.state.ActivityLambda;

import app.contextmenu.TextContextMenuHandler;

import app.handwriting.StylusHandwritingGesture;

import app.intrinsics.CoroutineIntrinsics;

import app.effects.ShopLoadEffect;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScopeKt;

// Pointer input handler whose behaviour is selected by kind; target is the node or state it works on.
public final class PointerGestureHandler implements PointerInputEventHandler {

    /**
     * Untyped so one class can serve every branch; a type that doesn't match the kind fails with
     * ClassCastException when invoke runs, not at construction.
     */
    public final Object target;
    /**
     * Values 0 through 6 select specific branches; any other value falls to the text-field branch.
     */
    public final int kind;

    public PointerGestureHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        switch (kind) {
            case 0: {
                // Calls the node's own detectDragStart function, giving it a scope object built
                // from the pointer scope and the node itself.
                DragAndDropSourceNode dragAndDropSourceNode = (DragAndDropSourceNode) target;
                Object result = dragAndDropSourceNode.getDetectDragStart().invoke(new DragAndDropSourceNode$onAttach$1$1(pointerInputScope, dragAndDropSourceNode), continuation);
                // If the callee suspended, its COROUTINE_SUSPENDED marker is returned unchanged so
                // the caller suspends too; any other result means the routine finished and is
                // normalised to Unit. The same check closes every branch.
                return result == CoroutineIntrinsics.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            }
            case 1: {
                DragGestureNode dragGestureNode = (DragGestureNode) target;
                // A disabled drag node starts no detection at all; returning Unit ends this
                // pointer-input run at once.
                if (!dragGestureNode.enabled) return Unit.INSTANCE;
                // coroutineScope returns only once every child coroutine launched by the block has
                // completed, so the drag handling lasts exactly as long as this call.
                Object result = CoroutineScopeKt.coroutineScope(new DraggableDragCoroutine(pointerInputScope, dragGestureNode, null, 27), continuation);
                return result == CoroutineIntrinsics.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            }
            case 2: {
                Object result = CoroutineScopeKt.coroutineScope(new PagerSelectionEffect(pointerInputScope, (PagerState) target, null, 19), continuation);
                return result == CoroutineIntrinsics.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            }
            case 3: {
                // Listens for right-click presses and forwards them through a
                // ReceiverDispatchFunction built around the menu handler with selector 24.
                Object result = RightClickGesturesKt.onRightClickDown(pointerInputScope, new ReceiverDispatchFunction((TextContextMenuHandler) target, 24), continuation);
                return result == CoroutineIntrinsics.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            }
            case 4: {
                // awaitEachGesture runs its block once per gesture, looping until the coroutine is
                // cancelled.
                Object result = ForEachGestureKt.awaitEachGesture(pointerInputScope, new StylusHandwritingGesture((StylusHandwritingNode) target, null), continuation);
                return result == CoroutineIntrinsics.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            }
            case 5: {
                Object result = ForEachGestureKt.awaitEachGesture(pointerInputScope, new EachGestureBlock(3, (AndroidEdgeEffectOverscrollEffect) target, null), continuation);
                return result == CoroutineIntrinsics.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            }
            case 6: {
                ClickableNode clickableNode = (ClickableNode) target;
                // Both the press callback and the tap callback are bound to the same clickable
                // node.
                Object result = TapGestureDetectorKt.detectTapAndPress(pointerInputScope, new ShopLoadEffect(clickableNode, null, 0), new ActivityLambda(clickableNode, 26), continuation);
                return result == CoroutineIntrinsics.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            }
            default: {
                // Reached for every kind other than 0 to 6, so target must then be a
                // TextFieldDecoratorModifierNode.
                Object result = CoroutineScopeKt.coroutineScope(new SplashDismissCoroutine((TextFieldDecoratorModifierNode) target, pointerInputScope, null, 10), continuation);
                return result == CoroutineIntrinsics.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
            }
        }
    }
}
