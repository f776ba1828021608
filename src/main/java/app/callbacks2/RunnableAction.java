/*
 * Action whose run() signals completion to the stored target, with kind choosing how: 0 blocks on
 * a Future until it finishes and rethrows its failure, 1 sends a complete Notification to a
 * Consumer, 2 calls a Subscriber's onComplete, other kinds an Observer's onComplete.
 */
package app.callbacks2;

import io.reactivex.Notification;
import io.reactivex.Observer;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.Future;

import org.reactivestreams.Subscriber;

public final class RunnableAction implements Action {

    public final Object target;

    public final int kind;

    public RunnableAction(Object _value, int _variant) {
        kind = _variant;
        target = _value;
    }

    @Override
    public void run() throws Exception {
        switch (kind) {
            case 0 -> ((Future) target).get();

            case 1 -> ((Consumer) target).accept(Notification.createOnComplete());

            case 2 -> ((Subscriber) target).onComplete();

            default -> ((Observer) target).onComplete();
        }
    }
}
