/*
 * Supplies a new collection on each call, sized by the capacity given at construction: an
 * ArrayList when variant is 0, otherwise a c5_2.
 */
package app.callbacks2;

import io.reactivex.internal.operators.flowable.c5_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CollectionFactory implements Callable {
    public final int variant;
    public final int capacity;

    public CollectionFactory(int capacity, int variant) {
        this.variant = variant;
        this.capacity = capacity;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int variant = this.variant;
        int capacity = this.capacity;
        switch (variant) {
            case 0:
                // A negative capacity makes this constructor throw IllegalArgumentException.
                return new ArrayList(capacity);
            default:
                return new c5_2(capacity);
        }
    }
}
