package app.compose.lambdas;

import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt;
import androidx.compose.ui.window.PopupProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Invokes the captured action only when it is enabled.
 */
public final class ConditionalInvokeAction implements Function0 {

    public final int branch;
    public final boolean enabled;
    public final Function0 action;

    public ConditionalInvokeAction(boolean enabled, int branch, Function0 action) {
        this.branch = branch;
        this.enabled = enabled;
        this.action = action;
    }

    /**
     * When enabled is false the action is never touched, so a null action throws nothing. The
     * action's return value is dropped.
     */
    @Override
    public final Object invoke() {
        int branch = this.branch;
        Function0 $onClick = this.action;
        boolean $enabled = this.enabled;
        // All three branches behave the same, except that branch 0 first loads
        // ContextMenuUi_androidKt.
        switch (branch) {
            case 0:
               // Reads a static field, which initializes the owning class.
               PopupProperties popupProperties = ContextMenuUi_androidKt.a;
                if ($enabled) {
                    $onClick.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                if ($enabled) {
                    $onClick.invoke();
                }
                return Unit.INSTANCE;
            default:
                if ($enabled) {
                    $onClick.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
