/*
 * Binds one kotlinx.io Source to an operation code so that peeking or closing it can be handed
 * around as a Function0 and run later.
 */
package app.data.support;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.io.Source;

public final class SourceOperation implements Function0 {
    public final int operation;
    public final Source source;

    public SourceOperation(Source source, int operation) {
        this.operation = operation;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int operation = this.operation;
        Source source = this.source;
        // 0 peeks the source, anything else closes it
        switch (operation) {
            case 0:
                // Returns a new Source that reads ahead without consuming this one.
                return source.peek();
            default:
                source.close();
                return Unit.INSTANCE;
        }
    }
}
