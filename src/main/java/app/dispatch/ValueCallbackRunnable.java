/*
 * Bundles a target, a single int and a type code into a Runnable for deferred callbacks that take
 * one int. Examples are a location flush, an audio focus change, a stream volume setup, a side
 * sheet state and a height update. The run method casts target according to type. Any type above 6
 * falls to the default branch, which reports a font retrieval failure with the int as its reason.
 */
package app.dispatch;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Log;
import androidx.media3.session.u1_2;

import co.evrato.sdk.launcherkit.ExperienceView;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.alviren.mclaren.toolkit.webview.internal.HeightUpdateInterface;

import support.StreamVolumeManager;

public final class ValueCallbackRunnable implements Runnable {

    public final Object target;
    public final int value;
    public final int type;

    public ValueCallbackRunnable(Object obj, int i, int i2) {
        this.type = i2;
        this.target = obj;
        this.value = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ExecutorLocationListener executorLocationListener = (ExecutorLocationListener) this.target;
                int i = this.value;
                // The delegate is read again on the executor thread; if it was cleared after
                // posting, the flush result is dropped.
                LocationDelegate locationDelegate = executorLocationListener.delegate;
                if (locationDelegate != null) {
                    locationDelegate.listener.onFlushComplete(i);
                    break;
                }
                break;
            case 1:
                androidx.media3.common.audio.a_2 focusHolder = (androidx.media3.common.audio.a_2) this.target;
                // The int is passed to onAudioFocusChange on b unchanged.
                focusHolder.b.onAudioFocusChange(this.value);
                break;
            case 2:
                u1_2 stub = (u1_2) this.target;
                int key = this.value;
                stub.k.remove(key);
                break;
            case 3:
                ExperienceView.i((ExperienceView) this.target, this.value);
                break;
            case 4:
                StreamVolumeManager streamVolumeManager = (StreamVolumeManager) this.target;
                int i2 = this.value;
                Context context = streamVolumeManager.context;
                // checkStateNotNull throws IllegalStateException when the audio service is
                // unavailable, before any receiver is made.
                streamVolumeManager.audioManager = Assertions.checkStateNotNull((AudioManager) context.getSystemService("audio"));
                androidx.media3.exoplayer.audio.e_2 volumeChangeReceiver = new androidx.media3.exoplayer.audio.e_2(streamVolumeManager, 5);
                IntentFilter intentFilter = new IntentFilter("android.media.VOLUME_CHANGED_ACTION");
                // A failed registration is only logged and leaves receiver unset, yet the state
                // built from the int value is still published below.
                try {
                    context.registerReceiver(volumeChangeReceiver, intentFilter);
                    streamVolumeManager.receiver = volumeChangeReceiver;
                } catch (RuntimeException e) {
                    Log.w("StreamVolumeManager", "Error registering stream volume receiver", e);
                }
                streamVolumeManager.stateHandler.setStateInBackground(streamVolumeManager.createState(i2));
                break;
            case 5:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                int i3 = this.value;
                // When q.get() yields null there is no view, and the state change is skipped
                // without error.
                View view = (View) sideSheetBehavior.q.get();
                if (view != null) {
                    sideSheetBehavior.c(view, i3, false);
                    break;
                }
                break;
            case 6:
                HeightUpdateInterface heightUpdateInterface = (HeightUpdateInterface) this.target;
                int height = this.value;
                // The write is skipped when the stored height already equals the new one, so an
                // unchanged height leaves heightState untouched.
                if (((Number) heightUpdateInterface.heightState.getValue()).intValue() != height) {
                    heightUpdateInterface.heightState.setValue(height);
                }
                break;
            default:
                ((ResourcesCompat.FontCallback) this.target).onFontRetrievalFailed(this.value);
                break;
        }
    }
}
