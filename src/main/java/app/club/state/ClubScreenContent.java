/*
 * Captures the arguments of one club feed item call so it can be repeated. invoke checks that the
 * second argument is a number, then calls ClubScreenKt.ClubItemView with the stored item, first
 * and last position flags, action consumer, modifier, membership flag and carousel state. It also
 * passes the given Composer and the flags.
 */
package app.club.state;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.alviren.mclaren.domain.feed.model.FeedItem;
import com.alviren.mclaren.domain.feed.model.FocusedCarouselState;
import com.alviren.mclaren.presentation.features.club.ClubScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** @noinspection ALL*/
public final class ClubScreenContent implements Function2 {
    public final FeedItem feedItem;
    /**
     * The first and last position flags are stored exactly as given. Nothing here checks them
     * against the item's place in any list.
     */
    public final boolean isFirstItem;
    public final boolean isLastItem;
    public final Function1 onAction;
    public final Modifier modifier;
    public final boolean isMember;
    public final FocusedCarouselState focusedCarouselState;
    /**
     * Sent with bit 0 set, so a stored 0 goes to updateChangedFlags as 1.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public ClubScreenContent(FeedItem feedItem, boolean isFirstItem, boolean isLastItem, Function1 onAction, Modifier modifier, boolean isMember, FocusedCarouselState focusedCarouselState, int changedFlags, int defaultFlags) {
        this.feedItem = feedItem;
        this.isFirstItem = isFirstItem;
        this.isLastItem = isLastItem;
        this.onAction = onAction;
        this.modifier = modifier;
        this.isMember = isMember;
        this.focusedCarouselState = focusedCarouselState;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument's value is unused. The cast and getClass only make a null or
        // non-number fail early.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).getClass();
        ClubScreenKt.ClubItemView(this.feedItem, this.isFirstItem, this.isLastItem, this.onAction, this.modifier, this.isMember, this.focusedCarouselState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
