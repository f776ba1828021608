/*
 * Packs one text-and-modifier call so it can be rerun later through the two-argument Function2
 * shape, with a Composer and an int. One class serves nine composables from several screens: the
 * id fixed at construction picks one, and invoke forwards the same text, modifier and flag values
 * to it. Only changedFlags is altered on the way, gaining bit 0 before updateChangedFlags.
 * extraFlags is passed unchanged.
 */
package composable.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.alviren.mclaren.presentation.features.article_detail.components.BulletTextKt;
import com.alviren.mclaren.presentation.features.article_detail.components.RenderImageKt;
import com.alviren.mclaren.presentation.features.settings.components.SettingsFooterLabelKt;
import com.alviren.mclaren.presentation.feed.article.RelatedArticlesHeaderKt;
import com.alviren.mclaren.presentation.feed.herocard.HeroCardLiveBadgeKt;
import com.alviren.mclaren.presentation.feed.profile.ProfileHeroCardKt;
import com.alviren.mclaren.presentation.feed.racing.RacingHeroBackgroundKt;
import com.alviren.mclaren.presentation.feed.standings.snapshot.home.StandingsComponentsKt;
import com.alviren.mclaren.presentation.shared.session.RaceWeekendViewHeadingKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MiscComponentLambda implements Function2 {
    // selects which text-and-modifier composable is invoked
    public final int id;
    public final String text;
    public final Modifier modifier;
    public final int changedFlags;
    public final int extraFlags;

    /**
     * id comes last in the argument list, though it is the field that decides behaviour. It is not
     * range-checked, so any value outside 0 to 7 selects the default target without complaint.
     */
    public MiscComponentLambda(String text, Modifier modifier, int changedFlags, int extraFlags, int id) {
        this.id = id;
        this.text = text;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The fields are read into locals once, and every branch below shares one argument shape.
        // The branches differ only in which function is called.
        int id = this.id;
        int extra = this.extraFlags;
        int changed = this.changedFlags;
        Modifier modifier = this.modifier;
        String text = this.text;
        return switch (id) {
            case 0 -> {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // For changedFlags 0 the value handed on is updateChangedFlags(1); for 6 it is
                // updateChangedFlags(7), since bit 0 was clear.
                StandingsComponentsKt.EmptyStateMessage(text, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), extra);
                yield Unit.INSTANCE;
            }
            case 1 -> {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                RelatedArticlesHeaderKt.RelatedArticlesHeader(text, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), extra);
                yield Unit.INSTANCE;
            }
            case 2 -> {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                HeroCardLiveBadgeKt.HeroCardLiveBadge(text, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), extra);
                yield Unit.INSTANCE;
            }
            case 3 -> {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                BulletTextKt.BulletText(text, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), extra);
                yield Unit.INSTANCE;
            }
            case 4 -> {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Case 4 calls ImageCaption from RenderImageKt, and case 5 calls DebutTag from
                // ProfileHeroCardKt, so here the function name does not follow the class name.
                RenderImageKt.ImageCaption(text, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), extra);
                yield Unit.INSTANCE;
            }
            case 5 -> {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ProfileHeroCardKt.DebutTag(text, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), extra);
                yield Unit.INSTANCE;
            }
            case 6 -> {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                RacingHeroBackgroundKt.RacingHeroBackground(text, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), extra);
                yield Unit.INSTANCE;
            }
            case 7 -> {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                SettingsFooterLabelKt.SettingsFooterLabel(text, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), extra);
                yield Unit.INSTANCE;
            }
            // Reached for id 8 and for every other value outside 0 to 7, negative ones included.
            default -> {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                RaceWeekendViewHeadingKt.RaceWeekendViewHeading(text, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), extra);
                yield Unit.INSTANCE;
            }
        };
    }
}
