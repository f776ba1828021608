/*
 * Captures the arguments of a ViewerPageChangeReset call so Compose can rerun it: the controls
 * flag, the pager state and the image list. The flag is copied as a boolean at construction, so a
 * replay sees the value from that moment rather than a live read.
 */
package app.imageviewer;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alviren.mclaren.presentation.shared.fullscreenimage.FullScreenImageViewerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

public final class ImagePagerLambda implements Function2 {
    /**
     * A snapshot of the controls flag, not a state object, so later changes reach a replay only
     * through a new instance.
     */
    public final boolean $showControls$delegate;
    public final PagerState $pagerState;
    public final ImmutableList $images;
    public final int $$changed;
    // Call-site selector; every branch restarts the same composable.
    public final int $$changed0;

    /**
     * Parameter i becomes the changed mask and i2 becomes the selector. Swapping them would mix up
     * the flags and the branch choice.
     */
    public ImagePagerLambda(boolean showControls, PagerState pagerState, ImmutableList images, int i, int i2) {
        this.$$changed0 = i2;
        this.$showControls$delegate = showControls;
        this.$pagerState = pagerState;
        this.$images = images;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        // The composer is cast before the switch, so the cast happens on both branches.
        int i = this.$$changed0;
        Composer composer = (Composer) obj;
        ((Integer) num).intValue();
        switch (i) {
            case 0: {
                // Bit 0 is forced on before the restart adjustment. A stored 0, for example, is
                // passed as updateChangedFlags(1).
                int $changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                boolean showControls = this.$showControls$delegate;
                PagerState pagerState = this.$pagerState;
                ImmutableList images = this.$images;
                FullScreenImageViewerKt.ViewerPageChangeReset(showControls, pagerState, images, composer, $changed);
                return Unit.INSTANCE;
            }
            default: {
                int i2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                boolean z = this.$showControls$delegate;
                PagerState pagerState2 = this.$pagerState;
                ImmutableList images2 = this.$images;
                FullScreenImageViewerKt.ViewerPageChangeReset(z, pagerState2, images2, composer, i2);
                return Unit.INSTANCE;
            }
        }
    }
}
