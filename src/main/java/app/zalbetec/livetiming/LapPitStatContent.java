/*
 * Replays a single numeric driver stat. Variant 0 calls DriverDetailStatsKt.LapStat_3IgeMak, and
 * any other variant calls PitStat_3IgeMak. Both get the stored int value, color, modifier, the
 * given Composer, the change flags with bit 0 set and the default flags.
 */
package app.zalbetec.livetiming;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.alviren.mclaren.presentation.features.race_centre.components.tabs.livetiming.DriverDetailStatsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** @noinspection ALL*/
public final class LapPitStatContent implements Function2 {
    /**
     * Only 0 is special. 1 and every other value pick the pit stat.
     */
    public final int variant;
    public final int value;
    public final long color;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * The variant comes last, after both flag masks, so the argument order must be kept when
     * constructing.
     */
    public LapPitStatContent(int value, long color, Modifier modifier, int changedFlags, int defaultFlags, int variant) {
        this.variant = variant;
        this.value = value;
        this.color = color;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each branch checks the second invoke argument as a Number but never reads its value.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).getClass();
                DriverDetailStatsKt.LapStat_3IgeMak(this.value, this.color, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).getClass();
                DriverDetailStatsKt.PitStat_3IgeMak(this.value, this.color, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
