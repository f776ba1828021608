/*
 * Keeps every argument of one StyledText_o7cpPzQ call, which takes two changed masks and one
 * default mask, and replays it with the Composer passed to invoke. Nothing is computed from the
 * text or style here; only the masks are adjusted before the call.
 */
package app.richtext;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import com.alviren.mclaren.toolkit.richtext.StyledTextKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableMap;

public final class StyledTextContent implements Function2 {
    public final AnnotatedString text;
    public final Modifier modifier;
    public final ImmutableMap spans;
    /**
     * lineHeight is held as a raw long and forwarded unchanged with the other text settings.
     */
    public final long lineHeight;
    public final TextStyle style;
    public final TextAlign textAlign;
    public final int maxLines;
    public final boolean softWrap;
    public final int overflow;
    public final int minLines;
    /**
     * onTextLayout is forwarded without being called here.
     */
    public final Function1 onTextLayout;
    public final int changedBits;
    /**
     * Holds the second changed mask, which is passed on after updateChangedFlags without the force
     * bit that the first mask receives.
     */
    public final int changedBits1;
    public final int defaultBits;

    public StyledTextContent(AnnotatedString text, Modifier modifier, ImmutableMap spans,
                             long lineHeight, TextStyle style, TextAlign textAlign,
                             int maxLines, boolean softWrap, int overflow, int minLines, Function1 onTextLayout,
                             int changedBits, int changedBits1, int defaultBits) {
        this.text = text;
        this.modifier = modifier;
        this.spans = spans;
        this.lineHeight = lineHeight;
        this.style = style;
        this.textAlign = textAlign;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.minLines = minLines;
        this.onTextLayout = onTextLayout;
        this.changedBits = changedBits;
        this.changedBits1 = changedBits1;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // Only the first mask gets its lowest bit set, which Compose reads as a forced run. The
        // incoming Integer argument is unboxed and ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(changedBits1);
        StyledTextKt.StyledText_o7cpPzQ(text, modifier, spans, lineHeight, style, textAlign, maxLines, softWrap, overflow, minLines, onTextLayout, composer, updateChangedFlags, updateChangedFlags1, defaultBits);
        return Unit.INSTANCE;
    }
}
