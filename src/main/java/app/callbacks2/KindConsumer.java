/*
 * Consumer whose behavior is fixed by the kind passed to the constructor: kind 0 ignores the
 * value, 1 hands a Throwable to RxJavaPlugins.onError, 2 requests Long.MAX_VALUE (unbounded in
 * Reactive Streams) from a Subscription, and any other kind wraps the Throwable in
 * OnErrorNotImplementedException before reporting it.
 */
package app.callbacks2;

import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import org.reactivestreams.Subscription;

public final class KindConsumer implements Consumer {

    public final int kind;

    public KindConsumer(int _kind) {
        kind = _kind;
    }

    @Override
    public void accept(Object _value) {
        switch (kind) {
            case 0 -> {
            }

            case 1 -> RxJavaPlugins.onError((Throwable) _value);

            case 2 -> ((Subscription) _value).request(Long.MAX_VALUE);

            default -> {
                Throwable _perhaps = (Throwable) _value;
                RxJavaPlugins.onError(new OnErrorNotImplementedException(_perhaps));
            }
        }
    }

    private void noOp(Object _type) {
    }

    @Override
    public String toString() {
        // Only kind 0 gets a named string; every other kind falls back to Object's default.
        return switch (kind) {
            case 0 -> "EmptyConsumer";

            default -> super.toString();
        };
    }
}
