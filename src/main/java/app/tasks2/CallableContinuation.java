/*
 * A Continuation that ignores the preceding task and calls the callable. Kind 0 wraps the plain
 * value in an already-completed Task. Every other kind expects the callable to return a Task and
 * returns it as is, so any other return type throws ClassCastException. Exceptions from call()
 * propagate, failing the continuation.
 */
package app.tasks2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;

public final class CallableContinuation implements Continuation {
    public final int kind;
    public final Callable callable;

    public CallableContinuation(Callable callable, int kind) {
        this.kind = kind;
        this.callable = callable;
    }

    @Override
    public final Object then(Task task) throws Exception {
        switch (this.kind) {
            case 0:
                return Tasks.forResult(this.callable.call());
            case 1:
                return (Task) this.callable.call();
            case 2:
                return (Task) this.callable.call();
            default:
                return (Task) this.callable.call();
        }
    }
}
