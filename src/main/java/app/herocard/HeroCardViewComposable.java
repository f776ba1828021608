/*
 * Re-runs one of three full hero card views with the changed and defaultFlags values saved from
 * the first call. Each view gets the card, a Modifier, a HeroCardDisplayState and the action
 * callback. The first constructor takes the selector directly, while the second fixes it at 2 and
 * takes its arguments in the order GPHero uses them.
 */
package app.herocard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.alviren.mclaren.domain.feed.model.FeedItem;
import com.alviren.mclaren.domain.feed.model.HeroCardDisplayState;
import com.alviren.mclaren.presentation.feed.herocard.HeroCardViewKt;
import com.alviren.mclaren.presentation.feed.racing.RacingHeroViewKt;
import com.alviren.mclaren.presentation.feed.racing.gp.GPHeroKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposes one of the hero card views; selector selects which.
public final class HeroCardViewComposable implements Function2 {
    public final int changed;
    public final int defaultFlags;
    public final int selector;
    public final FeedItem.HeroCard heroCard;
    /**
     * Passed to every view as its HeroCardDisplayState argument, whatever state the caller
     * supplied.
     */
    public final HeroCardDisplayState normalState;
    public final Function1 onAction;
    public final Modifier modifier;

    /**
     * Argument order matches HeroCardView and RacingHeroView: card, modifier, state, callback.
     */
    public HeroCardViewComposable(FeedItem.HeroCard heroCard, Modifier modifier, HeroCardDisplayState heroCardDisplayState, Function1 onAction, int changed, int defaultFlags, int selector) {
        this.selector = selector;
        this.heroCard = heroCard;
        this.modifier = modifier;
        this.normalState = heroCardDisplayState;
        this.onAction = onAction;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * This form always reaches the GPHero branch. Selector values other than 0 or 1 from the first
     * constructor reach it too.
     */
    public HeroCardViewComposable(FeedItem.HeroCard heroCard, Function1 onAction, Modifier modifier, HeroCardDisplayState heroCardDisplayState, int changed, int defaultFlags) {
        this.selector = 2;
        this.heroCard = heroCard;
        this.onAction = onAction;
        this.modifier = modifier;
        this.normalState = heroCardDisplayState;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // 0 draws the general hero card view, 1 the racing hero view, and any other value GPHero.
        switch (this.selector) {
            case 0:
                // The force bit is set, and defaultFlags is passed unchanged so parameters defaulted
                // in the first call are defaulted again.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                HeroCardViewKt.HeroCardView(this.heroCard, this.modifier, this.normalState, this.onAction, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RacingHeroViewKt.RacingHeroView(this.heroCard, this.modifier, this.normalState, this.onAction, composer, updateChangedFlags2, this.defaultFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // GPHero gets the same values as the other two views but takes the callback before
                // the modifier, so an edit here must follow its own parameter order.
                GPHeroKt.GPHero(this.heroCard, this.onAction, this.modifier, this.normalState, composer, updateChangedFlags3, this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
