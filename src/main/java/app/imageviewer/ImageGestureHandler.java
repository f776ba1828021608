/*
 * Adapts a fixed set of gesture settings to Compose's pointer-input handler interface. Each time
 * pointer input starts, invoke hands the scope, together with the viewer state, dismiss threshold,
 * coroutine scope, end callback and maximum scale, to handleImageGestures.
 */
package app.imageviewer;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import com.alviren.mclaren.presentation.shared.fullscreenimage.GestureUtilsKt;
import com.alviren.mclaren.presentation.shared.fullscreenimage.ImageViewerState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class ImageGestureHandler implements PointerInputEventHandler {
    public final ImageViewerState viewerState;
    /**
     * Drag distance in pixels, passed as is to handleImageGestures, which decides what it means
     * for dismissal.
     */
    public final float dragDismissThresholdPx;
    public final CoroutineScope scope;
    public final Function0 onGestureEnd;
    /**
     * Upper zoom limit, forwarded as the final gesture argument.
     */
    public final float maxScale;

    public ImageGestureHandler(ImageViewerState viewerState, float dragDismissThresholdPx, CoroutineScope scope, Function0 onGestureEnd, float maxScale) {
        this.viewerState = viewerState;
        this.dragDismissThresholdPx = dragDismissThresholdPx;
        this.scope = scope;
        this.onGestureEnd = onGestureEnd;
        this.maxScale = maxScale;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        Object objHandleImageGestures = GestureUtilsKt.handleImageGestures(
                pointerInputScope,
                this.viewerState,
                this.dragDismissThresholdPx,
                this.scope,
                this.onGestureEnd,
                this.maxScale,
                continuation
        );
        // If the gesture loop suspended, the suspension marker is passed back so the coroutine
        // machinery resumes it later. Any completed result is replaced with Unit.
        return objHandleImageGestures == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objHandleImageGestures : Unit.INSTANCE;
    }
}
