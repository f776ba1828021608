/*
 * Packs a target, an argument, an int value, an extra object and a type code into a Runnable whose
 * run performs the action chosen by type. The two constructors take the int and the argument in
 * opposite orders but fill the same fields, so each case sees the same values whichever overload
 * built it. Types cover forwarding location status, handing on a media notification, inserting
 * playlist items and two adapter callbacks. Any other type takes the default path, which makes one
 * upload attempt through Uploader and then always runs the supplied completion runnable.
 */
package app.dispatch;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.media3.common.Player;
import androidx.media3.session.MediaNotification;
import androidx.media3.session.MediaSession;
import androidx.media3.session.b4_2;
import androidx.media3.session.f3_2;
import androidx.media3.session.h1_2;
import androidx.media3.session.h4_2;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.List;

import org.json.JSONObject;

public final class MultiCallbackRunnable implements Runnable {

    public final Object target;
    public final Object argument;
    /**
     * The int payload: a status code, a value compared with i, an insert index or an attempt
     * number, depending on type.
     */
    public final int value;
    public final Object extra;
    public final int type;

    public MultiCallbackRunnable(Object obj, int i, Object obj2, Object obj3, int i2) {
        this.type = i2;
        this.target = obj;
        this.value = i;
        this.argument = obj2;
        this.extra = obj3;
    }

    /**
     * Same fields as the first constructor, with the argument coming before the int.
     */
    public MultiCallbackRunnable(Object obj, Object obj2, int i, Object obj3, int i2) {
        this.type = i2;
        this.target = obj;
        this.argument = obj2;
        this.value = i;
        this.extra = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ExecutorLocationListener executorLocationListener = (ExecutorLocationListener) this.target;
                String str = (String) this.argument;
                int i = this.value;
                Bundle bundle = (Bundle) this.extra;
                // The delegate is read on the executor thread, so a delegate cleared after posting
                // makes the status update a no-op.
                LocationDelegate locationDelegate = executorLocationListener.delegate;
                if (locationDelegate != null) {
                    locationDelegate.listener.onStatusChanged(str, i, bundle);
                    break;
                }
                break;
            case 1:
                f3_2 serviceImpl = (f3_2) this.target;
                int i2 = this.value;
                MediaSession mediaSession = (MediaSession) this.argument;
                MediaNotification mediaNotification = (MediaNotification) this.extra;
                // Acts only when value still equals i, so a runnable carrying a value that no
                // longer matches is ignored.
                if (i2 == serviceImpl.i) {
                    serviceImpl.d(mediaSession, mediaNotification, serviceImpl.b(false));
                    break;
                }
                break;
            case 2:
                b4_2 playlistHolder = (b4_2) this.target;
                int i3 = this.value;
                List mediaItems = (List) this.argument;
                MediaSession.ControllerInfo controllerInfo = (MediaSession.ControllerInfo) this.extra;
                h4_2 sessionHolder = playlistHolder.c;
                // An index of -1 appends the items to the end of the playlist.
                if (i3 == -1) {
                    sessionHolder.f.t.addMediaItems(mediaItems);
                } else {
                    sessionHolder.f.t.addMediaItems(i3, mediaItems);
                }
                // After the insert, u is called with the requesting controller and a command set
                // holding only command 20.
                sessionHolder.f.u(controllerInfo, new Player.Commands.Builder().add(20).build());
                break;
            case 3:
                ((com.lansano.otpublishers.headless.UI.TVUI.adapter.c_2) this.target)
                        .a((com.lansano.otpublishers.headless.UI.TVUI.adapter.c_2.a_2) this.argument, this.value,
                        (JSONObject) this.extra);
                break;
            case 4:
                com.lansano.otpublishers.headless.cmp.ui.tv.adapters.b.a(
                        (com.lansano.otpublishers.headless.cmp.ui.tv.adapters.b.a_2) this.target,
                        (com.lansano.otpublishers.headless.cmp.ui.tv.adapters.b) this.argument, this.value,
                        (JSONObject) this.extra);
                break;
            default:
                Uploader uploader = (Uploader) this.target;
                TransportContext transportContext = (TransportContext) this.argument;
                int i4 = this.value;
                Runnable runnable = (Runnable) this.extra;
                SynchronizationGuard synchronizationGuard = uploader.f;
                try {
                    EventStore eventStore = uploader.c;
                    support.SuccessListener successListener = new support.SuccessListener(eventStore, 7);
                    // A critical section built from the event store runs first. When no active
                    // network exists or it is not connected, the attempt goes through another
                    // critical section, h1_2, with the same context and attempt number, instead of
                    // logAndUpdateState.
                    synchronizationGuard.runCriticalSection(successListener);
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) uploader.a.getSystemService("connectivity")).getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        uploader.logAndUpdateState(transportContext, i4);
                    } else {
                        synchronizationGuard.runCriticalSection(new h1_2(uploader, transportContext, i4));
                    }
                } catch (SynchronizationException unused) {
                    // Reschedules with the next attempt number when the guard is unavailable.
                    uploader.d.schedule(transportContext, i4 + 1);
                } finally {
                    // The finally block runs the completion runnable on every path out of the try,
                    // including after a reschedule or an unexpected exception.
                    runnable.run();
                }
                break;
        }
    }
}
