/*
 * Bundles a receiver, an argument and an integer kind into one Runnable, so unrelated callbacks,
 * from download and ad playback updates to work scheduling, executor wrappers, video view setup
 * and crash reporting, can be posted to a thread or queue through one class. run() switches on
 * kind, casts first and second to the types that branch expects and makes that branch's call or
 * short sequence of calls. Callers must pair each kind with matching objects, since nothing checks
 * them at construction. Kind 21 builds a kind 20 task and posts it to the video view, so that
 * setup finishes in two steps.
 */
package app.tasks

import android.app.Activity
import android.content.Intent
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.net.Uri
import android.os.Process
import android.os.StrictMode
import android.view.Surface
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.media3.common.AdPlaybackState
import androidx.media3.common.Timeline
import androidx.media3.common.util.Assertions
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ads.AdsMediaSource
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.window.layout.WindowLayoutInfo
import androidx.window.layout.adapter.sidecar.SidecarWindowBackend
import androidx.work.impl.ExecutionListener
import androidx.work.impl.Processor
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.background.greedy.TimeLimiter
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkGenerationalId
import app.actions.OverlayExitAction
import app.ads.AdSourceHolder
import app.executors.PriorityThreadFactory
import app.executors.ResolvableTaskFuture
import app.executors.ThrottledExecutor
import app.perf.QueuedTransportEvent
import app.providers.DeferredProviderHolder
import app.providers.LazyProviderSet
import app.select.BackClickedCoroutine
import app.video.VideoViewAction
import callbacks.DelegateAdapter
import com.brightcove.player.R
import com.brightcove.player.mediacontroller.BrightcoveMediaController
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.events.Event
import com.google.firebase.events.EventHandler
import com.google.firebase.inject.Provider
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.TraceMetric
import com.alviren.mclaren.data.toolkit.video.BrightcovePlayerManagerImpl
import com.alviren.mclaren.toolkit.video.OverlayState
import com.alviren.mclaren.toolkit.webview.ExternalUrlInterceptor
import java.io.IOException
import java.util.Arrays
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.selects.SelectInstance

/**
 * first is the receiver and second the argument of the chosen action; kind selects the branch in
 * run(), with 0 to 28 matched explicitly and any other value falling into the final custom-keys
 * branch.
 */
