/*
 * Stores one driver timing row call and replays it. invoke casts its first argument to a Composer
 * and checks that the second is a number. It then calls LiveTimingRowKt.DriverTimingRow with the
 * stored driver, session state type, session category, color, highlight flag, modifier and change
 * flags.
 */
package app.zalbetec.livetiming;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecDriver;
import com.alviren.mclaren.domain.zalbetec.model.SessionStateType;
import com.alviren.mclaren.presentation.features.race_centre.components.tabs.livetiming.LiveTimingRowKt;
import com.alviren.mclaren.presentation.features.race_centre.components.tabs.livetiming.SessionCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DriverTimingRowContent implements Function2 {
    public final ZalbeTecDriver driver;
    public final SessionStateType sessionStateType;
    public final SessionCategory sessionCategory;
    public final long color;
    /**
     * Passed unchanged to DriverTimingRow, and nothing in this class branches on it.
     */
    public final boolean highlighted;
    public final Modifier modifier;
    /**
     * Sent with bit 0 forced on by the OR, so 2 becomes 3, then rewritten by updateChangedFlags.
     * There is no separate default mask.
     */
    public final int changedFlags;

    public DriverTimingRowContent(ZalbeTecDriver zalbeTecDriver, SessionStateType sessionStateType, SessionCategory sessionCategory, long color, boolean highlighted, Modifier modifier, int changedFlags) {
        this.driver = zalbeTecDriver;
        this.sessionStateType = sessionStateType;
        this.sessionCategory = sessionCategory;
        this.color = color;
        this.highlighted = highlighted;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).getClass();
        LiveTimingRowKt.DriverTimingRow(this.driver, this.sessionStateType, this.sessionCategory, this.color, this.highlighted, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
