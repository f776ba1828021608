/*
 * Turns a click into a state change for a toggle: invoke passes the opposite of the captured
 * checked value to onChange and returns Unit, in the same way for every kind.
 */
package app.ui.composables;

import androidx.compose.material.CheckboxKt;

import com.alviren.mclaren.presentation.features.race_centre.components.header.SessionSelectorKt;
import com.alviren.mclaren.presentation.shared.session.PapayaSwitchKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click lambda for toggle controls: passes the negated current state to {@code onChange}.
 */
public final class ToggleClickLambda implements Function0 {
    public final int kind;
    public final Function1 onChange;
    /**
     * Captured when the lambda is built, so a click reports the negation of the state at that
     * moment; a new instance is needed once checked changes.
     */
    public final boolean checked;

    /**
     * kind only chooses the branch; values 0 to 3 have their own case, and all other values use
     * the default.
     */
    public ToggleClickLambda(int kind, boolean checked, Function1 onChange) {
        this.kind = kind;
        this.onChange = onChange;
        this.checked = checked;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        boolean checked = this.checked;
        Function1 onChange = this.onChange;
        switch (kind) {
            case 0:
                {
                    float dimension = CheckboxKt.a;
                    // The negated value is boxed to Boolean because onChange is an untyped
                    // Function1.
                    onChange.invoke(!checked);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    onChange.invoke(!checked);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    float dimension = SessionSelectorKt.dimension;
                    onChange.invoke(!checked);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    onChange.invoke(!checked);
                    return Unit.INSTANCE;
                }
            default:
                {
                    float dimension = PapayaSwitchKt.dimension;
                    onChange.invoke(!checked);
                    return Unit.INSTANCE;
                }
        }
    }
}
