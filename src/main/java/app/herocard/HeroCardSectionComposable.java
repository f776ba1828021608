/*
 * Re-runs one of three hero card sections that take the card, the action callback and a Modifier,
 * using the changed and defaultFlags values saved from the first call. invoke casts its first
 * argument to Composer and ignores the int second argument. It passes changed, with the lowest bit
 * set, through updateChangedFlags, while defaultFlags goes to the callee unchanged.
 */
package app.herocard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.alviren.mclaren.domain.feed.model.FeedItem;
import com.alviren.mclaren.presentation.feed.herocard.HeroCardBottomContentKt;
import com.alviren.mclaren.presentation.feed.racing.RacingHeroViewKt;
import com.alviren.mclaren.presentation.feed.racing.schedule.ScheduleHeroKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recomposes one of several hero card sections; selector selects which.
public final class HeroCardSectionComposable implements Function2 {
    public final int changed;
    /**
     * Marks which optional parameters were left to their defaults in the first call. Passing it
     * back lets the callee apply the same defaults again.
     */
    public final int defaultFlags;
    public final int selector;
    public final FeedItem.HeroCard heroCard;
    public final Function1 onAction;
    public final Modifier modifier;

    public HeroCardSectionComposable(FeedItem.HeroCard heroCard, Function1 onAction, Modifier modifier, int changed, int defaultFlags, int selector) {
        this.selector = selector;
        this.heroCard = heroCard;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // 0 draws the bottom content, 1 the racing hero data, and any other value the schedule
        // hero. Every branch repeats the same cast and flag steps before its own call.
        switch (this.selector) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // For example, a saved changed of 0 sends the callee updateChangedFlags(1), which
                // forces it to run even when the card and callback look unchanged.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                HeroCardBottomContentKt.HeroCardBottomContent(this.heroCard, this.onAction, this.modifier, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                RacingHeroViewKt.RacingHeroData(this.heroCard, this.onAction, this.modifier, composer2, updateChangedFlags2, this.defaultFlags);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ScheduleHeroKt.ScheduleHero(this.heroCard, this.onAction, this.modifier, composer3, updateChangedFlags3, this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
