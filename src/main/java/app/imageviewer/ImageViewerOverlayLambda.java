/*
 * Captures a ViewerThumbnailFooter call so Compose can run it again with a fresh Composer. The
 * controls flag, image list, pager state and coroutine scope are stored at construction and passed
 * in that order on every invoke.
 */
package app.imageviewer;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alviren.mclaren.presentation.shared.fullscreenimage.FullScreenImageViewerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.coroutines.CoroutineScope;

public final class ImageViewerOverlayLambda implements Function2 {
    public final int $$changed;
    /**
     * The coroutine scope is handed to the footer, which uses it for any launched work; this class
     * never uses the scope itself.
     */
    public final CoroutineScope $scope;
    public final PagerState $pagerState;
    public final ImmutableList $images;
    public final boolean $showControls$delegate;
    // Call-site selector; every branch restarts the same composable.
    public final int $$changed0;

    /**
     * The final argument selects the branch, and the one before it is the changed mask. Callers
     * must keep that order.
     */
    public ImageViewerOverlayLambda(boolean showControls, ImmutableList images, PagerState pagerState, CoroutineScope scope, int changed, int changed0) {
        this.$$changed0 = changed0;
        this.$showControls$delegate = showControls;
        this.$images = images;
        this.$pagerState = pagerState;
        this.$scope = scope;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Both branches cast the composer separately, so the branch choice does not affect which
        // arguments reach the footer.
        switch (this.$$changed0) {
            case 0: {
                Composer $composer = (Composer) composer;
                ((Integer) changed).intValue();
                // Bit 0 is set before the restart adjustment; a stored 2 becomes
                // updateChangedFlags(3).
                int $changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FullScreenImageViewerKt.ViewerThumbnailFooter(this.$showControls$delegate, this.$images, this.$pagerState, this.$scope, $composer, $changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer2 = (Composer) composer;
                ((Integer) changed).intValue();
                int $changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FullScreenImageViewerKt.ViewerThumbnailFooter(this.$showControls$delegate, this.$images, this.$pagerState, this.$scope, $composer2, $changed2);
                return Unit.INSTANCE;
            }
        }
    }
}
