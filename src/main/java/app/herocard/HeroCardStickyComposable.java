/*
 * Re-runs one of five small hero card composables that take only the card. It passes the saved
 * changed flags, with the lowest bit set, through updateChangedFlags. $arg and the flags are fixed
 * at construction, and the Composer comes from invoke's first argument.
 */
package app.herocard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alviren.mclaren.domain.feed.model.FeedItem;
import com.alviren.mclaren.presentation.feed.herocard.HeroCardBottomContentKt;
import com.alviren.mclaren.presentation.feed.herocard.LiveStickyHeaderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposes one of the hero card metadata parts; $arg selects which.
public final class HeroCardStickyComposable implements Function2 {
    public final int $$changed;
    public final int $arg;
    public final FeedItem.HeroCard $heroCard;

    /**
     * The last int is $arg and the middle one is the changed flags. Swapping them would pick the
     * wrong part and send wrong flags.
     */
    public HeroCardStickyComposable(FeedItem.HeroCard heroCard, int i, int i2) {
        this.$arg = i2;
        this.$heroCard = heroCard;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$arg;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // 0 draws the hero card metadata, 1 the default metadata, 2 the live session metadata, 3
        // the build-up metadata, and any other value the live header title.
        switch (i) {
            case 0:
                // The flags are worked out again on every invoke from the same saved value, so
                // repeated recompositions send the callee the same flags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                HeroCardBottomContentKt.heroCardMetadata(this.$heroCard, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                HeroCardBottomContentKt.defaultMetadata(this.$heroCard, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                HeroCardBottomContentKt.sessionLiveMetadata(this.$heroCard, composer, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                HeroCardBottomContentKt.sessionBuildupMetadata(this.$heroCard, composer, updateChangedFlags4);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                LiveStickyHeaderKt.LiveHeaderTitle(this.$heroCard, composer, updateChangedFlags5);
                return Unit.INSTANCE;
        }
    }
}
