/*
 * Singleton supplier whose call() returns a new, empty HashSet each time.
 */
package app.callbacks2;

import java.util.HashSet;
import java.util.concurrent.Callable;

public enum HashSetSupplier implements Callable {

    INSTANCE;

    @Override
    public Object call() {
        return new HashSet<>();
    }
}