class DispatchRunnable(
    val first: Any?,
    val second: Any?,
    val kind: Int,
) : Runnable {

    /**
     * Builds a kind 20 task with the view as first and the click action as second, which is the
     * shape case 21 posts back to the view.
     */
    constructor(
        brightcovePlayerManagerImpl: BrightcovePlayerManagerImpl,
        view: BrightcoveExoPlayerVideoView,
        action: () -> Unit
    ) : this(view, action, 20)

    /**
     * A task built with the wrong pair for its kind throws ClassCastException here, on whichever
     * thread runs it; generic casts such as ListenableFuture<*> or Map<String, String> are
     * unchecked, so element types fail only later, on use.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val helper = first as DownloadHelper
                val callback = second as DownloadHelper.Callback
                callback.onPrepared(helper)
            }

            // Unlike kind 0, the callback is not passed in but read from helper.i after
            // checkNotNull.
            1 -> {
                val helper = first as DownloadHelper
                val error = second as IOException
                Assertions.checkNotNull(helper.i).onPrepareError(helper, error)
            }

            2 -> {
                val instance = first as androidx.media3.exoplayer.offline.d_2
                val service = second as DownloadService
                DownloadService.a(service, instance.b.currentDownloads)
            }

            3 -> {
                val wrapper = first as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper
                val info: WindowLayoutInfo = second as WindowLayoutInfo
                wrapper.c.accept(info)
            }

            4 -> {
                val mediaSource = first as AdsMediaSource
                val timeline: Timeline = second as Timeline
                mediaSource.n.handleContentTimelineChanged(mediaSource, timeline)
            }

            5 -> {
                val mediaSource = first as androidx.media3.exoplayer.source.ads.a_2
                val mediaPeriodId = second as MediaSource.MediaPeriodId
                val adsMediaSource = mediaSource.b
                adsMediaSource.n.handlePrepareComplete(
                    adsMediaSource,
                    mediaPeriodId.adGroupIndex,
                    mediaPeriodId.adIndexInAdGroup
                )
            }

            // Reconciles an incoming ad playback state with the one read from wrapped.v and keeps
            // the holder array w sized to the ad groups; the whole update is skipped while
            // eventListener.b is true.
            6 -> {
                val eventListener = first as androidx.media3.exoplayer.source.ads.b
                val adPlaybackState: AdPlaybackState = second as AdPlaybackState
                val wrapped = eventListener.c

                if (!eventListener.b) {
                    var oldState = wrapped.v
                    if (oldState != null) {
                        // An update may only extend the earlier state: the
                        // live-postroll-placeholder ending must match and the group count must not
                        // shrink.
                        Assertions.checkState(
                            oldState.endsWithLivePostrollPlaceHolder() == adPlaybackState.endsWithLivePostrollPlaceHolder()
                        )
                        val newGroupCount: Int =
                            adPlaybackState.adGroupCount - oldState.adGroupCount
                        Assertions.checkState(newGroupCount >= 0)
                        // Groups below the new state's removedAdGroupCount are not compared; a
                        // live postroll placeholder must be the last old group and ends the
                        // comparison.
                        for (adGroupIndex in adPlaybackState.removedAdGroupCount until oldState.adGroupCount) {
                            val oldAdGroup = oldState.getAdGroup(adGroupIndex)
                            if (oldAdGroup.isLivePostrollPlaceholder()) {
                                Assertions.checkState(adGroupIndex == oldState.adGroupCount - 1)
                                break
                            }
                            val newAdGroup = adPlaybackState.getAdGroup(adGroupIndex)
                            // Each compared group may gain ads but keeps its time and any media
                            // item already set; old slots that were null may change freely.
                            Assertions.checkState(oldAdGroup.count <= newAdGroup.count)
                            Assertions.checkState(oldAdGroup.timeUs == newAdGroup.timeUs)
                            for (i in 0 until oldAdGroup.count) {
                                val oldMediaItem = oldAdGroup.mediaItems[i]
                                if (oldMediaItem != null) {
                                    Assertions.checkState(oldMediaItem == newAdGroup.mediaItems[i])
                                }
                            }
                        }
                        if (newGroupCount > 0) {
                            val array = wrapped.w

                            // Example: w of length 3 and newGroupCount 2 give newLength 5; slots 0
                            // to 2 keep their existing holder arrays and slots 3 and 4 get new
                            // empty arrays.
                            val newLength = array.size + newGroupCount
                            val newArray = arrayOfNulls<Array<AdSourceHolder?>>(newLength)
                            System.arraycopy(array, 0, newArray, 0, array.size)
                            for (index in array.size until newLength) {
                                newArray[index] = arrayOfNulls<AdSourceHolder>(0)
                            }
                            wrapped.w = newArray
                        }
                    } else {
                        // With no earlier state, w gets one slot per ad group, not counting a
                        // trailing live postroll placeholder: 4 groups ending in a placeholder
                        // give 3 slots.
                        val adGroupCount =
                            adPlaybackState.adGroupCount - (if (adPlaybackState.endsWithLivePostrollPlaceHolder()) 1 else 0)
                        wrapped.w = arrayOfNulls<Array<AdSourceHolder?>>(adGroupCount)
                        // Every group shares the same empty holder array.
                        Arrays.fill(wrapped.w, arrayOfNulls<AdSourceHolder>(0))
                    }
                    // v is replaced only after w has been resized, so a() and b() run with both
                    // already updated.
                    oldState = adPlaybackState
                    wrapped.v = oldState
                    wrapped.a()
                    wrapped.b()
                }
            }

            7 -> {
                val processor = first as Processor
                val workGenerationalId = second as WorkGenerationalId
                synchronized(processor.k) {
                    for (listener in processor.j) {
                        (listener as ExecutionListener).onExecuted(workGenerationalId, false)
                    }
                }
            }

            8 -> {
                val workerWrapper = first as WorkerWrapper
                val future = second as ListenableFuture<*>
                // The future is cancelled with mayInterruptIfRunning true only when q reports
                // cancellation; otherwise the task does nothing.
                if (workerWrapper.q.isCancelled) {
                    future.cancel(true)
                }
            }

            9 -> {
                val trace = first as AppStartTrace
                val builder = second as TraceMetric.Builder
                trace.b.log(builder.build(), ApplicationProcessState.FOREGROUND_BACKGROUND)
            }

            10 -> {
                val overlay = first as OverlayState
                val activity = second as Activity
                // With onRefreshMediaController null, the safe call skips the invoke and the
                // OverlayExitAction is never built.
                overlay.onRefreshMediaController?.invoke(OverlayExitAction(activity, 1))
            }

            11 -> {
                val timeLimiter = first as TimeLimiter
                val token = second as StartStopToken
                timeLimiter.b.stopWork(token, 3)
            }

            12 -> {
                val interceptor = first as ExternalUrlInterceptor
                val url = second as String
                // runCatching absorbs any failure, such as ActivityNotFoundException when nothing
                // can handle the intent, so a link that cannot be opened does nothing instead of
                // crashing the caller.
                runCatching {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    interceptor.context.startActivity(intent)
                }
            }

            13 -> {
                val select = first as SelectInstance<Unit>
                val block = second as BackClickedCoroutine
                // trySelect returns false when the select has already taken another clause; that
                // result is not used, so a late back click has no effect.
                select.trySelect(block, Unit)
            }

            14 -> {
                val holder = first as DeferredProviderHolder<Any?>
                val provider = second as Provider<Any?>

                // A second call finds provider no longer EMPTY and throws IllegalStateException
                // with this message.
                check(holder.provider === DeferredProviderHolder.EMPTY) { "provide() can be called only once." }
                // Taking and clearing the pending handler and storing the provider happen as one
                // locked step; the handler is then called outside the lock.
                val handler = synchronized(holder) {
                    val pending = holder.handler
                    holder.handler = null
                    holder.provider = provider
                    pending
                }
                handler.handle(provider)
            }

            15 -> {
                val holder = first as LazyProviderSet<Any?>
                val provider = second as Provider<Any?>

                // Until values exists the provider is queued in pendingProviders; after that,
                // provider.get() is called at once, inside the lock, and its result added.
                synchronized(holder) {
                    if (holder.values == null) {
                        holder.pendingProviders.add(provider)
                    } else {
                        holder.values.add(provider.get())
                    }
                }
            }

            // Only the entry's key is used, as the handler; the entry's value is not read.
            16 -> {
                val entry = first as Map.Entry<*, *>
                val event = second as Event<Any?>
                (entry.key as EventHandler<Any?>).handle(event)
            }

            17 -> {
                val wrapper = first as PriorityThreadFactory
                val runnable = second as Runnable
                // Priority and StrictMode policy are set on the calling thread before runnable
                // runs and are not reset afterwards, so they stay with that thread.
                Process.setThreadPriority(wrapper.priority)
                val threadPolicy = wrapper.threadPolicy
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                runnable.run()
            }

            18 -> {
                val callable = first as Callable<*>
                val delegate = second as DelegateAdapter<*>
                val future = delegate.delegate as ResolvableTaskFuture<Any?>

                // Any Exception from call() completes the future exceptionally instead of leaving
                // run(); Errors and other non-Exception throwables are not caught.
                try {
                    future.set(callable.call())
                } catch (e: Exception) {
                    future.setException(e)
                }
            }

            19 -> {
                val wrapper = first as ThrottledExecutor
                val runnable = second as Runnable
                val semaphore = wrapper.semaphore
                try {
                    runnable.run()
                } finally {
                    semaphore.release()
                    wrapper.runNext()
                }
            }

            20 -> {
                val view = first as BrightcoveExoPlayerVideoView
                val action = second as (() -> Unit)
                // A missing full_screen view makes the safe call do nothing, and runCatching
                // absorbs any exception from the lookup or the listener setup.
                runCatching {
                    view.findViewById<View>(R.id.full_screen)?.setOnClickListener {
                        action()
                    }
                }
            }

            // Attaches and shows a new media controller, then posts a kind 20 task through the
            // secondary constructor so the full-screen button gets the VideoViewAction as its
            // click handler when the view's queue reaches it.
            21 -> {
                val manager = first as BrightcovePlayerManagerImpl
                val videoView = second as BrightcoveExoPlayerVideoView
                val action = VideoViewAction(videoView, 12)

                val controller = BrightcoveMediaController(videoView)
                videoView.setMediaController(controller)
                controller.show()

                videoView.post(DispatchRunnable(manager, videoView, action))
            }

            22 -> {
                val transportManager = first as TransportManager
                val event = second as QueuedTransportEvent
                transportManager.c(event.metric, event.appState)
            }

            // Swaps in a surface built on the new texture: g and h are set and every listener in a
            // gets onVideoSurfaceCreated before the previous texture and surface are released; on
            // the first call both are null and nothing is released.
            23 -> {
                val sphericalGLSurfaceView = first as SphericalGLSurfaceView
                val surfaceTexture = second as SurfaceTexture
                val old = sphericalGLSurfaceView.g
                val oldSurface = sphericalGLSurfaceView.h
                val newSurface = Surface(surfaceTexture)
                sphericalGLSurfaceView.g = surfaceTexture
                sphericalGLSurfaceView.h = newSurface
                for (listener in sphericalGLSurfaceView.a as CopyOnWriteArrayList<SphericalGLSurfaceView.VideoSurfaceListener>) {
                    listener.onVideoSurfaceCreated(newSurface)
                }

                old?.release()
                oldSurface?.release()
            }

            24 -> {
                val listeners = first as List<ConstraintListener>
                val tracker = second as ConstraintTracker
                for (listener in listeners) {
                    // Every listener receives the same value read once per call from tracker.e.
                    listener.onConstraintChanged(tracker.e)
                }
            }

            25 -> {
                val callback = first as ResourcesCompat.FontCallback
                val typeface = second as Typeface
                callback.onFontRetrieved(typeface)
            }

            26 -> {
                (first as com.google.firebase.crashlytics.internal.common.b).c(second as String, false)
            }

            // Writes the on-demand recorded and dropped exception counts as strings under fixed
            // keys through j, then hands the throwable to h with the current thread and true.
            27 -> {
                val core = first as CrashlyticsCore
                val th = second as Throwable
                val crashlyticsController = core.h
                val counter = core.c

                crashlyticsController.j(
                    "com.crashlytics.on-demand.recorded-exceptions",
                    counter.recordedOnDemandExceptions.toString()
                )

                core.h.j(
                    "com.crashlytics.on-demand.dropped-exceptions",
                    counter.droppedOnDemandExceptions.toString()
                )

                val crashlyticsController2 = core.h
                val currentThread = Thread.currentThread()
                val settingsProvider = crashlyticsController2.o
                // Without o set, only a warning is logged and the throwable is not passed on.
                if (settingsProvider == null) {
                    Logger.getLogger().w("settingsProvider not set")
                } else {
                    crashlyticsController2.h(settingsProvider, currentThread, th, true)
                }
            }

            28 -> {
                val core = first as CrashlyticsCore
                val str = second as String

                core.h.d.setUserId(str)
            }

            else -> {
                // Reached for every kind not listed above, including negatives, so any unexpected
                // kind is treated as a custom-keys update and fails with ClassCastException unless
                // first is a CrashlyticsCore.
                val core = first as CrashlyticsCore
                val map = second as Map<String, String>

                core.h.d.setCustomKeys(map)
            }
        }
    }

}
