/*
 * Produces one context menu item when given the menu colors, a Composer and a changed-flag word.
 * It first folds in whether the colors changed and skips the whole body if nothing requires a
 * rerun. Otherwise it resolves the label, rejects a blank one and emits ContextMenuItem with the
 * five stored settings.
 */
package app.compose.lambdas;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt;
import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt__StringsKt;

public final class ContextMenuItemLambda implements Function3 {
    public final Function2 labelContent;
    public final Modifier modifier;
    public final Function3 leadingIcon;
    public final Function0 onClick;
    public final boolean enabled;

    /**
     * Arguments arrive in the order label, modifier, enabled, icon, click. This differs from the
     * field order.
     */
    public ContextMenuItemLambda(Function2 labelContent, Modifier modifier, boolean enabled, Function3 leadingIcon, Function0 onClick) {
        this.labelContent = labelContent;
        this.enabled = enabled;
        this.modifier = modifier;
        this.leadingIcon = leadingIcon;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        ContextMenuColors colors = (ContextMenuColors) p1;
        Composer composer = (Composer) p2;
        int $changed = ((Number) p3).intValue();
        // If the colors slot (mask 0x6) is unset, the Composer is asked whether colors differs
        // from last time: 0x4 means changed and 0x2 means the same.
        if (($changed & 0x6) == 0) {
            $changed |= composer.changed(colors) ? 0x4 : 0x2;
        }
        // The body runs unless the masked flags equal exactly 0x12. Otherwise skipToGroupEnd keeps
        // the previous output.
        if (composer.shouldExecute(($changed & 0x13) != 0x12, $changed & 0x1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(0x194839ac, $changed, -0x1, "androidx.compose.foundation.contextmenu.ContextMenuScope.item.<anonymous> (ContextMenuUi.android.kt:290)");
            }
            // The label lambda is called with the Composer and 0 flags, and its result must be a
            // String or the cast throws.
            String label = (String) this.labelContent.invoke(composer, 0x0);
            if (StringsKt__StringsKt.isBlank(label)) {
                // A blank label, for example "   ", fails here before anything is emitted.
                InlineClassHelperKt.throwIllegalStateException("Label must not be blank");
            }
            // The shift moves the colors bits into ContextMenuItem's third-argument slot. For
            // example, 0x4 becomes 0x100.
            ContextMenuUi_androidKt.ContextMenuItem(label, this.enabled, colors, this.modifier, this.leadingIcon, this.onClick, composer, (($changed << 0x6) & 0x380), 0x0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
