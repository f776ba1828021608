/*
 * Wraps a no-argument action so that invoke runs it only when the captured enabled flag is true,
 * and returns Unit either way.
 */
package app.compose.lambdas;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Invokes the captured action only when it is enabled.
 */
public final class ConditionalInvokeAction implements Function0 {

    /**
     * Values other than 0 and 1 go to the default case.
     */
    public final int branch;
    /**
     * Final and fixed at construction, so a different enabled state needs a new instance; when it
     * is false, invoke skips the action entirely.
     */
    public final boolean enabled;
    public final Function0 action;

    public ConditionalInvokeAction(boolean enabled, int branch, Function0 action) {
        this.branch = branch;
        this.enabled = enabled;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // All three branches behave the same.
        switch (this.branch) {
            case 0:
                if (this.enabled) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                if (this.enabled) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (this.enabled) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
