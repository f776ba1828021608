/*
 * Defers a bulk store action on an iterable of entities until call() runs. Operation 0 inserts, 1
 * updates and any other selector upserts the whole iterable, returning what store.a returns.
 */
package app.store;

import io.requery.reactor.ReactorEntityStore;

import java.util.concurrent.Callable;

public final class ReactorIterableOperation implements Callable {
    // Selects which store operation call() performs.
    public final int operation;
    public final ReactorEntityStore store;
    /**
     * The iterable is held by reference and passed to the store only when call() runs.
     */
    public final Iterable entities;

    public ReactorIterableOperation(ReactorEntityStore reactorEntityStore, Iterable iterable, int i) {
        this.operation = i;
        this.store = reactorEntityStore;
        this.entities = iterable;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.operation) {
            case 0:
                return this.store.a.insert(this.entities);
            case 1:
                return this.store.a.update(this.entities);
            default:
                return this.store.a.upsert(this.entities);
        }
    }
}
