/*
 * Exposes a query result as a Reactive Streams publisher. Each subscribe call creates a new
 * QuerySubscription that pairs the shared result with that subscriber and hands it over through
 * onSubscribe.
 */
package app.store;

import io.requery.reactivex.QuerySubscription;
import io.requery.reactor.ReactorResult;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class ReactorResultPublisher implements Publisher {
    public final ReactorResult result;

    public ReactorResultPublisher(ReactorResult reactorResult) {
        this.result = reactorResult;
    }

    @Override // org.reactivestreams.Publisher
    public final void subscribe(Subscriber subscriber) {
        subscriber.onSubscribe(new QuerySubscription(this.result, subscriber));
    }
}
