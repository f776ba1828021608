/*
 * Defers a store call on one entity and a list of attributes until call() runs. Operation 0
 * refreshes through store.a and any other value updates through it, and call() returns whatever
 * that call returns.
 */
package app.store;

import io.requery.meta.Attribute;
import io.requery.reactor.ReactorEntityStore;

import java.util.concurrent.Callable;

public final class ReactorAttributeOperation implements Callable {
    // Selects which store operation call() performs.
    public final int operation;
    public final ReactorEntityStore store;
    public final Object entity;
    public final Attribute[] attributes;

    public ReactorAttributeOperation(ReactorEntityStore reactorEntityStore, Object obj, Attribute[] attributeArr, int i) {
        this.operation = i;
        this.store = reactorEntityStore;
        this.entity = obj;
        this.attributes = attributeArr;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.operation) {
            case 0:
                // Constructing this object does no work; the refresh or update happens only when
                // call() is invoked, at a time and on a thread chosen by the caller.
                return this.store.a.refresh(this.entity, this.attributes);
            default:
                return this.store.a.update(this.entity, this.attributes);
        }
    }
}
