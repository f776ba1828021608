/*
 * Captures every argument of a PapayaSwitch call and, when invoked with a Composer, calls
 * PapayaSwitchKt.PapayaSwitch_hGBTI10 again with the same checked state, callback, modifier, size,
 * colours and masks. It returns Unit.INSTANCE.
 */
package app.shared.papaya;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.alviren.mclaren.presentation.shared.session.PapayaSwitchColor;
import com.alviren.mclaren.presentation.shared.session.PapayaSwitchKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PapayaSwitchComposable implements Function2 {
    public final Modifier $modifier;
    public final float $size;
    public final PapayaSwitchColor $colors;
    public final int $changed;
    /**
     * Bitmask passed back unchanged as the final argument. Unlike $changed, invoke does not alter
     * it.
     */
    public final int $default;
    public final boolean $checked;
    public final Function1 $onCheckedChange;

    public PapayaSwitchComposable(boolean checked, Function1 onCheckedChange, Modifier modifier, float size, PapayaSwitchColor colors, int changed, int defaults) {
        this.$checked = checked;
        this.$onCheckedChange = onCheckedChange;
        this.$modifier = modifier;
        this.$size = size;
        this.$colors = colors;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Reading the field initializes PapayaSwitchKt
        float trackCornerRadius = PapayaSwitchKt.TrackCornerRadius;
        // The second invoke argument is unboxed and ignored. Instead, bit 0 is set on the stored
        // $changed, so a stored 6 becomes 7 before updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        PapayaSwitchKt.PapayaSwitch_hGBTI10(this.$checked, this.$onCheckedChange, this.$modifier, this.$size, this.$colors, composer, updateChangedFlags, this.$default);
        return Unit.INSTANCE;
    }
}
