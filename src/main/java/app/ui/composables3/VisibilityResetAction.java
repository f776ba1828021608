/*
 * Hides one state and raises another when invoked: visibleState becomes false and then otherState
 * true, whatever kind holds, since both branches run the same two writes.
 */
package app.ui.composables3;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VisibilityResetAction implements Function0 {
    public final int kind;
    public final MutableState visibleState;
    public final MutableState otherState;

    public VisibilityResetAction(MutableState visibleState, MutableState otherState, int kind) {
        this.kind = kind;
        this.visibleState = visibleState;
        this.otherState = otherState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                this.visibleState.setValue(Boolean.FALSE);
                this.otherState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 lands here and does exactly what kind 0 does.
            default: {
                this.visibleState.setValue(Boolean.FALSE);
                this.otherState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
        }
    }
}
