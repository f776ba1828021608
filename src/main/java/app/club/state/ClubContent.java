/*
 * Holds every argument of one call to the club content composable so the call can be replayed.
 * invoke takes a Composer and a change number, ignores the number's value, and calls
 * ClubScreenKt.ClubContent with the stored items, loading and refreshing flags, list state, action
 * consumer, padding, modifier, membership flag and carousel state. The stored change flags go out
 * with bit 0 set, and the default flags go out unchanged.
 */
package app.club.state;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.alviren.mclaren.domain.feed.model.FocusedCarouselState;
import com.alviren.mclaren.presentation.features.club.ClubScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

/** @noinspection ALL*/
public final class ClubContent implements Function2 {
    public final ImmutableList items;
    public final boolean isLoading;
    public final boolean isRefreshing;
    public final LazyListState lazyListState;
    public final Function1 onAction;
    public final PaddingValues paddingValues;
    public final Modifier modifier;
    public final boolean isMember;
    public final FocusedCarouselState focusedCarouselState;
    /**
     * Change flags of the original call. Bit 0 is ORed in on replay, so 6 becomes 7 before
     * updateChangedFlags rewrites them.
     */
    public final int changedFlags;
    /**
     * Marks which parameters used defaults in the original call, and is passed through as is.
     */
    public final int defaultFlags;

    public ClubContent(ImmutableList immutableList, boolean isLoading, boolean isRefreshing, LazyListState lazyListState, Function1 onAction, PaddingValues paddingValues, Modifier modifier, boolean isMember, FocusedCarouselState focusedCarouselState, int changedFlags, int defaultFlags) {
        this.items = immutableList;
        this.isLoading = isLoading;
        this.isRefreshing = isRefreshing;
        this.lazyListState = lazyListState;
        this.onAction = onAction;
        this.paddingValues = paddingValues;
        this.modifier = modifier;
        this.isMember = isMember;
        this.focusedCarouselState = focusedCarouselState;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only the Composer is used. The second argument is cast to Number and dereferenced purely
        // as a check, so null or a non-number throws before any UI work.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).getClass();
        ClubScreenKt.ClubContent(this.items, this.isLoading, this.isRefreshing, this.lazyListState, this.onAction, this.paddingValues, this.modifier, this.isMember, this.focusedCarouselState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
