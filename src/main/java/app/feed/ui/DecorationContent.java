/*
 * Holds the arguments of one of four drawing composables (a standard footer, a standings points
 * display, a status bar scrim or a pill canvas) and replays that call when invoked with a Composer
 * and an Integer. The variant field picks the target. The two four-argument constructors fix it at
 * 0 or 1, so the scrim and pill targets are reached only through the five-argument constructor.
 * Each branch passes its flags with the lowest bit set, run through updateChangedFlags.
 */
package app.feed.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.alviren.mclaren.presentation.feed.StandardFooterKt;
import com.alviren.mclaren.presentation.feed.standings.snapshot.racing.StandingsRowContentKt;
import com.alviren.mclaren.toolkit.scaffold.system_bars.SystemBarsEffectKt;
import com.alviren.mclaren.toolkit.shape.PillCanvasKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DecorationContent implements Function2 {
    public final int variant;
    // In variant 1 this holds the row value and "defaults" holds the changed flags.
    public final int changed;
    public final long color;
    public final Modifier modifier;
    public final int defaults;

    public DecorationContent(Modifier modifier, long color, int changed, int defaults, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    public DecorationContent(long color, Modifier modifier, int changedFlags, int defaultFlags) {
        this.variant = 0;
        this.color = color;
        this.modifier = modifier;
        this.changed = changedFlags;
        this.defaults = defaultFlags;
    }

    /**
     * The argument order tells this constructor apart from the variant 0 one: here the int comes
     * first, while the variant 0 constructor takes the long first.
     */
    public DecorationContent(int value, long color, Modifier modifier, int changedFlags) {
        this.variant = 1;
        this.changed = value;
        this.color = color;
        this.modifier = modifier;
        this.defaults = changedFlags;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        // Any variant other than 0, 1 or 2 falls to the pill canvas. Example: changed = 4 becomes
        // 4 | 1 = 5 before updateChangedFlags. The Integer argument is unboxed and discarded.
        switch (this.variant) {
            case 0:
                Composer footerComposer = (Composer) p1;
                ((Integer) p2).intValue();
                StandardFooterKt.StandardFooter(this.color, this.modifier, footerComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                Composer rowComposer = (Composer) p1;
                ((Integer) p2).intValue();
                int rowChangedFlags = this.defaults;
                // The row value stored in changed goes in as a plain argument, and the flags come
                // from defaults. No defaults mask is sent to pointsDisplay.
                StandingsRowContentKt.pointsDisplay(this.color, this.modifier, rowComposer, this.changed, RecomposeScopeImplKt.updateChangedFlags(rowChangedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                Composer scrimComposer = (Composer) p1;
                ((Integer) p2).intValue();
                // Scrim and pill put the modifier before the colour, the reverse of the footer and
                // points calls.
                SystemBarsEffectKt.StatusBarScrim_iJQMabo(this.modifier, this.color, scrimComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                Composer pillComposer = (Composer) p1;
                ((Integer) p2).intValue();
                PillCanvasKt.PillCanvas_iJQMabo(this.modifier, this.color, pillComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
