/*
 * Holds the arguments of one BottomThumbnailStrip_TN_CM5M call so Compose can run that call again.
 * The constructor captures the images, current index, spacing, selection callback, modifier and
 * the two flag masks; each invoke replays the call with a fresh Composer and returns Unit.
 */
package app.imageviewer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.alviren.mclaren.presentation.shared.fullscreenimage.BottomThumbnailStripKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

public final class BottomThumbnailStripLambda implements Function2 {
    // Call-site selector; every branch restarts the same composable.
    public final int $$changed0;
    /**
     * Changed-flag mask from the original call, stored as given and adjusted only inside invoke.
     */
    public final int $$changed;
    /**
     * Default-argument mask, forwarded untouched so the strip applies the same defaults as on the
     * first call.
     */
    public final int $$default;
    public final ImmutableList $images;
    public final Modifier $modifier;
    public final Function1 $onSelect;
    public final int $currentIndex;
    public final float $thumbnailSpacing;

    /**
     * The last argument is the selector, not a flag mask; changed and defaults come just before
     * it.
     */
    public BottomThumbnailStripLambda(ImmutableList images, int currentIndex, float thumbnailSpacing, Function1 onSelect, Modifier modifier, int changed, int defaults, int selector) {
        this.$$changed0 = selector;
        this.$images = images;
        this.$currentIndex = currentIndex;
        this.$thumbnailSpacing = thumbnailSpacing;
        this.$onSelect = onSelect;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch(this.$$changed0) {
            case 0: {
                Composer composer2 = (Composer) composer;
                ((Integer) changed).intValue();
                // ORing in 1 makes sure bit 0 is set on the mask before updateChangedFlags adjusts
                // it for the restart. For example, a stored mask of 6 becomes 7.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                BottomThumbnailStripKt.BottomThumbnailStrip_TN_CM5M(this.$images, this.$currentIndex, this.$thumbnailSpacing, this.$onSelect, this.$modifier, composer2, updateChangedFlags, this.$$default);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) composer;
                ((Integer) changed).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                BottomThumbnailStripKt.BottomThumbnailStrip_TN_CM5M(this.$images, this.$currentIndex, this.$thumbnailSpacing, this.$onSelect, this.$modifier, composer2, updateChangedFlags, this.$$default);
                return Unit.INSTANCE;
            }
        }
    }
}
