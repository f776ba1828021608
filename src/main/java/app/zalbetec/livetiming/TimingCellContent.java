/*
 * Replays one timing cell call. invoke checks that its second argument is a number, then calls
 * LiveTimingRowKt.TimingCell with the stored int value, color, highlight flag, modifier and
 * Composer.
 */
package app.zalbetec.livetiming;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.alviren.mclaren.presentation.features.race_centre.components.tabs.livetiming.LiveTimingRowKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimingCellContent implements Function2 {
    public final int value;
    public final long color;
    public final boolean highlighted;
    public final Modifier modifier;
    /**
     * Sent with bit 0 set by the OR, so 8 becomes 9 before updateChangedFlags. There is no
     * separate default mask.
     */
    public final int changedFlags;

    public TimingCellContent(int value, long color, boolean highlighted, Modifier modifier, int changedFlags) {
        this.value = value;
        this.color = color;
        this.highlighted = highlighted;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).getClass();
        LiveTimingRowKt.TimingCell(this.value, this.color, this.highlighted, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
