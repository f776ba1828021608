/*
 * Recomputes a slider value from rawValue through valueTransform. It writes the result into state
 * only when it moves by more than a thousandth of allowedRange and the current state value lies in
 * valueRange.
 */
package app.ui.composables;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.ClosedRange;

public final class SliderValueUpdater implements Function0 {

    public final ClosedFloatingPointRange allowedRange;
    public final float rawValue;
    public final Function1 valueTransform;
    public final ClosedFloatingPointRange valueRange;
    public final MutableState state;

    public SliderValueUpdater(ClosedFloatingPointRange allowedRange, Function1 valueTransform, float rawValue, MutableState state, ClosedFloatingPointRange valueRange) {
        this.allowedRange = allowedRange;
        this.valueTransform = valueTransform;
        this.rawValue = rawValue;
        this.state = state;
        this.valueRange = valueRange;
    }

    @Override
    public final Object invoke() {
        ClosedRange range = allowedRange;
        // For an allowed range of 0 to 100 the threshold is 0.1. A range whose ends are equal
        // gives 0, so any difference passes.
        float threshold = (((Number) range.getEndInclusive()).floatValue() - ((Number) range.getStart()).floatValue()) / 1000;
        float newValue = ((Number) valueTransform.invoke(Float.valueOf(rawValue))).floatValue();
        MutableState mutableState = this.state;
        // The containment test reads the value already held in state. With state 50 and newValue
        // 50.05, the difference of 0.05 is below 0.1 and nothing is written.
        if (Math.abs(newValue - ((Number) mutableState.getValue()).floatValue()) > threshold && valueRange.contains((Comparable) mutableState.getValue())) {
            mutableState.setValue(Float.valueOf(newValue));
        }
        return Unit.INSTANCE;
    }
}
