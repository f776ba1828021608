/*
 * Acts as the content body that wraps ImageViewerContent in Compose's skip and trace handling. On
 * each invoke it decides from the incoming changed mask whether to run or skip. When it runs, it
 * turns the captured thumbnail list into an ImmutableList and passes it, with the images, pager
 * and viewer state, dismiss callback and modifier, to ImageViewerContent.
 */
package app.imageviewer;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import com.alviren.mclaren.presentation.shared.fullscreenimage.FullScreenImageViewerKt;
import com.alviren.mclaren.presentation.shared.fullscreenimage.ImageViewerState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;

public final class ImageViewerContentLambda implements Function2 {
    public final ImmutableList $images;
    /**
     * Kept as a plain List; invoke converts it each time the body runs.
     */
    public final List $thumbnails;
    public final boolean $showControls$delegate;
    public final PagerState $pagerState;
    public final ImageViewerState $viewerState;
    public final Function0 $onDismiss;
    public final Modifier $modifier;

    public ImageViewerContentLambda(ImmutableList immutableList, List list, boolean showControls, PagerState pagerState, ImageViewerState imageViewerState, Function0 function0, Modifier modifier) {
        this.$images = immutableList;
        this.$thumbnails = list;
        this.$showControls$delegate = showControls;
        this.$pagerState = pagerState;
        this.$viewerState = imageViewerState;
        this.$onDismiss = function0;
        this.$modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        final Composer composer2 = (Composer) composer;
        int intValue = (Integer) changed;
        // The first argument is false only when the low two bits equal binary 10. A mask of 2
        // gives false with bit 0 clear, and a mask of 3 gives true with bit 0 set. If
        // shouldExecute returns false, the else branch skips the group.
        if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Start and end events are emitted only while tracing is on, so traceEventEnd below is
            // called only when a matching start was recorded.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1750899059, intValue, -1, "com.alviren.mclaren.presentation.shared.fullscreenimage.FullScreenImageViewer.<anonymous> (FullScreenImageViewer.kt:109)");
            }
            // The conversion happens inside the run branch, so it costs nothing when the body is
            // skipped.
            ImmutableList thumbnails = ExtensionsKt.toImmutableList(this.$thumbnails);
            // The child receives 0 as its changed mask rather than a value derived from intValue.
            FullScreenImageViewerKt.ImageViewerContent(
                    this.$images,
                    thumbnails,
                    this.$showControls$delegate,
                    this.$pagerState,
                    this.$viewerState,
                    this.$onDismiss,
                    this.$modifier,
                    composer2,
                    0
            );
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping moves the composer past the whole group, so ImageViewerContent keeps its
            // previous output.
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
