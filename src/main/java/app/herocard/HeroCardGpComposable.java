/*
 * Re-runs one of three hero card composables that take the card and its action callback. It passes
 * the saved changed flags, with the lowest bit set, through updateChangedFlags. The callees take
 * the flags and the Composer first, then the card and the callback.
 */
package app.herocard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alviren.mclaren.domain.feed.model.FeedItem;
import com.alviren.mclaren.presentation.feed.herocard.HeroCardBottomContentKt;
import com.alviren.mclaren.presentation.feed.racing.gp.GPHeroKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposes a hero card part that takes an action callback; $arg selects which.
public final class HeroCardGpComposable implements Function2 {
    public final int $$changed;
    public final int $arg;
    public final FeedItem.HeroCard $card;
    public final Function1 $onAction;

    /**
     * This constructor fixes $arg at 0, the bottom button. The callback comes first here, while
     * the other constructor takes the card first and $arg last.
     */
    public HeroCardGpComposable(Function1 function1, FeedItem.HeroCard heroCard, int i) {
        this.$arg = 0;
        this.$onAction = function1;
        this.$card = heroCard;
        this.$$changed = i;
    }

    public HeroCardGpComposable(FeedItem.HeroCard heroCard, Function1 function1, int i, int i2) {
        this.$arg = i2;
        this.$card = heroCard;
        this.$onAction = function1;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$arg;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // 0 draws the bottom button, 1 the live session content, and any other value the session
        // review content.
        switch (i) {
            case 0:
                HeroCardBottomContentKt.bottomButton(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer, this.$card, this.$onAction);
                return Unit.INSTANCE;
            case 1:
                GPHeroKt.SessionLiveContent(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer, this.$card, this.$onAction);
                return Unit.INSTANCE;
            default:
                GPHeroKt.SessionReviewContent(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer, this.$card, this.$onAction);
                return Unit.INSTANCE;
        }
    }
}
