/*
 * Holds the arguments of a titled header call for one feed item and replays RenderTitledHeader
 * when Compose invokes it with a Composer and an int. It carries a single text style and
 * titleOption. defaultFlags goes back untouched so the default-argument choices match the first
 * call, while changed is resent with its lowest bit forced on.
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

public final class TitledHeaderRenderer implements Function2 {
    /**
     * Selects among three switch branches that all make the identical call, so 0, 1 and any other
     * value lead to the same rendering.
     */
    public final int kind;
    public final FeedItem feedItem;
    public final Modifier modifier;
    public final TextStyle textStyle;
    public final int titleOption;
    public final int changed;
    public final int defaultFlags;

    /**
     * kind arrives as the last argument. Every other value is stored exactly as given, nulls
     * included.
     */
    public TitledHeaderRenderer(FeedItem feedItem, Modifier modifier, TextStyle textStyle, int titleOption, int changed, int defaultFlags, int kind) {
        this.kind = kind;
        this.feedItem = feedItem;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.titleOption = titleOption;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // OR with 1 forces the lowest changed bit so Compose runs the body. For example, a
                // changed of 2 becomes 3 ahead of updateChangedFlags.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TraitBasedComponentsKt.RenderTitledHeader(this.feedItem, this.modifier, this.textStyle, this.titleOption, composer, updatedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TraitBasedComponentsKt.RenderTitledHeader(this.feedItem, this.modifier, this.textStyle, this.titleOption, composer, updatedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TraitBasedComponentsKt.RenderTitledHeader(this.feedItem, this.modifier, this.textStyle, this.titleOption, composer, updatedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
