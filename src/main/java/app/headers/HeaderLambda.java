/*
 * Replays one of seven header composables, each taking a title, a subtitle and a modifier, after a
 * scope restart. Both constructors fill the same fields and differ only in where the modifier sits
 * in the parameter list, so a call site can keep the argument order of its header. invoke switches
 * on variant and forwards the captured changed flags with bit 0 set, along with the captured
 * defaults mask.
 */
package app.headers;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.alviren.mclaren.presentation.features.race_centre.components.EmptyStateContentKt;
import com.alviren.mclaren.presentation.feed.partnergrid.PartnerGridHeaderKt;
import com.alviren.mclaren.presentation.feed.profile.MembershipHeroCardKt;
import com.alviren.mclaren.presentation.feed.video.VideoThumbnailViewKt;
import com.alviren.mclaren.presentation.shared.header.SettingsCardItemWithButtonKt;
import com.alviren.mclaren.presentation.shared.standings.StandingsHeaderRowKt;
import com.alviren.mclaren.toolkit.carousel.CarouselHeaderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Restarts one of several header composables with the captured arguments; the variant selects which one. */
public final class HeaderLambda implements Function2 {
    /**
     * 0 standings row, 1 video thumbnail, 2 empty state, 3 carousel header, 4 partner grid header,
     * 5 membership header text, and any other value the settings card header.
     */
    public final int variant;
    public final String title;
    public final Modifier modifier;
    public final String subtitle;
    /**
     * Changed bitmask of the original call; invoke uses it rather than its own int argument.
     */
    public final int changed;
    /**
     * Default-argument mask forwarded as is, so parameters the original call omitted stay
     * defaulted when the header is restarted.
     */
    public final int defaults;

    /**
     * Overload for call sites ordered as title, modifier, subtitle.
     */
    public HeaderLambda(String title, Modifier modifier, String subtitle, int changed, int defaults, int variant) {
        this.variant = variant;
        this.title = title;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Overload ordered as title, subtitle, modifier; it fills the same fields, so the choice of
     * constructor does not change which header runs.
     */
    public HeaderLambda(String title, String subtitle, Modifier modifier, int changed, int defaults, int variant) {
        this.variant = variant;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        int changed = this.changed;
        // Every branch unboxes the incoming int only to reject null, then calls its header with
        // changed | 1 passed through updateChangedFlags, so a captured 8 becomes 9 first.
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // Cases 0 and 2 pass the modifier before the subtitle to match their callees'
                    // parameter order; the other cases pass it last.
                    StandingsHeaderRowKt.StandingsHeaderRow(title, modifier, subtitle, composer, updateChangedFlags, defaults);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    VideoThumbnailViewKt.VideoThumbnailView(title, subtitle, modifier, composer, updateChangedFlags, defaults);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    float imageSize = EmptyStateContentKt.driverImageSize;
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    EmptyStateContentKt.EmptyStateContent(title, modifier, subtitle, composer, updateChangedFlags, defaults);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    CarouselHeaderKt.CarouselHeader(title, subtitle, modifier, composer, updateChangedFlags, defaults);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    PartnerGridHeaderKt.PartnerGridHeader(title, subtitle, modifier, composer, updateChangedFlags, defaults);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    MembershipHeroCardKt.MembershipHeaderText(title, subtitle, modifier, composer, updateChangedFlags, defaults);
                    return Unit.INSTANCE;
                }
            // Any variant below 0 or above 5 ends here.
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    SettingsCardItemWithButtonKt.SettingsCardHeader(title, subtitle, modifier, composer, updateChangedFlags, defaults);
                    return Unit.INSTANCE;
                }
        }
    }
}
