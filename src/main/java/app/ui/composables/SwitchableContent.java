/*
 * Replays either a material Chip call or the commentary tab, with the kind fixed in each
 * constructor. The two calls share one set of fields whose names pair their meanings;
 * sourceOrList, for example, holds the chip's interaction source or the feed list. invoke casts
 * each field back to the type its call expects. content is typed as the general Function because
 * the chip supplies a Function3 and the tab a Function1.
 */
package app.ui.composables;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material.ChipColors;
import androidx.compose.material.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import com.alviren.mclaren.domain.commentary.model.CommentaryConnectionState;
import com.alviren.mclaren.domain.feed.model.FeedItem;
import com.alviren.mclaren.presentation.features.race_centre.components.tabs.commentary.CommentaryTabKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.collections.immutable.ImmutableList;

// Kind 0 recomposes a Chip, kind 1 the commentary tab.
public final class SwitchableContent implements Function2 {

    public final int kind;
    /**
     * Used directly by both calls, as the chip's enabled flag and as the tab's boolean argument.
     */
    public final boolean enabled;
    public final Object sourceOrList;
    /**
     * The chip's Shape for kind 0, the CommentaryConnectionState for kind 1.
     */
    public final Object shapeOrState;
    /**
     * The chip's BorderStroke or the tab's InlineArticle; colorsOrListState likewise holds
     * ChipColors or a LazyListState.
     */
    public final Object borderOrArticle;
    public final Object colorsOrListState;
    /**
     * Shared by both kinds and passed without a cast.
     */
    public final Function0 onClick;
    /**
     * A Function2 label for the chip, a NestedScrollConnection for the tab.
     */
    public final Object labelOrConnection;
    public final Function content;
    public final Modifier modifier;
    /**
     * Original call's changed bitmask; defaultFlags marks parameters that took their default
     * values.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public SwitchableContent(Function0 onClick, Modifier modifier, boolean enabled, MutableInteractionSource mutableInteractionSource, Shape shape, BorderStroke borderStroke, ChipColors chipColors, Function2 label, Function3 content, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.sourceOrList = mutableInteractionSource;
        this.shapeOrState = shape;
        this.borderOrArticle = borderStroke;
        this.colorsOrListState = chipColors;
        this.labelOrConnection = label;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Argument order follows the CommentaryTab call, so fields are filled in a different order
     * from the chip constructor.
     */
    public SwitchableContent(ImmutableList immutableList, CommentaryConnectionState commentaryConnectionState, boolean enabled, FeedItem.InlineArticle inlineArticle, LazyListState lazyListState, NestedScrollConnection nestedScrollConnection, Function0 onClick, Function1 content, Modifier modifier, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.sourceOrList = immutableList;
        this.shapeOrState = commentaryConnectionState;
        this.enabled = enabled;
        this.borderOrArticle = inlineArticle;
        this.colorsOrListState = lazyListState;
        this.labelOrConnection = nestedScrollConnection;
        this.onClick = onClick;
        this.content = content;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        // Any kind other than 0 goes to the commentary tab; a field whose runtime type doesn't
        // match that kind's cast throws ClassCastException.
        switch (kind) {
            case 0:
                ((Integer) changed).intValue();
                float chipDefault = ChipKt.a;
                // The changed mask is ORed with 1 to force recomposition and passed through
                // updateChangedFlags; defaultFlags goes through unchanged.
                ChipKt.Chip(this.onClick, this.modifier, this.enabled, (MutableInteractionSource) this.sourceOrList, (Shape) this.shapeOrState, (BorderStroke) this.borderOrArticle, (ChipColors) this.colorsOrListState, (Function2) this.labelOrConnection, (Function3) this.content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            default:
                ((Integer) changed).intValue();
                float minListHeight = CommentaryTabKt.minListHeight;
                // Same flag handling; the casts undo the kind 1 constructor's assignments,
                // including turning content back into a Function1.
                CommentaryTabKt.CommentaryTab((ImmutableList) this.sourceOrList, (CommentaryConnectionState) this.shapeOrState, this.enabled, (FeedItem.InlineArticle) this.borderOrArticle, (LazyListState) this.colorsOrListState, (NestedScrollConnection) this.labelOrConnection, this.onClick, (Function1) this.content, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
