/*
 * Returns the value given at construction from both call() and apply(), ignoring apply's argument,
 * so one constant serves either interface.
 */
package app.callbacks2;

import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

public final class ConstantCallable implements Callable, Function {

    public final Object value;

    public ConstantCallable(Object _value) {
        value = _value;
    }

    @Override
    public Object call() {
        return value;
    }

    @Override
    public Object apply(Object _supplier) {
        return value;
    }
}
