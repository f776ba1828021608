/*
 * Renders a stats row for one driver and a boolean flag, calling the live or the review stats row
 * according to the variant fixed at construction. The driver and the flag are passed through
 * unchanged. The stored changed word is forwarded with its low bit set so the restarted call is
 * not skipped.
 */
package app.zalbetec.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecDriver;
import com.alviren.mclaren.presentation.features.race_centre.components.header.live.LiveDriverCardKt;
import com.alviren.mclaren.presentation.features.race_centre.components.header.review.ReviewHeaderContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DriverCardFlagContent implements Function2 {
    public final int variant;
    public final boolean flag;
    public final int changed;
    public final ZalbeTecDriver driver;

    public DriverCardFlagContent(ZalbeTecDriver driver, boolean flag, int changed, int variant) {
        this.variant = variant;
        this.driver = driver;
        this.flag = flag;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only variant 0 uses the live row; every other variant, not just 1, falls through to the
        // review row.
        switch (this.variant) {
            case 0:
                float driverImageSize = LiveDriverCardKt.DriverImageSize;
                LiveDriverCardKt.LiveDriverStatsRow(this.driver, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                float headshotSize = ReviewHeaderContentKt.HeadshotSize;
                ReviewHeaderContentKt.ReviewDriverStatsRow(this.driver, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
