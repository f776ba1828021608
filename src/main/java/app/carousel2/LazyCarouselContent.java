/*
 * Re-invokes the lazy-list carousel composable with a stored snapshot of all its arguments, so
 * Compose can restart that call during recomposition without the original caller. The snapshot
 * holds the items, sizing, padding, enabled flag and list state. It also holds the slot and item
 * lambdas, the width calculator and two words of changed flags captured at creation.
 */
package app.carousel2;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alviren.mclaren.toolkit.carousel.LazyCarouselImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

import kotlinx.collections.immutable.ImmutableList;

public final class LazyCarouselContent implements Function2 {
    public final ImmutableList items;
    public final float itemWidth;
    public final float itemSpacing;
    public final PaddingValues contentPadding;
    public final boolean enabled;
    public final LazyListState listState;
    public final Function2 firstSlot;
    public final Function2 secondSlot;
    public final Function2 thirdSlot;
    public final Function4 itemContent;
    public final Function2 lastSlot;
    public final Function5 widthCalculator;
    /**
     * The two flag words are the caller's changed bitmasks. There are two words because the
     * carousel takes more parameters than one word can describe.
     */
    public final int changed;
    public final int changed1;

    public LazyCarouselContent(ImmutableList items, float itemWidth, float itemSpacing, PaddingValues contentPadding, boolean enabled, LazyListState listState, Function2 firstSlot, Function2 secondSlot, Function2 thirdSlot, Function4 itemContent, Function2 lastSlot, Function5 widthCalculator, int changed, int changed1) {
        this.items = items;
        this.itemWidth = itemWidth;
        this.itemSpacing = itemSpacing;
        this.contentPadding = contentPadding;
        this.enabled = enabled;
        this.listState = listState;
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
        // Setting the low bit of the first word forces the restarted body to run instead of being
        // skipped. updateChangedFlags then normalizes the per-parameter bits of both words before
        // they are passed on.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        LazyCarouselImplKt.LazyCarouselImpl_6blBNOA(this.items, this.itemWidth, this.itemSpacing, this.contentPadding, this.enabled, this.listState, this.firstSlot, this.secondSlot, this.thirdSlot, this.itemContent, this.lastSlot, this.widthCalculator, composer, updatedChanged, updatedChanged1);
        return Unit.INSTANCE;
    }
}
