/*
 * Holds one RenderContentNode_osbwsH8 call's arguments, including its changed and default masks,
 * and re-issues that call with whatever Composer invoke receives. The Integer passed as the second
 * argument is unboxed, so a null or non-Integer fails, but its value is discarded.
 */
package app.richtext;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.alviren.mclaren.domain.common.model.content.ContentNode;
import com.alviren.mclaren.toolkit.richtext.ListRenderConfig;
import com.alviren.mclaren.toolkit.richtext.ParagraphRenderConfig;
import com.alviren.mclaren.toolkit.richtext.RenderContentNodeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RenderContentNodeContent implements Function2 {
    public final ContentNode node;
    public final Modifier modifier;
    /**
     * The float indent is kept as given and handed on unchanged, along with both render configs.
     */
    public final float indent;
    public final ListRenderConfig listConfig;
    public final ParagraphRenderConfig paragraphConfig;
    public final Function1 onLinkClick;
    public final int changedBits;
    public final int defaultBits;

    public RenderContentNodeContent(ContentNode node, Modifier modifier, float indent,
                                    ListRenderConfig listConfig, ParagraphRenderConfig paragraphConfig,
                                    Function1 onLinkClick, int changedBits, int defaultBits) {
        this.node = node;
        this.modifier = modifier;
        this.indent = indent;
        this.listConfig = listConfig;
        this.paragraphConfig = paragraphConfig;
        this.onLinkClick = onLinkClick;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // Derives the flags from the captured mask with its force bit set rather than from the
        // incoming Integer. defaultBits goes through as stored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        RenderContentNodeKt.RenderContentNode_osbwsH8(node, modifier, indent, listConfig, paragraphConfig, onLinkClick, composer, updateChangedFlags, defaultBits);
        return Unit.INSTANCE;
    }
}
