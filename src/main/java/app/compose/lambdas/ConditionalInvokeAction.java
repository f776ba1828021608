package app.compose.lambdas;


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
        // All three branches behave the same.
        switch (branch) {
            case 0:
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
