/*
 * Defers one single-entity store action until call() runs. Operation 0 refreshes, 1 refreshes all,
 * 2 inserts, 3 updates and any other value upserts, and each action goes through store.a and
 * returns its result.
 */
package app.store;

import io.requery.reactor.ReactorEntityStore;

import java.util.concurrent.Callable;

public final class ReactorEntityOperation implements Callable {
    // Selects which store operation call() performs.
    public final int operation;
    public final ReactorEntityStore store;
    public final Object entity;

    public ReactorEntityOperation(ReactorEntityStore reactorEntityStore, Object obj, int i) {
        this.operation = i;
        this.store = reactorEntityStore;
        this.entity = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.operation) {
            case 0:
                return this.store.a.refresh(this.entity);
            case 1:
                return this.store.a.refreshAll(this.entity);
            case 2:
                return this.store.a.insert(this.entity);
            case 3:
                return this.store.a.update(this.entity);
            default:
                // Any selector outside 0 to 3, negative ones included, falls through to upsert
                // instead of failing.
                return this.store.a.upsert(this.entity);
        }
    }
}
