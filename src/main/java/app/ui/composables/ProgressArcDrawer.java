/*
 * Draw callback that passes its DrawScope to ProgressIndicatorKt.a twice. The first call uses the
 * track colour over 0 to 360, and the second uses the indicator colour from 270 over a sweep
 * scaled by progress.
 */
package app.ui.composables;

import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Stroke;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProgressArcDrawer implements Function1 {

    public final float progress;
    public final Stroke stroke;
    public final long indicatorColor;
    public final long trackColor;

    public ProgressArcDrawer(float progress, long trackColor, Stroke stroke, long indicatorColor) {
        this.progress = progress;
        this.trackColor = trackColor;
        this.stroke = stroke;
        this.indicatorColor = indicatorColor;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope $this$drawProgressIndicator = (DrawScope) obj;
        // progress is not clamped: 0.25 gives 90, 1 gives 360, and values above 1 exceed a full
        // turn.
        float sweep = 360.0f * progress;
        ProgressIndicatorKt.a($this$drawProgressIndicator, 0.0f, 360.0f, trackColor, stroke);
        ProgressIndicatorKt.a($this$drawProgressIndicator, 270.0f, sweep, indicatorColor, stroke);
        return Unit.INSTANCE;
    }
}
