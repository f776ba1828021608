/*
 * Replays a promo banner composable with a captured banner, click callback, modifier and flag pair
 * when invoked with a Composer. Variant 0 draws only PromoBannerContentSection, while any other
 * value draws the full PromoBannerCard. Both receive the same stored values, with the changed
 * flags' lowest bit set and passed through updateChangedFlags, and the defaults mask forwarded as
 * stored.
 */
package app.feed.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.alviren.mclaren.domain.feed.model.FeedItem;
import com.alviren.mclaren.presentation.feed.PromoBannerCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PromoBannerCardContent implements Function2 {
    public final int variant;
    public final FeedItem.PromoBanner banner;
    public final Function1 onClick;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public PromoBannerCardContent(FeedItem.PromoBanner banner, Function1 onClick, Modifier modifier, int changed, int defaults, int variant) {
        this.variant = variant;
        this.banner = banner;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        // Example: variant 3 with changed = 2 calls PromoBannerCard with updateChangedFlags(3).
        // The Integer argument only has to unbox.
        switch (this.variant) {
            case 0:
                Composer sectionComposer = (Composer) p1;
                ((Integer) p2).intValue();
                PromoBannerCardKt.PromoBannerContentSection(this.banner, this.onClick, this.modifier, sectionComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                Composer cardComposer = (Composer) p1;
                ((Integer) p2).intValue();
                PromoBannerCardKt.PromoBannerCard(this.banner, this.onClick, this.modifier, cardComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
