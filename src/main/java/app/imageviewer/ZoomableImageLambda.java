/*
 * Captures a ZoomableImage call so Compose can replay it with a new Composer. The image, viewer
 * state, scale bounds, scope, reset callback and changed mask are stored once, then forwarded on
 * each invoke.
 */
package app.imageviewer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alviren.mclaren.domain.common.model.Image;
import com.alviren.mclaren.presentation.shared.fullscreenimage.ImageViewerState;
import com.alviren.mclaren.presentation.shared.fullscreenimage.ZoomableImageKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ZoomableImageLambda implements Function2 {
    public final Image image;
    public final ImageViewerState viewerState;
    public final float minScale;
    public final float maxScale;
    public final CoroutineScope scope;
    /**
     * Forwarded as is; when it runs is decided inside ZoomableImage.
     */
    public final Function0 onReset;
    /**
     * Changed mask of the original call; only invoke adjusts it.
     */
    public final int changed;

    public ZoomableImageLambda(Image image, ImageViewerState viewerState, float minScale, float maxScale, CoroutineScope scope, Function0 onReset, int changed) {
        this.image = image;
        this.viewerState = viewerState;
        this.minScale = minScale;
        this.maxScale = maxScale;
        this.scope = scope;
        this.onReset = onReset;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // ORing 1 forces bit 0 on, so a stored 0 reaches updateChangedFlags as 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ZoomableImageKt.ZoomableImage(
                this.image,
                this.viewerState,
                this.minScale,
                this.maxScale,
                this.scope,
                this.onReset,
                composer,
                updateChangedFlags
        );
        return Unit.INSTANCE;
    }
}
