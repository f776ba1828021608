/*
 * Replays one of two text composables with captured arguments: variant 0 calls
 * RenderRichHtml_sW7UJKQ and variant 1 calls RollingText_cf5BqRc, each with the Composer from
 * invoke and the stored default mask.
 */
package app.richtext;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.alviren.mclaren.presentation.shared.animation.RollingTextKt;
import com.alviren.mclaren.toolkit.richtext.RenderRichHtmlKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextVariantContent implements Function2 {
    /**
     * Set only by whichever constructor is chosen, and never passed in directly.
     */
    public final int variant;
    public final String text;
    public final long color;
    public final TextStyle style;
    public final Modifier modifier;
    public final int changedBits;
    public final int defaultBits;

    /**
     * The two constructors differ only in whether the long color or the TextStyle comes second, so
     * the argument order at the call site decides which composable runs. This one selects rich
     * HTML.
     */
    public TextVariantContent(String text, long color, TextStyle style, Modifier modifier, int changedBits, int defaultBits) {
        this.variant = 0;
        this.text = text;
        this.color = color;
        this.style = style;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Putting the style before the color selects the rolling-text variant, matching the order
     * RollingText_cf5BqRc takes them.
     */
    public TextVariantContent(String text, TextStyle style, long color, Modifier modifier, int changedBits, int defaultBits) {
        this.variant = 1;
        this.text = text;
        this.style = style;
        this.color = color;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    // Both branches set the force bit on the stored mask and ignore the incoming
                    // Integer's value after unboxing it.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    RenderRichHtmlKt.RenderRichHtml_sW7UJKQ(text, color, style, modifier, composer, updateChangedFlags, defaultBits);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                    RollingTextKt.RollingText_cf5BqRc(text, style, color, modifier, composer, updateChangedFlags, defaultBits);
                    return Unit.INSTANCE;
                }
        }
    }
}
