/*
 * Stores one driver position row call and replays it. invoke casts its first argument to a
 * Composer and checks that the second is a number. It then calls LiveTimingRowKt.DriverPositionRow
 * with the stored driver, session state type, session category, color, modifier and change flags.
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

public final class DriverPositionRowContent implements Function2 {
    public final ZalbeTecDriver driver;
    public final SessionStateType sessionStateType;
    public final SessionCategory sessionCategory;
    /**
     * A color held as a 64-bit long and passed through untouched.
     */
    public final long color;
    public final Modifier modifier;
    /**
     * This call has no default-flag mask, so these are the only flags. They are sent with bit 0
     * set, so 4 becomes 5.
     */
    public final int changedFlags;

    public DriverPositionRowContent(ZalbeTecDriver zalbeTecDriver, SessionStateType sessionStateType, SessionCategory sessionCategory, long color, Modifier modifier, int changedFlags) {
        this.driver = zalbeTecDriver;
        this.sessionStateType = sessionStateType;
        this.sessionCategory = sessionCategory;
        this.color = color;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument's value is never read. The cast only rejects null or non-number
        // input.
        Composer composer = (Composer) obj;
        ((Number) obj2).getClass();
        LiveTimingRowKt.DriverPositionRow(this.driver, this.sessionStateType, this.sessionCategory, this.color, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
