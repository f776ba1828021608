/*
 * Re-invokes one of six Modifier-taking composables chosen by caseIndex, passing the stored
 * modifier and the stored changed flags with bit 0 set through updateChangedFlags. The Composer
 * comes from the first argument, and the second is unboxed but its value unused.
 */
package app.ui.compose;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.alviren.mclaren.presentation.features.shop.ShopShimmerLoaderKt;
import com.alviren.mclaren.presentation.feed.FeedShimmerLoaderKt;
import com.alviren.mclaren.presentation.feed.herocard.HeroCardBottomContentKt;
import com.alviren.mclaren.presentation.shared.video.VideoPlayerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierDispatchLambda implements Function2 {
    public final int caseIndex;
    public final int changedFlags;
    public final Modifier modifier;

    /**
     * The first int becomes changedFlags and the second becomes caseIndex, so (0, 4, m) runs case
     * 4 and lays out a Box with modifier m and updateChangedFlags(1).
     */
    public ModifierDispatchLambda(int i, int i2, Modifier modifier) {
        this.caseIndex = i2;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int caseIndex = this.caseIndex;
        int i = this.changedFlags;
        Modifier modifier = this.modifier;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        // Because num is unboxed in every branch, a null second argument throws before any
        // composable runs.
        switch (caseIndex) {
            case 0:
                num.intValue();
                ShopShimmerLoaderKt.ProductCardShimmer(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                FeedShimmerLoaderKt.initialLoadShimmer(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                FeedShimmerLoaderKt.paginationShimmer(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 3:
                num.intValue();
                VideoPlayerKt.PlayButton(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            case 4:
                num.intValue();
                // Box receives only the modifier, so it lays out no child content from here.
                BoxKt.Box(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
            default:
                num.intValue();
                // Any caseIndex other than 0 to 4 ends at metadataSeparator.
                HeroCardBottomContentKt.metadataSeparator(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
                return Unit.INSTANCE;
        }
    }
}
