/*
 * Captures the arguments of a subtitled header call for one feed item and replays
 * RenderSubtitledHeader when Compose invokes it with a Composer and an int. The stored
 * defaultFlags are passed back untouched, and changed goes back with only its lowest bit forced
 * on. As a result, the replay sees the same default-argument choices as the first call.
 */
package app.ui.composables4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.alviren.mclaren.domain.feed.model.FeedItem;
import com.alviren.mclaren.presentation.feed.common.TraitBasedComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays the subtitled header composable with the captured title style, subtitle style and
 * title line limit (subtitleOption).
 */
public final class SubtitledHeaderRenderer implements Function2 {
    /**
     * Both switch branches make the identical call, so zero and every other value give the same
     * result.
     */
    public final int kind;
    public final FeedItem feedItem;
    public final Modifier modifier;
    public final TextStyle titleTextStyle;
    public final TextStyle subtitleTextStyle;
    public final int subtitleOption;
    public final int changed;
    public final int defaultFlags;

    /**
     * References are stored as given and nothing is checked, so a null modifier or style reaches
     * RenderSubtitledHeader unchanged.
     */
    public SubtitledHeaderRenderer(FeedItem feedItem, Modifier modifier, TextStyle titleTextStyle, TextStyle subtitleTextStyle, int subtitleOption, int changed, int defaultFlags, int kind) {
        this.kind = kind;
        this.feedItem = feedItem;
        this.modifier = modifier;
        this.titleTextStyle = titleTextStyle;
        this.subtitleTextStyle = subtitleTextStyle;
        this.subtitleOption = subtitleOption;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Setting bit 0 marks the call as forced. For example, a captured changed of 4
                // becomes 5 before updateChangedFlags handles it.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TraitBasedComponentsKt.RenderSubtitledHeader(this.feedItem, this.modifier, this.titleTextStyle, this.subtitleTextStyle, this.subtitleOption, composer, updatedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TraitBasedComponentsKt.RenderSubtitledHeader(this.feedItem, this.modifier, this.titleTextStyle, this.subtitleTextStyle, this.subtitleOption, composer, updatedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
