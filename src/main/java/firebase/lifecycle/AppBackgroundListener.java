/*
 * Passes each app-wide background or foreground change to every FirebaseApp in FirebaseApp.l whose
 * e flag reads true, calling d with the new state while the FirebaseApp.k lock is held.
 */
package firebase.lifecycle;

import com.google.android.gms.common.api.internal.BackgroundDetector;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class AppBackgroundListener implements BackgroundDetector.BackgroundStateChangeListener {
    public static final AtomicReference instanceRef = new AtomicReference();

    public AppBackgroundListener() {
    }

    @Override
    public final void onBackgroundStateChanged(boolean background) {
        synchronized (FirebaseApp.k) {
            // The loop runs over a snapshot list, so changes to FirebaseApp.l made during a
            // callback cannot disturb it.
            for (FirebaseApp app : new ArrayList<FirebaseApp>(FirebaseApp.l.values())) {
                if (app.e.get()) {
                    app.d(background);
                }
            }
        }
    }
}
