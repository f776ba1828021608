/*
 * Wraps each incoming value in an RxJava Notification and passes it on: kind 0 treats the value as
 * a Throwable and sends an error notification, any other kind sends it as an onNext item to the
 * downstream consumer.
 */
package app.callbacks2;

import io.reactivex.Notification;
import io.reactivex.functions.Consumer;

public final class NotificationConsumer implements Consumer {

    public final Consumer downstream;

    public final int kind;

    public NotificationConsumer(int _kind, Consumer _consumer) {
        kind = _kind;
        downstream = _consumer;
    }

    @Override
    public void accept(Object t) throws Exception {
        switch (kind) {
            case 0 -> {
                Throwable error = (Throwable) t;
                downstream.accept(Notification.createOnError(error));
            }

            default -> downstream.accept(Notification.createOnNext(t));
        }
    }
}
