/*
 * Runnable that records one memory reading from a MemoryGaugeCollector. run passes the stored
 * Timer to the collector's b method and appends any non-null AndroidMemoryReading to the
 * collector's memoryMetricReadings list. Both switch branches perform identical steps, so variant
 * does not change the outcome.
 */
package app.perf;

import com.google.firebase.perf.logging.AndroidLogger;
import com.google.firebase.perf.session.gauges.MemoryGaugeCollector;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.AndroidMemoryReading;

public final class MemoryCollectionTask implements Runnable {
    // Selects which switch branch runs.
    public final int variant;

    /**
     * Supplies the reading and also holds the list it is stored in.
     */
    public final MemoryGaugeCollector collector;
    /**
     * Timer passed along on every run.
     */
    public final Timer timer;

    public MemoryCollectionTask(MemoryGaugeCollector collector, Timer timer, int variant) {
        this.variant = variant;
        this.collector = collector;
        this.timer = timer;
    }

    @Override
    public final void run() {
        int i = this.variant;
        Timer timer = this.timer;
        MemoryGaugeCollector collector = this.collector;
        switch (i) {
            case 0: {
                AndroidLogger androidLogger = MemoryGaugeCollector.e;
                // When this is null, nothing is recorded and run returns.
                AndroidMemoryReading reading = collector.b(timer);
                if (reading != null) {
                    // Appends to shared state on the collector, not to a list owned by this task.
                    collector.memoryMetricReadings.add(reading);
                    return;
                }
                return;
            }
            default: {
                AndroidLogger androidLogger = MemoryGaugeCollector.e;
                // Same as case 0: take a reading and keep it if present.
                AndroidMemoryReading reading = collector.b(timer);
                if (reading != null) {
                    collector.memoryMetricReadings.add(reading);
                    return;
                }
                return;
            }
        }
    }
}
