/*
 * Writes an incoming boxed number into a shared NumericStateHolder. Modes 0 and 1 unbox an Integer
 * into intState, and any other mode unboxes a Float into floatState. Each call returns Unit, so
 * the setter works as a one-argument Kotlin callback.
 */
package app.compose.blocks;

import com.alviren.mclaren.presentation.feed.standings.StandingsStickyComponentsRendererKt;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateValueSetter implements Function1 {
    public final int mode;
    public final NumericStateHolder target;

    public StateValueSetter(NumericStateHolder holder, int mode) {
        this.mode = mode;
        target = holder;
    }

    @Override
    public final Object invoke(Object value) {
        int modeValue = mode;
        NumericStateHolder holder = target;
        // Modes 0 and 1 behave identically. A Float in either of them, or an Integer in any other
        // mode, throws ClassCastException, and a null value throws NullPointerException when
        // unboxed.
        switch (modeValue) {
            case 0:
                int intValue = ((Integer) value).intValue();
                LinkedHashMap linkedHashMap = StandingsStickyComponentsRendererKt.componentMap;
                holder.intState.setIntValue(intValue);
                return Unit.INSTANCE;
            case 1:
                int intValue2 = ((Integer) value).intValue();
                LinkedHashMap linkedHashMap2 = StandingsStickyComponentsRendererKt.componentMap;
                holder.intState.setIntValue(intValue2);
                return Unit.INSTANCE;
            default:
                float floatValue = ((Float) value).floatValue();
                LinkedHashMap linkedHashMap3 = StandingsStickyComponentsRendererKt.componentMap;
                holder.floatState.setFloatValue(floatValue);
                return Unit.INSTANCE;
        }
    }
}
