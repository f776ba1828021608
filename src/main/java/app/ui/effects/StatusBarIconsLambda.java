/*
 * Calls the StatusBarIcons composable with the darkIcons value and changed flags captured at
 * construction, in the shape of a Compose two-argument function.
 */
package app.ui.effects;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alviren.mclaren.toolkit.scaffold.system_bars.SystemBarsEffectKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StatusBarIconsLambda implements Function2 {
    public final boolean darkIcons;
    public final int changed;

    public StatusBarIconsLambda(boolean darkIcons, int changed) {
        this.darkIcons = darkIcons;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // ORs in the low bit before the flags go through updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SystemBarsEffectKt.StatusBarIcons(this.darkIcons, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
