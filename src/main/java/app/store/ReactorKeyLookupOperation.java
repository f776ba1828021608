/*
 * Defers either a lookup of an entity by class and key or an insert of an object as a given class.
 * The constructor chosen, told apart by argument order, sets which action call() performs, and
 * call() returns the store's result.
 */
package app.store;

import io.requery.reactor.ReactorEntityStore;

import java.util.concurrent.Callable;

public final class ReactorKeyLookupOperation implements Callable {
    // 0 looks an entity up by key, anything else inserts it.
    public final int operation;
    public final ReactorEntityStore store;
    public final Class entityClass;
    public final Object target;

    /**
     * The object-then-class order builds the insert form, so the object is inserted as the given
     * class when call() runs.
     */
    public ReactorKeyLookupOperation(ReactorEntityStore reactorEntityStore, Object obj, Class<?> cls) {
        this.operation = 1;
        this.store = reactorEntityStore;
        this.target = obj;
        this.entityClass = cls;
    }

    /**
     * The class-then-object order builds the lookup form. Swapping the arguments therefore changes
     * which store call runs, even though the same values are passed.
     */
    public ReactorKeyLookupOperation(ReactorEntityStore reactorEntityStore, Class cls, Object obj) {
        this.operation = 0;
        this.store = reactorEntityStore;
        this.entityClass = cls;
        this.target = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.operation) {
            case 0:
                return this.store.a.findByKey(this.entityClass, this.target);
            default:
                return this.store.a.insert(this.target, this.entityClass);
        }
    }
}
