/*
 * Replays one of two live-timing composables for a single driver, using the same stored arguments.
 * Variant 0 calls LiveTimingRowKt.LiveTimingRow, and every other variant calls the driver-detail
 * composable. Both receive the driver, session state type, session category, modifier, the
 * Composer given to invoke, the change flags with bit 0 set, and the default flags.
 */
package app.zalbetec.livetiming;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecDriver;
import com.alviren.mclaren.domain.zalbetec.model.SessionStateType;
import com.alviren.mclaren.presentation.features.race_centre.components.tabs.livetiming.LiveTimingRowKt;
import com.alviren.mclaren.presentation.features.race_centre.components.tabs.livetiming.McLarenDriverDetailKt;
import com.alviren.mclaren.presentation.features.race_centre.components.tabs.livetiming.SessionCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DriverDetailContent implements Function2 {
    /**
     * Only 0 selects the timing row. Any other value, not just 1, selects the driver detail.
     */
    public final int variant;
    public final ZalbeTecDriver driver;
    public final SessionStateType sessionStateType;
    public final SessionCategory sessionCategory;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * The variant is the last parameter, after both flag masks, so callers must pass it in that
     * position.
     */
    public DriverDetailContent(ZalbeTecDriver zalbeTecDriver, SessionStateType sessionStateType, SessionCategory sessionCategory, Modifier modifier, int changedFlags, int defaultFlags, int variant) {
        this.variant = variant;
        this.driver = zalbeTecDriver;
        this.sessionStateType = sessionStateType;
        this.sessionCategory = sessionCategory;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The fields are read into locals once, before the branch, and both cases use them.
        int changed = this.changedFlags;
        int kind = this.variant;
        int defaults = this.defaultFlags;
        // For example, variant 0 renders a row, while 1 or 5 both render the detail view.
        switch (kind) {
            case 0:
                // In each branch the second argument is only type-checked as a Number. Null or
                // another type throws before the composable runs.
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).getClass();
                LiveTimingRowKt.LiveTimingRow(this.driver, this.sessionStateType, this.sessionCategory, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).getClass();
                McLarenDriverDetailKt.McLarenDriverDetail(this.driver, this.sessionStateType, this.sessionCategory, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
        }
    }
}
