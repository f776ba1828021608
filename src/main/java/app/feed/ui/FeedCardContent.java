/*
 * Captures every argument of a FeedCard composable call and replays it when invoked with a
 * Composer, ignoring the Integer passed as the second argument. The stored changed flags get their
 * lowest bit set and go through updateChangedFlags. The defaults mask is forwarded as stored, so
 * the replayed call receives the same item, context, hero and carousel state, callback and
 * header/footer switches each time.
 */
package app.feed.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.alviren.mclaren.domain.feed.model.FeedItem;
import com.alviren.mclaren.domain.feed.model.FocusedCarouselState;
import com.alviren.mclaren.domain.feed.model.HeroCardDisplayState;
import com.alviren.mclaren.presentation.feed.FeedCardKt;
import com.alviren.mclaren.presentation.feed.model.FeedContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FeedCardContent implements Function2 {
    public final FeedItem item;

    public final Modifier modifier;

    public final FeedContext feedContext;

    public final HeroCardDisplayState heroState;

    public final Function1 onAction;

    public final boolean showHeader;

    public final boolean showFooter;

    public final FocusedCarouselState carouselState;

    /**
     * Bit flags of the call being replayed. Bit 0 is forced on at invoke time, e.g. 0b110 becomes
     * 0b111.
     */
    public final int changed;

    public final int defaults;

    public FeedCardContent(FeedItem item, Modifier modifier, FeedContext feedContext, HeroCardDisplayState heroState, Function1 onAction, boolean showHeader, boolean showFooter, FocusedCarouselState carouselState, int changed, int defaults) {
        this.item = item;
        this.modifier = modifier;
        this.feedContext = feedContext;
        this.heroState = heroState;
        this.onAction = onAction;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.carouselState = carouselState;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The unboxing on the previous line throws if the second argument is not an Integer. The
        // value itself is never used.
        FeedCardKt.FeedCard(this.item, this.modifier, this.feedContext, this.heroState, this.onAction, this.showHeader, this.showFooter, this.carouselState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
