/*
 * Single-use broadcast receiver that, on the first broadcast it gets, calls c on every FirebaseApp
 * in FirebaseApp.l under the FirebaseApp.k lock and then unregisters itself through the stored
 * context.
 */
package firebase.lifecycle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.FirebaseApp;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicReference;

public final class UnlockReceiver extends BroadcastReceiver {
    public static final AtomicReference<UnlockReceiver> receiverRef = new AtomicReference<>();
    public final Context applicationContext;

    public UnlockReceiver(Context context) {
        this.applicationContext = context;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        synchronized (FirebaseApp.k) {
            // The loop walks the live map view, not a copy, while the lock is held.
            for (FirebaseApp firebaseApp : (Collection<FirebaseApp>) FirebaseApp.l.values()) {
                firebaseApp.c();
            }
        }
        // The receiver unregisters itself after the loop, so this instance gets no later
        // broadcasts.
        this.applicationContext.unregisterReceiver(this);
    }
}
