/*
 * Re-invokes the row-based carousel composable with a stored snapshot of its arguments, so Compose
 * can restart that call during recomposition. It matches the lazy-list version but carries a plain
 * scroll state and no enabled flag. The snapshot also holds the items, sizing, padding, slot and
 * item lambdas, the width calculator and two changed-flag words.
 */
package app.carousel2;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alviren.mclaren.toolkit.carousel.RowCarouselImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

import kotlinx.collections.immutable.ImmutableList;

public final class RowCarouselContent implements Function2 {
    public final ImmutableList items;
    public final float itemWidth;
    public final float itemSpacing;
    public final PaddingValues contentPadding;
    public final ScrollState scrollState;
    public final Function2 firstSlot;
    public final Function2 secondSlot;
    public final Function2 thirdSlot;
    public final Function4 itemContent;
    public final Function2 lastSlot;
    public final Function5 widthCalculator;
    /**
     * Only the first changed word receives the forced bit on restart; the second is passed on
     * normalized but otherwise as stored.
     */
    public final int changed;
    public final int changed1;

    public RowCarouselContent(ImmutableList items, float itemWidth, float itemSpacing, PaddingValues contentPadding, ScrollState scrollState, Function2 firstSlot, Function2 secondSlot, Function2 thirdSlot, Function4 itemContent, Function2 lastSlot, Function5 widthCalculator, int changed, int changed1) {
        this.items = items;
        this.itemWidth = itemWidth;
        this.itemSpacing = itemSpacing;
        this.contentPadding = contentPadding;
        this.scrollState = scrollState;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.thirdSlot = thirdSlot;
        this.itemContent = itemContent;
        this.lastSlot = lastSlot;
        this.widthCalculator = widthCalculator;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // OR-ing 1 forces the restarted body to run instead of being skipped, and
        // updateChangedFlags normalizes both words before the call.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        RowCarouselImplKt.RowCarouselImpl_oF9z3Og(this.items, this.itemWidth, this.itemSpacing, this.contentPadding, this.scrollState, this.firstSlot, this.secondSlot, this.thirdSlot, this.itemContent, this.lastSlot, this.widthCalculator, composer, updatedChanged, updatedChanged1);
        return Unit.INSTANCE;
    }
}
