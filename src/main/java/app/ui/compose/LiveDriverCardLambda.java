/*
 * Re-invokes one of three composables that take an int value plus changed flags, chosen by
 * caseIndex: 0 runs ProductGridShimmer, 1 runs LiveDriverPosition, and any other value runs
 * PitInfo. Each passes value unchanged and passes changedFlags with bit 0 set through
 * updateChangedFlags.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alviren.mclaren.presentation.features.race_centre.components.header.live.LiveDriverCardKt;
import com.alviren.mclaren.presentation.features.shop.ShopShimmerLoaderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LiveDriverCardLambda implements Function2 {
    public final int caseIndex;
    public final int changedFlags;
    public final int value;

    /**
     * Unlike the dispatch classes with unnamed parameters, the argument names here match the
     * fields they fill.
     */
    public LiveDriverCardLambda(int value, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.value = value;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        int i2 = this.changedFlags;
        int i3 = this.value;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        // Both arguments are cast before the switch, so a non-Composer first argument fails in
        // every branch.
        switch (i) {
            case 0:
                // Case 0 never unboxes num, so a null second argument fails only in cases 1 and
                // the default.
                ShopShimmerLoaderKt.ProductGridShimmer(i3, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                LiveDriverCardKt.LiveDriverPosition(i3, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            default:
                num.intValue();
                LiveDriverCardKt.PitInfo(i3, composer, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
        }
    }
}
