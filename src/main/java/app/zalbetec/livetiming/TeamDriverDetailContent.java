/*
 * Replays one of three stat composables for a driver inside a row. Variant 0 calls
 * qualifyingStats, 1 calls raceStats, and any other value calls practiceStats. Each gets the
 * stored row scope first, then the driver, highlight flag, color, the given Composer and the
 * change flags with bit 0 set. No default flags are passed in any case.
 */
package app.zalbetec.livetiming;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecDriver;
import com.alviren.mclaren.presentation.features.race_centre.components.tabs.livetiming.McLarenDriverDetailKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TeamDriverDetailContent implements Function2 {
    /**
     * Practice stats are the fallback, so 2, -1 and 7 all render practice stats.
     */
    public final int variant;
    /**
     * Passed as the first argument to every stats call, which keeps the row scope the instance was
     * created with.
     */
    public final RowScope rowScope;
    public final ZalbeTecDriver driver;
    public final boolean highlighted;
    public final long color;
    public final int changedFlags;

    public TeamDriverDetailContent(RowScope rowScope, ZalbeTecDriver zalbeTecDriver, boolean highlighted, long color, int changedFlags, int variant) {
        this.variant = variant;
        this.rowScope = rowScope;
        this.driver = zalbeTecDriver;
        this.highlighted = highlighted;
        this.color = color;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // In each case the second argument is cast to Number and dereferenced only as a type
        // check.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).getClass();
                McLarenDriverDetailKt.qualifyingStats(this.rowScope, this.driver, this.highlighted, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).getClass();
                McLarenDriverDetailKt.raceStats(this.rowScope, this.driver, this.highlighted, this.color, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).getClass();
                McLarenDriverDetailKt.practiceStats(this.rowScope, this.driver, this.highlighted, this.color, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
