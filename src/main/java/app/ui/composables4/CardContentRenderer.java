/*
 * Replays one of four feed or timing composables with arguments captured at construction, in the
 * Composer-plus-int shape that Compose uses for restarting a call. Each constructor fixes kind and
 * packs its values into the generic slots first, second and third, along with modifier, longValue
 * and the two flag words. invoke() casts those slots back according to kind and forwards them.
 * What a slot holds depends on kind, so any new constructor must match the cast order in its
 * switch branch.
 */
package app.ui.composables4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.alviren.mclaren.domain.common.model.CardListItem;
import com.alviren.mclaren.presentation.features.race_centre.components.tabs.livetiming.DriverDetailStatsKt;
import com.alviren.mclaren.presentation.feed.common.DriverRankInfoKt;
import com.alviren.mclaren.presentation.feed.list.ListCardKt;
import com.alviren.mclaren.presentation.feed.list.ListTagConfig;
import com.alviren.mclaren.toolkit.video.VideoPlayerViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CardContentRenderer implements Function2 {
    /**
     * Set only by the constructors: 1 for a list item, 2 for a stat column, 3 for a video player
     * and 0 for rank info. Any value other than 1 to 3 takes the rank-info branch.
     */
    public final int kind;
    /**
     * Untyped slot whose meaning depends on kind. For kind 1, first, second and third hold the
     * item, tag config and click callback; for kind 3 they hold the url, playback callback and
     * dismiss callback.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final long longValue;
    public final Modifier modifier;
    public final int changed;
    public final int defaultFlags;

    /**
     * Kind 1 renders a list card for a CardListItem, with its tag config and click callback.
     */
    public CardContentRenderer(CardListItem item, ListTagConfig tagConfig, Function1 onItemClick, long longValue, Modifier modifier, int changed, int defaultFlags) {
        this.kind = 1;
        this.first = item;
        this.second = tagConfig;
        this.third = onItemClick;
        this.longValue = longValue;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    public CardContentRenderer(String text, String subText, long longValue, Modifier modifier, Alignment.Horizontal alignmentHorizontal, int changed, int defaultFlags) {
        this.kind = 2;
        this.first = text;
        this.second = subText;
        this.longValue = longValue;
        this.modifier = modifier;
        this.third = alignmentHorizontal;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Modifier modifier = this.modifier;
        Unit unit = Unit.INSTANCE;
        long longValue = this.longValue;
        Object third = this.third;
        int changed = this.changed;
        Object second = this.second;
        Object first = this.first;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.kind) {
            case 1:
                CardListItem item = (CardListItem) first;
                ListTagConfig tagConfig = (ListTagConfig) second;
                Function1 onItemClick = (Function1) third;
                float cardDimension = ListCardKt.cardDimension;
                // OR-ing in 1 sets the lowest changed bit, which Compose uses to force the body to
                // run instead of skipping it. For example, a stored changed of 6 becomes 7 before
                // it passes through updateChangedFlags.
                int itemFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ListCardKt.ListItem_uDo3WH8(item, tagConfig, onItemClick, longValue, modifier, composer, itemFlags, this.defaultFlags);
                return unit;
            case 2:
                String text = (String) first;
                String subText = (String) second;
                Alignment.Horizontal alignmentHorizontal = (Alignment.Horizontal) third;
                int statFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                DriverDetailStatsKt.StatColumn_T042LqI(text, subText, longValue, modifier, alignmentHorizontal, composer, statFlags, this.defaultFlags);
                return unit;
            case 3:
                String url = (String) first;
                Function1 onPlaybackStarted = (Function1) second;
                Function0 onDismiss = (Function0) third;
                int videoFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // The argument order differs from the storage layout: modifier and longValue come
                // before both callbacks in this call.
                VideoPlayerViewKt.VideoPlayerView(url, modifier, longValue, onPlaybackStarted, onDismiss, composer, videoFlags, this.defaultFlags);
                return unit;
            default:
                String rankText = (String) first;
                TextStyle style = (TextStyle) second;
                TextStyle subStyle = (TextStyle) third;
                int rankFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // For rank info, longValue goes after both text styles and modifier comes right
                // after the text, matching the kind 0 constructor's parameter order.
                DriverRankInfoKt.DriverRankInfo_yrwZFoE(rankText, modifier, style, subStyle, longValue, composer, rankFlags, this.defaultFlags);
                return unit;
        }
    }

    /**
     * Kind 0 holds rank text with two text styles. It is declared after invoke() but is served by
     * that method's default branch.
     */
    public CardContentRenderer(String text, Modifier modifier, TextStyle style, TextStyle subStyle, long longValue, int changed, int defaultFlags) {
        this.kind = 0;
        this.first = text;
        this.modifier = modifier;
        this.second = style;
        this.third = subStyle;
        this.longValue = longValue;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 3 holds a video url, with the playback-start callback in second and the dismiss
     * callback in third.
     */
    public CardContentRenderer(String url, Modifier modifier, long longValue, Function1 onPlaybackStarted, Function0 onDismiss, int changed, int defaultFlags) {
        this.kind = 3;
        this.first = url;
        this.modifier = modifier;
        this.longValue = longValue;
        this.second = onPlaybackStarted;
        this.third = onDismiss;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }
}
