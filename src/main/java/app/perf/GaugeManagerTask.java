/*
 * Runnable that hands a session id and an application process state to one of two static
 * GaugeManager methods, with the captured manager as the first argument. The stored variant
 * chooses the method: 0 calls d, and any other value calls a.
 */
package app.perf;

import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.v1.ApplicationProcessState;

public final class GaugeManagerTask implements Runnable {
    // Selects which GaugeManager action runs.
    public final int variant;

    /**
     * Passed unchanged as the second argument to the chosen method.
     */
    public final String sessionId;
    public final GaugeManager manager;
    /**
     * The process state passed alongside the session id.
     */
    public final ApplicationProcessState state;

    public GaugeManagerTask(GaugeManager manager, String sessionId, ApplicationProcessState applicationProcessState, int variant) {
        this.variant = variant;
        this.manager = manager;
        this.sessionId = sessionId;
        this.state = applicationProcessState;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0: {
                String str = this.sessionId;
                ApplicationProcessState applicationProcessState = this.state;
                // Takes the manager instance explicitly, because the method is static.
                GaugeManager.d(manager, str, applicationProcessState);
                return;
            }
            default: {
                String str = this.sessionId;
                ApplicationProcessState applicationProcessState = this.state;
                // Reached for every variant other than 0.
                GaugeManager.a(manager, str, applicationProcessState);
                return;
            }
        }
    }
}
