/*
 * Pairs a value with the epoch-millisecond time of its creation. Only the timestamp field can be
 * changed afterwards.
 */
package app.haze.internal;

import dev.chrisbanes.haze.Time_androidKt;

public final class TimestampedValue {
    public final Object value;
    public long timestampMillis;

    public TimestampedValue(Object value) {
        this.value = value;
        this.timestampMillis = Time_androidKt.epochTimeMillis();
    }
}
