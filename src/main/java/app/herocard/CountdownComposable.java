/*
 * Re-runs one of two countdown composables for a recomposition, using the countdown and the
 * changed flags saved from the first call. invoke takes the Composer from its first argument and
 * ignores the int second argument. It passes the saved flags, with the lowest bit set, through
 * updateChangedFlags, so the callee runs even if its inputs look unchanged.
 */
package app.herocard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alviren.mclaren.domain.feed.model.Countdown;
import com.alviren.mclaren.presentation.features.race_centre.components.header.upcoming.UpcomingHeaderContentKt;
import com.alviren.mclaren.presentation.feed.herocard.StickyCountdownComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposes one of the countdown composables; $arg selects which.
public final class CountdownComposable implements Function2 {
    public final int $$changed;
    public final int $arg;
    public final Countdown $countdown;

    public CountdownComposable(Countdown countdown, int i, int i2) {
        this.$arg = i2;
        this.$countdown = countdown;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // $arg 0 draws the sticky countdown text. Any other value, negative ones included, draws
        // the upcoming header countdown row.
        switch (this.$arg) {
            case 0:
                StickyCountdownComponentsKt.CountdownText(this.$countdown, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                float f = UpcomingHeaderContentKt.UnitLabelSpacing;
                UpcomingHeaderContentKt.CountdownRow(this.$countdown, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
