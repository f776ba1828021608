/*
 * A Function that returns its argument unchanged; toString gives a fixed readable name.
 */
package app.callbacks2;

import io.reactivex.functions.Function;

public final class IdentityFunction implements Function {
    @Override
    public Object apply(Object t) {
        return t;
    }

    @Override
    public String toString() {
        return "IdentityFunction";
    }
}
