/*
 * Runnable that takes one CPU reading from a CpuGaugeCollector and keeps it. run passes the
 * captured Timer to the collector's b method. When the result is non-null, it is appended to the
 * collector's cpuMetricReadings. Either value of variant leads to the same steps.
 */
package app.perf;

import com.google.firebase.perf.logging.AndroidLogger;
import com.google.firebase.perf.session.gauges.CpuGaugeCollector;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.CpuMetricReading;

public final class CpuCollectionTask implements Runnable {
    // Selects which switch branch runs.
    public final int variant;

    /**
     * Collector that both produces the reading and owns the list that receives it.
     */
    public final CpuGaugeCollector collector;
    /**
     * Timer handed to the collector for each reading taken.
     */
    public final Timer timer;

    public CpuCollectionTask(CpuGaugeCollector collector, Timer timer, int variant) {
        this.variant = variant;
        this.collector = collector;
        this.timer = timer;
    }

    @Override
    public final void run() {
        int i = this.variant;
        Timer timer = this.timer;
        CpuGaugeCollector collector = this.collector;
        switch (i) {
            case 0: {
                AndroidLogger androidLogger = CpuGaugeCollector.f;
                // A null result adds nothing to the list, and the task ends quietly.
                CpuMetricReading reading = collector.b(timer);
                if (reading != null) {
                    // The reading is added to a list owned by the collector, so it is shared with
                    // whatever else uses that collector.
                    collector.cpuMetricReadings.add(reading);
                    return;
                }
                return;
            }
            default: {
                // Same steps as case 0.
                AndroidLogger androidLogger = CpuGaugeCollector.f;
                CpuMetricReading reading = collector.b(timer);
                if (reading != null) {
                    collector.cpuMetricReadings.add(reading);
                    return;
                }
                return;
            }
        }
    }
}
