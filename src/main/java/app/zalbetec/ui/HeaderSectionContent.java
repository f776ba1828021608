/*
 * Renders one text-driven header piece by passing a string and a modifier to one of seven
 * composables, chosen by the variant fixed at construction. The choices span the live and review
 * headers, the hero section and the schedule card. Each branch forwards the same stored changed
 * word with its low bit set, so the selected composable is forced to run again.
 */
package app.zalbetec.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.alviren.mclaren.presentation.features.race_centre.components.header.live.LiveDriverCardKt;
import com.alviren.mclaren.presentation.features.race_centre.components.header.review.ReviewHeaderContentKt;
import com.alviren.mclaren.presentation.feed.racing.gp.GPHeroKt;
import com.alviren.mclaren.presentation.feed.schedule.ScheduleCardItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeaderSectionContent implements Function2 {
    public final int variant;
    /**
     * The string is passed through untouched, and its meaning depends entirely on which composable
     * the variant selects.
     */
    public final String text;
    public final int changed;
    public final Modifier modifier;

    public HeaderSectionContent(String text, Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Variants 0 through 5 each map to one composable. Any value outside that range, including
        // negatives, falls to the schedule card's DriverRankInfo.
        switch (this.variant) {
            case 0:
                float driverImageSize = LiveDriverCardKt.DriverImageSize;
                LiveDriverCardKt.FastestLapStats(this.text, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                float headshotSize = ReviewHeaderContentKt.HeadshotSize;
                ReviewHeaderContentKt.FastestLapInfo(this.text, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                float pointsHeadshotSize = ReviewHeaderContentKt.HeadshotSize;
                ReviewHeaderContentKt.PointsInfo(this.text, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                float sessionHeadshotSize = ReviewHeaderContentKt.HeadshotSize;
                ReviewHeaderContentKt.SessionEndedInfoRow(this.text, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                // Variants 4 and 5 both pass the string to hero composables, HeroTitle and
                // HeroImage respectively.
                GPHeroKt.HeroTitle(this.text, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                GPHeroKt.HeroImage(this.text, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                float imageSize = ScheduleCardItemKt.ImageSize;
                ScheduleCardItemKt.DriverRankInfo(this.text, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
