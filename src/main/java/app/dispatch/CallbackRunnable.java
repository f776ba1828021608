/*
 * Packs a target object, one argument and an int type into a Runnable, so a single class can stand
 * for many small deferred callbacks. The run method casts target and argument to the classes that
 * type expects and performs that case's one action. Any type outside 0 to 27 falls to the default
 * branch. A caller must pair each type with matching target and argument objects, or run fails
 * with ClassCastException. ExecutorLocationListener posts types 0 and 1. The other cases cover
 * media playback and session plumbing, work and Guava futures, view tags, queue draining and audio
 * setup.
 */
package app.dispatch;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.media.AudioManager;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Looper;
import android.os.ResultReceiver;
import android.util.Pair;
import android.view.View;

import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.lifecycle.DispatchQueue;
import androidx.media3.common.Timeline;
import androidx.media3.common.VideoSize;
import androidx.media3.common.audio.AudioManagerCompat;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ConditionVariable;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.Log;
import androidx.media3.common.util.Util;
import androidx.media3.common.x_2;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;
import androidx.media3.exoplayer.source.preload.PreloadMediaSource;
import androidx.media3.exoplayer.source.t0_2;
import androidx.media3.exoplayer.video.VideoRendererEventListener;
import androidx.media3.extractor.SeekMap;
import androidx.media3.session.IMediaController;
import androidx.media3.session.MediaBrowser;
import androidx.media3.session.MediaController;
import androidx.media3.session.MediaLibraryService;
import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionResult;
import androidx.media3.session.c2_2;
import androidx.media3.session.d3_2;
import androidx.media3.session.e2_2;
import androidx.media3.session.f3_2;
import androidx.media3.session.f5_2;
import androidx.media3.session.j0_2;
import androidx.media3.session.l2;
import androidx.media3.session.m0_2;
import androidx.media3.session.m5_2;
import androidx.media3.session.o2_2;
import androidx.media3.session.p2_2;
import androidx.media3.session.s2_2;
import androidx.media3.session.t3_2;
import androidx.media3.session.u1_2;
import androidx.media3.session.u2_2;
import androidx.media3.session.v2_2;
import androidx.media3.session.w2_2;
import androidx.media3.session.z2_2;
import androidx.media3.session.legacy.MediaBrowserServiceCompat;
import androidx.media3.session.legacy.MediaControllerCompat;
import androidx.media3.session.legacy.MediaSessionCompat;
import androidx.media3.session.legacy.MediaSessionManager;
import androidx.work.impl.utils.WorkForegroundRunnable;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class CallbackRunnable implements Runnable {

    /**
     * Object the chosen case acts on. Its required class depends entirely on type, and it is only
     * cast inside run, so a mismatch shows up when the runnable executes rather than when it is
     * built.
     */
    public final Object target;
    /**
     * Single payload handed to the case, for example a Location, a List, a View array or a
     * Timeline; it may be null only where the chosen case tolerates it.
     */
    public final Object argument;
    /**
     * Selects the branch in run; fixed at construction, so one instance always performs the same
     * action each time it is run.
     */
    public final int type;

    /**
     * Parameter order is target, argument, then type, while the fields are assigned in a different
     * order; the assignment order has no effect.
     */
    public CallbackRunnable(Object obj, Object obj2, int i) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ExecutorLocationListener executorLocationListener = (ExecutorLocationListener) this.target;
                List list = (List) this.argument;
                // The volatile delegate is read once into a local, so the null check and the call
                // use the same value even if another thread clears the field. When it is null the
                // location list is dropped without error.
                LocationDelegate locationDelegate = executorLocationListener.delegate;
                if (locationDelegate != null) {
                    locationDelegate.listener.onLocationChanged(list);
                    break;
                }
                break;
            case 1:
                ExecutorLocationListener executorLocationListener2 = (ExecutorLocationListener) this.target;
                Location location = (Location) this.argument;
                // Same re-check as type 0 but for a single Location: a delegate cleared after
                // posting makes this a no-op.
                LocationDelegate locationDelegate2 = executorLocationListener2.delegate;
                if (locationDelegate2 != null) {
                    locationDelegate2.listener.onLocationChanged(location);
                    break;
                }
                break;
            case 2:
                WorkForegroundRunnable workForegroundRunnable = (WorkForegroundRunnable) this.target;
                SettableFuture settableFuture = (SettableFuture) this.argument;
                // When the future in a is already cancelled, the output future is cancelled with
                // interruption allowed instead of being chained. Otherwise setFuture makes it
                // follow whatever getForegroundInfoAsync on d returns.
                if (!workForegroundRunnable.a.isCancelled()) {
                    settableFuture.setFuture(workForegroundRunnable.d.getForegroundInfoAsync());
                    break;
                } else {
                    settableFuture.cancel(true);
                    break;
                }
            case 3:
                UserMetadata userMetadata = (UserMetadata) this.target;
                List list2 = (List) this.argument;
                userMetadata.a.i(userMetadata.c, list2);
                break;
            case 4:
                ViewTransition viewTransition = (ViewTransition) this.target;
                View[] views = (View[]) this.argument;
                // Each pass is switched off by a key of -1. With p set, every view gets the
                // current System.nanoTime value tagged under key p; with q set, the tag under key
                // q is cleared to null on every view.
                if (viewTransition.p != -1) {
                    for (View view : views) {
                        view.setTag(viewTransition.p, Long.valueOf(System.nanoTime()));
                    }
                }
                if (viewTransition.q != -1) {
                    for (int i = 0; i < views.length; i++) {
                        views[i].setTag(viewTransition.q, null);
                    }
                }
                break;
            case 5:
                DispatchQueue dispatchQueue = (DispatchQueue) this.target;
                Runnable runnable = (Runnable) this.argument;
                // A false result from offer on d is turned into IllegalStateException, so
                // drainQueue only runs after the runnable was actually queued.
                if (!dispatchQueue.d.offer(runnable)) {
                    throw new IllegalStateException("cannot enqueue any more runnables");
                }
                dispatchQueue.drainQueue();
                break;
            case 6:
                Context context = (Context) this.target;
                ConditionVariable conditionVariable = (ConditionVariable) this.argument;
                // The AudioManager is stored in the static field before the condition variable is
                // opened, so a thread blocked on it sees the field already set when it wakes;
                // reversing the two lines could release a waiter before the write.
                AudioManagerCompat.a = (AudioManager) context.getSystemService("audio");
                conditionVariable.open();
                break;
            case 7:
                AudioRendererEventListener.EventDispatcher audioDispatcher = (AudioRendererEventListener.EventDispatcher) this.target;
                // Util.castNonNull does no runtime check, so b must be non-null when this runs; a
                // null b ends in NullPointerException on the call. Types 13 to 15 rely on the same
                // rule.
                Util.castNonNull(audioDispatcher.b).onAudioDecoderReleased((String) this.argument);
                break;
            case 8:
                ((AudioSink.Listener) this.target).onAudioTrackReleased((AudioSink.AudioTrackConfig) this.argument);
                break;
            case 9:
                ((Consumer) this.target).accept((MediaSourceEventListener) this.argument);
                break;
            case 10:
                ((t0_2) this.target).i((SeekMap) this.argument);
                break;
            case 11:
                PreloadMediaSource preloadMediaSource = (PreloadMediaSource) this.target;
                Timeline timeline = (Timeline) this.argument;
                // Works at most once: it is skipped when prepareSource was already called or x is
                // already true, and x is set before anything else so a later run of this case does
                // nothing.
                if (!preloadMediaSource.prepareSourceCalled() && !preloadMediaSource.x) {
                    preloadMediaSource.x = true;
                    // When onSourcePrepared on k returns false, e is called and no period is
                    // created.
                    if (!preloadMediaSource.k.onSourcePrepared(preloadMediaSource)) {
                        preloadMediaSource.e();
                    } else {
                        // Creates and prepares the period at the default position of the first window.
                        Pair periodPositionUs = timeline.getPeriodPositionUs(new Timeline.Window(), new Timeline.Period(),
                                0, preloadMediaSource.t);
                        androidx.media3.exoplayer.source.preload.i_2 preloadPeriod = preloadMediaSource.createPeriod(
                                new MediaSource.MediaPeriodId(periodPositionUs.first), preloadMediaSource.o,
                                (Long) periodPositionUs.second);
                        androidx.media3.exoplayer.source.preload.m preparedCallback = new androidx.media3.exoplayer.source.preload.m(
                                preloadMediaSource, (Long) periodPositionUs.second);
                        long startPositionUs = (Long) periodPositionUs.second;
                        // The callback is attached before b is checked, so a period that is
                        // already prepared reports onPrepared at once. The c flag keeps prepare on
                        // a from being called a second time; startPositionUs is the position from
                        // the same pair used to create the period.
                        preloadPeriod.d = preparedCallback;
                        if (preloadPeriod.b) {
                            preparedCallback.onPrepared(preloadPeriod);
                        }
                        if (!preloadPeriod.c) {
                            preloadPeriod.c = true;
                            preloadPeriod.a.prepare(new androidx.media3.exoplayer.source.preload.g_2(preloadPeriod), startPositionUs);
                        }
                    }
                }
                break;
            case 12:
                androidx.media3.exoplayer.video.e_2 videoHolder = (androidx.media3.exoplayer.video.e_2) this.target;
                VideoSize videoSize = (VideoSize) this.argument;
                androidx.media3.exoplayer.video.f_2 videoOwner = videoHolder.b;
                // The size change is reported on i together with the owner object held in b of the
                // holder.
                videoOwner.i.onVideoSizeChanged(videoOwner, videoSize);
                break;
            case 13:
                VideoRendererEventListener.EventDispatcher videoDispatcher = (VideoRendererEventListener.EventDispatcher) this.target;
                Util.castNonNull(videoDispatcher.b).onVideoSizeChanged((VideoSize) this.argument);
                break;
            case 14:
                VideoRendererEventListener.EventDispatcher videoDispatcher2 = (VideoRendererEventListener.EventDispatcher) this.target;
                Util.castNonNull(videoDispatcher2.b).onVideoCodecError((Exception) this.argument);
                break;
            case 15:
                VideoRendererEventListener.EventDispatcher videoDispatcher3 = (VideoRendererEventListener.EventDispatcher) this.target;
                Util.castNonNull(videoDispatcher3.b).onVideoDecoderReleased((String) this.argument);
                break;
            case 16:
                ((Consumer) this.target).accept((MediaBrowser.Listener) this.argument);
                break;
            case 17:
                m0_2 browserFuture = (m0_2) this.target;
                MediaBrowser mediaBrowser = (MediaBrowser) this.argument;
                // The browser is stored in i every time, but the future only completes with it
                // when j is already true. The listener j0_2 is then added with executor x_2 and
                // runs once the future is done, or straight away if it already is.
                browserFuture.i = mediaBrowser;
                if (browserFuture.j) {
                    browserFuture.set(mediaBrowser);
                }
                browserFuture.addListener(new j0_2(browserFuture, mediaBrowser, 1), new x_2(browserFuture, 2));
                break;
            case 18:
                e2_2 controllerHolder = (e2_2) this.target;
                MediaSessionCompat.Token token = (MediaSessionCompat.Token) this.argument;
                // The new legacy controller is kept in j before registerCallback, so it is in
                // place when callbacks start. Callback e is delivered on the handler taken from
                // w().e.
                MediaControllerCompat mediaControllerCompat = new MediaControllerCompat(controllerHolder.a, token);
                controllerHolder.j = mediaControllerCompat;
                mediaControllerCompat.registerCallback(controllerHolder.e, controllerHolder.w().e);
                break;
            case 19:
                e2_2 layoutHolder = (e2_2) this.target;
                ImmutableList customLayout = ((c2_2) this.argument).d;
                MediaController mediaController = layoutHolder.w();
                // Assertions.checkState throws IllegalStateException unless this runs on the
                // controller's application looper. The same layout list is then reported through
                // three listener methods, in this fixed order.
                Assertions.checkState(Looper.myLooper() == mediaController.getApplicationLooper());
                MediaController.Listener controllerListener = mediaController.d;
                controllerListener.onSetCustomLayout(layoutHolder.w(), customLayout);
                controllerListener.onCustomLayoutChanged(layoutHolder.w(), customLayout);
                controllerListener.onMediaButtonPreferencesChanged(layoutHolder.w(), customLayout);
                break;
            case 20:
                u1_2 stub = (u1_2) this.target;
                l2 callback = (l2) this.argument;
                // The callback runs only while n is false; otherwise the runnable does nothing.
                if (!stub.n) {
                    callback.b(stub);
                }
                break;
            case 21:
                com.google.common.util.concurrent.SettableFuture outputFuture = (com.google.common.util.concurrent.SettableFuture) this.target;
                ArrayList inputFutures = (ArrayList) this.argument;
                // Cancellation flows from the output future to each non-null input future. Passing
                // false means running inputs are not interrupted. When the output is not
                // cancelled, nothing happens.
                if (outputFuture.isCancelled()) {
                    for (int i = 0; i < inputFutures.size(); i++) {
                        if (inputFutures.get(i) != null) {
                            ((ListenableFuture) inputFutures.get(i)).cancel(false);
                        }
                    }
                }
                break;
            case 22:
                s2_2 searchTask = (s2_2) this.target;
                ArrayList searchRequests = (ArrayList) this.argument;
                v2_2 browserStub = searchTask.d;
                z2_2 libraryImpl = browserStub.n;
                // Each queued request is answered separately: paging is read, the search result is
                // requested, and the transformed items are sent back to that request's browse
                // result.
                for (int index = 0; index < searchRequests.size(); index++) {
                    u2_2 searchRequest = (u2_2) searchRequests.get(index);
                    Bundle searchExtras = searchRequest.d;
                    MediaBrowserServiceCompat.Result browseResult = searchRequest.e;
                    int page;
                    int pageSize;
                    if (searchExtras != null) {
                        try {
                            // The class loader of f is set before any read so the bundle can be
                            // unparcelled. Absent keys read as -1, which the check below turns
                            // into the unbounded page.
                            searchExtras.setClassLoader(libraryImpl.f.getClassLoader());
                            page = searchExtras.getInt("android.media.browse.extra.PAGE", -1);
                            pageSize = searchExtras.getInt("android.media.browse.extra.PAGE_SIZE", -1);
                        } catch (BadParcelableException badParcelableException) {
                            // An extras bundle that cannot be unparcelled answers this request
                            // with a null result. The return leaves run entirely, so any requests
                            // after it in the list are not processed.
                            browseResult.sendResult(null);
                            return;
                        }
                    } else {
                        page = 0;
                        pageSize = Integer.MAX_VALUE;
                    }
                    // Invalid paging values fall back to a single unbounded page.
                    if (page < 0 || pageSize < 1) {
                        page = 0;
                        pageSize = Integer.MAX_VALUE;
                    }
                    // The library params are built from the same extras, or from null when the
                    // request had none.
                    MediaLibraryService.LibraryParams params = androidx.media3.session.p_2.j(libraryImpl.f, searchExtras);
                    MediaSession.ControllerInfo controllerInfo = searchRequest.a;
                    String query = searchRequest.c;
                    // The search result comes from H. The w2_2 listener runs on an x_2 executor
                    // once it completes. The items future is derived through o2_2, and p2_2
                    // forwards its outcome to browseResult on the direct executor, meaning on
                    // whichever thread completes it.
                    ListenableFuture searchFuture = libraryImpl.H.onGetSearchResult(libraryImpl.G, libraryImpl.x(controllerInfo),
                            query, page, pageSize, params);
                    searchFuture.addListener(new w2_2(libraryImpl, searchFuture, controllerInfo, pageSize, 1), new x_2(libraryImpl, 3));
                    ListenableFuture itemsFuture = Util.transformFutureAsync(searchFuture, new o2_2(browserStub, 1));
                    itemsFuture.addListener(new p2_2(itemsFuture, browseResult, 2), MoreExecutors.directExecutor());
                }
                break;
            case 23:
                t3_2 sessionImpl = (t3_2) this.target;
                com.google.common.util.concurrent.SettableFuture settableFuture2 = (com.google.common.util.concurrent.SettableFuture) this.argument;
                // The future is completed with the value of t() at the moment this runs, not when
                // the runnable was created.
                settableFuture2.set(sessionImpl.t());
                break;
            case 24:
                ((t3_2) this.target).C(null, (m5_2) this.argument);
                break;
            case 25:
                ListenableFuture resultFuture = (ListenableFuture) this.target;
                ResultReceiver resultReceiver = (ResultReceiver) this.argument;
                SessionResult sessionResult;
                try {
                    // get blocks the running thread until resultFuture finishes. A null result
                    // makes checkNotNull throw NullPointerException, which neither catch below
                    // handles.
                    sessionResult = Assertions.checkNotNull((SessionResult) resultFuture.get(), "SessionResult must not be null");
                } catch (CancellationException cancellationException) {
                    Log.w("MediaSessionLegacyStub", "Custom command cancelled", cancellationException);
                    // Cancellation is reported with result code 1. An execution failure or
                    // interruption is reported with -1. Either way a warning is logged under the
                    // same tag.
                    sessionResult = new SessionResult(1);
                } catch (ExecutionException | InterruptedException failure) {
                    Log.w("MediaSessionLegacyStub", "Custom command failed", failure);
                    sessionResult = new SessionResult(-1);
                }
                // The receiver is sent exactly one code and extras pair on every path that reaches
                // here.
                resultReceiver.send(sessionResult.resultCode, sessionResult.extras);
                break;
            case 26:
                t3_2 buttonSession = (t3_2) this.target;
                Intent intent = (Intent) this.argument;
                MediaSession.ControllerInfo buttonController = buttonSession.g();
                // When g returns null, a fallback ControllerInfo is made. Its package comes from
                // the intent's component, or is the session service class name when the intent has
                // no component.
                if (buttonController == null) {
                    ComponentName component = intent.getComponent();
                    String packageName = component != null ? component.getPackageName()
                            : "androidx.media3.session.MediaSessionService";
                    buttonController = new MediaSession.ControllerInfo(new MediaSessionManager.RemoteUserInfo(packageName, -1, -1),
                            1006001300, 7, false, null, Bundle.EMPTY, 0);
                }
                // A false result from s means the intent was not handled; that is only logged at
                // debug level and otherwise ignored.
                if (!buttonSession.s(buttonController, intent)) {
                    Log.d("MSessionService", "Ignored unrecognized media button intent.");
                }
                break;
            case 27:
                f3_2 serviceImpl = (f3_2) this.target;
                MediaSession mediaSession = (MediaSession) this.argument;
                // The entry is removed from g before its future is released, so a second run for
                // the same session finds nothing and releases nothing.
                d3_2 controllerEntry = (d3_2) serviceImpl.g.remove(mediaSession);
                if (controllerEntry != null) {
                    MediaController.releaseFuture(controllerEntry.a);
                }
                // w on the session's a is cleared whether or not an entry was found.
                mediaSession.a.w = null;
                break;
            default:
                // Every type other than 0 to 27 lands here. The controller is found by its binder,
                // and m runs only when a registered controller matches, so an unknown binder is
                // ignored.
                f5_2 connectionHolder = (f5_2) this.target;
                IMediaController mediaControllerStub = (IMediaController) this.argument;
                androidx.media3.session.e_2 controllerRegistry = connectionHolder.c;
                MediaSession.ControllerInfo registeredController = controllerRegistry.g(mediaControllerStub.asBinder());
                if (registeredController != null) {
                    controllerRegistry.m(registeredController);
                    break;
                }
                break;
        }
    }
}
