/*
 * Registers a heartbeat with the app's DefaultHeartBeatController each time the app returns to the
 * foreground and ignores moves to the background.
 */
package firebase.lifecycle;

import com.google.firebase.FirebaseApp;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

public final class HeartbeatBackgroundListener implements FirebaseApp.BackgroundStateChangeListener {
    public final FirebaseApp firebaseApp;

    public HeartbeatBackgroundListener(FirebaseApp firebaseApp) {
        this.firebaseApp = firebaseApp;
    }

    @Override
    public final void onBackgroundStateChanged(boolean background) {
        if (!background) {
            // The controller is looked up from the app on every call rather than kept in a field.
            this.firebaseApp.get(DefaultHeartBeatController.class).registerHeartBeat();
        }
    }
}
