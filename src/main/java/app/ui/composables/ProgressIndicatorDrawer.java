/*
 * Draw callback that calls ProgressIndicatorKt.b once with the track color over the range 0 to 1,
 * then once more for each of two State-backed ranges that is non-empty. Every call gets the canvas
 * height and the stored stroke cap. Reading the States inside the draw call ties redraws to their
 * changes.
 */
package app.ui.composables;

import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProgressIndicatorDrawer implements Function1 {

    public final long trackColor;
    public final int strokeCap;
    public final long indicatorColor;
    /**
     * Each State is read for both the range test and the call, so its value is fetched twice per
     * invocation.
     */
    public final State fromFraction;
    public final State toFraction;
    public final State secondFromFraction;
    public final State secondToFraction;

    public ProgressIndicatorDrawer(long trackColor, int strokeCap, long indicatorColor, State fromFraction, State toFraction, State secondFromFraction, State secondToFraction) {
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.indicatorColor = indicatorColor;
        this.fromFraction = fromFraction;
        this.toFraction = toFraction;
        this.secondFromFraction = secondFromFraction;
        this.secondToFraction = secondToFraction;
    }

    @Override
    public Object invoke(Object scope) {
        DrawScope drawScope = (DrawScope) scope;
        float indicatorDefault = ProgressIndicatorKt.a;
        // height is stored in the low 32 bits of the packed size
        float intBitsToFloat = Float.intBitsToFloat((int) (drawScope.getSize_NH_jbRc() & 4294967295L));
        ProgressIndicatorKt.b(drawScope, 0.0f, 1.0f, this.trackColor, intBitsToFloat, this.strokeCap);
        // A range is used only when from exceeds to: from 0.7 and to 0.2 give 0.5 > 0 and it is
        // passed on, while equal values, or from below to, skip it.
        if (((Number) this.fromFraction.getValue()).floatValue() - ((Number) this.toFraction.getValue()).floatValue() > 0.0f) {
            ProgressIndicatorKt.b(drawScope, ((Number) this.fromFraction.getValue()).floatValue(), ((Number) this.toFraction.getValue()).floatValue(), this.indicatorColor, intBitsToFloat, this.strokeCap);
        }
        // The second range is tested the same way and independently, so either, both or neither
        // may be passed on.
        if (((Number) this.secondFromFraction.getValue()).floatValue() - ((Number) this.secondToFraction.getValue()).floatValue() > 0.0f) {
            ProgressIndicatorKt.b(drawScope, ((Number) this.secondFromFraction.getValue()).floatValue(), ((Number) this.secondToFraction.getValue()).floatValue(), this.indicatorColor, intBitsToFloat, this.strokeCap);
        }
        return Unit.INSTANCE;
    }
}
