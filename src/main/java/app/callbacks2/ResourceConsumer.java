/*
 * Adapts a fixed target to an RxJava Consumer, with variant choosing the work: 0 runs the target
 * as an Action, 1 hands the accepted value to a SubscriberResourceWrapper, and any other variant
 * hands it to an ObserverResourceWrapper.
 */
package app.callbacks2;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.observable.ObserverResourceWrapper;
import io.reactivex.internal.subscribers.SubscriberResourceWrapper;

public final class ResourceConsumer implements Consumer {
    // Selects which consumer body this instance runs
    public final int variant;
    public final Object target;

    public ResourceConsumer(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) throws Exception {
        switch (this.variant) {
            case 0:
                ((Action) this.target).run();
                return;
            case 1:
                ((SubscriberResourceWrapper) this.target).setResource((Disposable) value);
                return;
            default:
                ((ObserverResourceWrapper) this.target).setResource((Disposable) value);
                return;
        }
    }
}
