/*
 * Captures one ImageViewerContent call so Compose can replay it with a new Composer. Unlike the
 * content body that calls the same function, it takes thumbnails already as an ImmutableList and
 * does no skip check or tracing. It forwards the stored changed mask after setting bit 0.
 */
package app.imageviewer;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.alviren.mclaren.presentation.shared.fullscreenimage.FullScreenImageViewerKt;
import com.alviren.mclaren.presentation.shared.fullscreenimage.ImageViewerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

public final class ImageViewerLambda implements Function2 {
    public final ImmutableList $images;
    /**
     * Already immutable, so invoke passes it on without any conversion.
     */
    public final ImmutableList $thumbnails;
    public final boolean $showControls$delegate;
    public final PagerState $pagerState;
    public final ImageViewerState $viewerState;
    public final Function0 $onDismiss;
    public final Modifier $modifier;
    /**
     * Changed mask of the original call, the only input here that invoke modifies.
     */
    public final int $$changed;

    public ImageViewerLambda(ImmutableList images, ImmutableList thumbnails, boolean showControls, PagerState pagerState, ImageViewerState viewerState, Function0 onDismiss, Modifier modifier, int changed) {
        this.$images = images;
        this.$thumbnails = thumbnails;
        this.$showControls$delegate = showControls;
        this.$pagerState = pagerState;
        this.$viewerState = viewerState;
        this.$onDismiss = onDismiss;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        // The last argument is the stored mask with bit 0 forced on and then adjusted by
        // updateChangedFlags. A stored 8, for example, is passed as updateChangedFlags(9).
        FullScreenImageViewerKt.ImageViewerContent(
            this.$images,
            this.$thumbnails,
            this.$showControls$delegate,
            this.$pagerState,
            this.$viewerState,
            this.$onDismiss,
            this.$modifier,
            composer2,
            RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1)
        );
        return Unit.INSTANCE;
    }
}
