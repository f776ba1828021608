/*
 * Renders a header for one driver by calling either the live or the review header composable,
 * chosen by the variant fixed at construction. The stored changed word is passed on with its low
 * bit set, so the restarted composable is forced to run again.
 */
package app.zalbetec.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecDriver;
import com.alviren.mclaren.presentation.features.race_centre.components.header.live.LiveDriverCardKt;
import com.alviren.mclaren.presentation.features.race_centre.components.header.review.ReviewHeaderContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DriverCardContent implements Function2 {
    public final int variant;
    public final int changed;
    public final ZalbeTecDriver driver;

    public DriverCardContent(ZalbeTecDriver driver, int changed, int variant) {
        this.variant = variant;
        this.driver = driver;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Variant 0 selects the live header; any other value selects the review header, so an
        // unexpected variant shows the review layout without error.
        switch (this.variant) {
            case 0:
                float driverImageSize = LiveDriverCardKt.DriverImageSize;
                LiveDriverCardKt.LiveDriverCardHeader(this.driver, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                float headshotSize = ReviewHeaderContentKt.HeadshotSize;
                ReviewHeaderContentKt.ReviewDriverCardHeader(this.driver, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
