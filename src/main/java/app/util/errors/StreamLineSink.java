/*
 * Adapts a PrintStream or PrintWriter to LineSink, chosen by kind: 0 casts target to PrintStream
 * and any other value casts it to PrintWriter.
 */
package app.util.errors;

import app.text.LineSink;

import java.io.PrintStream;
import java.io.PrintWriter;

public final class StreamLineSink extends LineSink {
    public final int kind;
    public final Object target;

    /**
     * target must match kind, or printLine throws ClassCastException on its first call.
     */
    public StreamLineSink(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // app.text.LineSink
    public final void printLine(String line) {
        switch (this.kind) {
            case 0:
                ((PrintStream) this.target).println((Object) line);
                break;
            default:
                ((PrintWriter) this.target).println((Object) line);
                break;
        }
    }
}
