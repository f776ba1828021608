/*
 * A LongConsumer that discards every value it is given.
 */
package app.callbacks2;

import io.reactivex.functions.LongConsumer;

public final class EmptyLongConsumer implements LongConsumer {

    @Override
    public void accept(long t) {
    }
}
