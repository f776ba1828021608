/*
 * Captures every argument of one bottom navigation bar item call, including its RowScope receiver,
 * and replays BottomBarNavigationItem when Compose invokes it with a Composer and an int. The
 * fields map one to one onto that call's parameters in the same order, with the Composer inserted
 * just before the two flag words.
 */
package app.ui.nav;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.NavigationBarItemColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.alviren.mclaren.toolkit.scaffold.app_bars.bottom.BottomBarItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BottomBarItemRenderer implements Function2 {
    /**
     * The receiver scope of the row holding the item. It is passed as the first argument, so the
     * replay uses the same RowScope object.
     */
    public final RowScope rowScope;
    public final boolean selected;
    public final Function0 onClick;
    public final Function2 icon;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function2 label;
    public final boolean alwaysShowLabel;
    public final NavigationBarItemColors colors;
    public final MutableInteractionSource interactionSource;
    /**
     * The changed mask from the original call. On replay its lowest bit is set to force the item
     * to recompose.
     */
    public final int changed;
    public final int defaultFlags;

    public BottomBarItemRenderer(RowScope rowScope, boolean selected, Function0 onClick, Function2 icon, Modifier modifier, boolean enabled, Function2 label, boolean alwaysShowLabel,
            NavigationBarItemColors colors, MutableInteractionSource interactionSource, int changed, int defaultFlags) {
        this.rowScope = rowScope;
        this.selected = selected;
        this.onClick = onClick;
        this.icon = icon;
        this.modifier = modifier;
        this.enabled = enabled;
        this.label = label;
        this.alwaysShowLabel = alwaysShowLabel;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // For example, a changed of 6 becomes 7 before updateChangedFlags, so the item body runs
        // instead of being skipped.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        BottomBarItemKt.BottomBarNavigationItem(this.rowScope, this.selected, this.onClick, this.icon, this.modifier, this.enabled, this.label, this.alwaysShowLabel, this.colors, this.interactionSource, composer, updatedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
