/*
 * Stores the four ZalbeTecTabRow arguments and two change masks, so invoke can call the composable
 * again with the composer from its first argument while ignoring the value of the second.
 */
package zalbetec.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.alviren.mclaren.presentation.features.race_centre.ZalbeTecTab;
import com.alviren.mclaren.presentation.features.race_centre.components.tabs.ZalbeTecTabRowKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls ZalbeTecTabRow again with the values captured at the first call when
 * its scope is recomposed.
 */
public final class ZalbeTecTabRowLambda implements Function2 {
    public final ZalbeTecTab selectedTab;
    public final Function1 onTabSelected;
    public final Modifier modifier;
    public final float topPaddingPx;
    /**
     * Forwarded with bit 0 set through updateChangedFlags, so the restarted call runs its body
     * rather than skipping on these flags.
     */
    public final int changed;
    /**
     * Second change mask, passed to the callee as it is.
     */
    public final int changed1;

    public ZalbeTecTabRowLambda(ZalbeTecTab selectedTab, Function1 onTabSelected, Modifier modifier, float topPaddingPx, int changed, int changed1) {
        this.selectedTab = selectedTab;
        this.onTabSelected = onTabSelected;
        this.modifier = modifier;
        this.topPaddingPx = topPaddingPx;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The arguments are passed in the same order the constructor received them.
        ZalbeTecTabRowKt.ZalbeTecTabRow(this.selectedTab, this.onTabSelected, this.modifier, this.topPaddingPx, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
        return Unit.INSTANCE;
    }
}
