/*
 * Captures every argument of one ExpandableParagraph call, including the changed and default
 * masks, and replays that call with the Composer it is invoked with. The second invoke argument is
 * only unboxed, which throws if it is not an Integer, and its value is never used, so the flags
 * always come from the captured changedBits.
 */
package app.richtext;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.alviren.mclaren.toolkit.richtext.ExpandableParagraphKt;
import com.alviren.mclaren.toolkit.richtext.ParagraphRenderConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.collections.immutable.ImmutableList;

public final class ExpandableParagraphContent implements Function2 {
    public final ImmutableList paragraphs;
    public final boolean expanded;
    public final Function1 onExpandedChange;
    public final Function1 onLinkClick;
    public final Modifier modifier;
    public final Function3 collapsedContent;
    public final ParagraphRenderConfig config;
    public final int maxLines;
    public final Function3 expandedContent;
    /**
     * Holds the changed-flag mask of the captured call. Invoke derives fresh flags from it each
     * time without updating the field.
     */
    public final int changedBits;
    public final int defaultBits;

    public ExpandableParagraphContent(ImmutableList paragraphs, boolean expanded,
                                      Function1 onExpandedChange, Function1 onLinkClick, Modifier modifier,
                                      Function3 collapsedContent, ParagraphRenderConfig config,
                                      int maxLines, Function3 expandedContent, int changedBits, int defaultBits) {
        this.paragraphs = paragraphs;
        this.expanded = expanded;
        this.onExpandedChange = onExpandedChange;
        this.onLinkClick = onLinkClick;
        this.modifier = modifier;
        this.collapsedContent = collapsedContent;
        this.config = config;
        this.maxLines = maxLines;
        this.expandedContent = expandedContent;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Sets the lowest bit, which Compose reads as a forced run, before updateChangedFlags
        // adjusts the mask. defaultBits is passed on untouched, so parameters left at their
        // defaults stay defaulted.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        ExpandableParagraphKt.ExpandableParagraph(paragraphs, expanded, onExpandedChange, onLinkClick, modifier, collapsedContent, config, maxLines, expandedContent, composer, updateChangedFlags, defaultBits);
        return Unit.INSTANCE;
    }
}
