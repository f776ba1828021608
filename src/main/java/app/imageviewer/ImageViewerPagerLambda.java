/*
 * Captures a ViewerMainContent call so Compose can rerun it. It stores the images and thumbnails,
 * the controls flag, pager and viewer state, the zoom limits, the coroutine scope, the dismiss
 * callback, the modifier and a changed mask. Each invoke forwards all of them in constructor order
 * with the mask's bit 0 forced on.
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
import kotlinx.coroutines.CoroutineScope;

public final class ImageViewerPagerLambda implements Function2 {
    public final ImmutableList $images;
    public final ImmutableList $thumbnails;
    public final boolean $showControls$delegate;
    public final PagerState $pagerState;
    public final ImageViewerState $viewerState;
    /**
     * Lower zoom bound, passed straight through; this class does not check it against maxScale.
     */
    public final float $minScale;
    public final float $maxScale;
    /**
     * Scope forwarded for coroutine work started inside the main content.
     */
    public final CoroutineScope $scope;
    public final Function0 $onDismiss;
    public final Modifier $modifier;
    public final int $$changed;

    /**
     * The parameter order matches the ViewerMainContent call in invoke, except that the composer
     * is inserted before the mask.
     */
    public ImageViewerPagerLambda(ImmutableList images, ImmutableList thumbnails, boolean showControls, PagerState pagerState, ImageViewerState viewerState, float minScale, float maxScale, CoroutineScope scope, Function0 onDismiss, Modifier modifier, int changed) {
        this.$images = images;
        this.$thumbnails = thumbnails;
        this.$showControls$delegate = showControls;
        this.$pagerState = pagerState;
        this.$viewerState = viewerState;
        this.$minScale = minScale;
        this.$maxScale = maxScale;
        this.$scope = scope;
        this.$onDismiss = onDismiss;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        // A stored mask of 16, for example, arrives as updateChangedFlags(17).
        FullScreenImageViewerKt.ViewerMainContent(
                this.$images,
                this.$thumbnails,
                this.$showControls$delegate,
                this.$pagerState,
                this.$viewerState,
                this.$minScale,
                this.$maxScale,
                this.$scope,
                this.$onDismiss,
                this.$modifier,
                composer2,
                RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
