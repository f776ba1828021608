/*
 * Finds the index of the carousel page at the current scroll position. It adds the left content
 * padding in pixels to the scroll offset, divides by the pixel width of one item plus its spacing,
 * and clamps the result to the item range.
 */
package app.carousel2;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class PageIndexCalculator implements Function0 {
    public final ScrollState scrollState;
    public final Density density;
    public final int itemCount;
    public final float itemWidth;
    public final float itemSpacing;
    public final PaddingValues contentPadding;

    public PageIndexCalculator(ScrollState scrollState, Density density, int itemCount, float itemWidth, float itemSpacing, PaddingValues contentPadding) {
        this.scrollState = scrollState;
        this.density = density;
        this.itemCount = itemCount;
        this.itemWidth = itemWidth;
        this.itemSpacing = itemSpacing;
        this.contentPadding = contentPadding;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ScrollState scrollState = this.scrollState;
        // Example at density 2: scroll 500 px, left padding 16 dp = 32 px, and item 100 dp plus 8
        // dp spacing = 216 px give 532/216 ≈ 2.46, which truncates to 2. itemCount must be at
        // least 1, because coerceIn throws when the upper bound is below the lower.
        return Integer.valueOf(RangesKt.coerceIn((int) ((scrollState.getValue() + this.density.toPx_0680j_4(this.contentPadding.calculateLeftPadding_u2uoSUM(LayoutDirection.Ltr))) / this.density.toPx_0680j_4(Dp.constructor_impl(this.itemWidth + this.itemSpacing))), 0, this.itemCount - 1));
    }
}
