/*
 * Runs one of twenty-three actions on a single untyped value, chosen by the integer code given at
 * construction, covering window-area sessions, Material view animations, side-sheet settling,
 * preference writes, fence cleanup, media and service teardown. Each branch casts value to the
 * type it expects, so a code paired with the wrong kind of value throws ClassCastException when
 * run. No state is shared between branches; whatever a branch changes lives inside value. Any code
 * outside 0 to 22 treats value as a String and throws it as a RuntimeException message.
 */
package app.window2

import android.animation.AnimatorSet
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.SharedPreferences
import android.util.Log
import android.view.View
import androidx.core.util.Consumer
import androidx.graphics.surface.SurfaceControlCompat
import androidx.hardware.FileDescriptorMonitor
import androidx.hardware.SyncFenceBindings
import androidx.media3.common.util.Assertions
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.recyclerview.widget.w0_2
import androidx.window.area.WindowAreaControllerImpl
import androidx.window.area.WindowAreaPresentationSessionCallback
import androidx.window.area.WindowAreaSessionCallback
import androidx.window.layout.WindowLayoutInfo
import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.google.android.material.animation.AnimatableView
import com.google.android.material.animation.AnimationUtils
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.internal.MultiViewUpdateListener
import com.google.android.material.internal.ToolbarUtils
import com.google.android.material.search.SearchBar
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.androidbrowserhelper.trusted.LauncherActivity
import app.animation.ViewAnimationListener
import app.fence.FileFenceEntry
import app.media.PreparedListener
import app.messaging.IntentTaskHolder
import app.sheet.SheetDragCallback
import app.tasks.ActionListener
import app.textfield.PopupController
import app.textfield.PopupStateHandler
import app.timepicker.ConfirmCallback
import app.timepicker.TimePickerListener
import app.service.ServiceConnectionBinder

// Runs one of several small tasks on value, chosen by switch.
class DispatchRunnable(
    private val value: Any,
    private val switch: Int,
) : Runnable {
    override fun run() {
        when (switch) {
            // Codes 0 and 1 end a presentation or rear-display session with an
            // IllegalArgumentException about an invalid WindowAreaInfo token.
            0 -> {
                (value as WindowAreaPresentationSessionCallback)
                    .onSessionEnded(IllegalArgumentException("Invalid WindowAreaInfo token"))
            }

            1 -> {
                (value as WindowAreaSessionCallback)
                    .onSessionEnded(IllegalArgumentException("Invalid WindowAreaInfo token"))
            }

            // Calls onSessionEnded on the consumer's b with null, so no error is reported.
            2 -> {
                (value as WindowAreaControllerImpl.RearDisplaySessionConsumer).b.onSessionEnded(null)
            }

            // Plays the search bar's load animation: text and secondary action item fade in
            // together, and a center view, when present, runs first and decides when that fade
            // starts.
            3 -> {
                val bar = value as SearchBar
                val helper = bar.a0
                // Each callback in helper.a hears onAnimationStart before any animator is built or
                // started.
                for (callback in helper.a) {
                    (callback as SearchBar.OnLoadAnimationCallback).onAnimationStart()
                }
                val textView: View = bar.textView
                val centerView = bar.centerView
                val actionMenuItemView = ToolbarUtils.getSecondaryActionMenuItemView(bar)
                val animatorSet = AnimatorSet()
                // Both fades wait the 250 ms set delay and last 250 ms, so text and action item
                // are fully opaque about 500 ms after the set starts.
                animatorSet.startDelay = 250L
                val textViewAnimator = ValueAnimator.ofFloat(0f, 1f)
                textViewAnimator.addUpdateListener(MultiViewUpdateListener.alphaListener(textView))
                val interpolator: TimeInterpolator = AnimationUtils.LINEAR_INTERPOLATOR
                textViewAnimator.interpolator = interpolator
                textViewAnimator.duration = 250L
                animatorSet.play(textViewAnimator)
                if (actionMenuItemView != null) {
                    val actionMenuItemViewAnimator = ValueAnimator.ofFloat(0f, 1f)
                    actionMenuItemViewAnimator.addUpdateListener(
                        MultiViewUpdateListener.alphaListener(actionMenuItemView)
                    )
                    actionMenuItemViewAnimator.interpolator = interpolator
                    actionMenuItemViewAnimator.duration = 250L
                    animatorSet.play(actionMenuItemViewAnimator)
                }
                animatorSet.addListener(com.google.android.material.search.a_2(helper))
                helper.d = animatorSet
                // Alpha is zeroed only now, after the animators exist, so the views stay hidden
                // until the fade set begins.
                textView.alpha = 0f
                if (actionMenuItemView != null) {
                    actionMenuItemView.alpha = 0f
                }
                // An AnimatableView starts the fade set itself through the passed start reference;
                // a plain center view first runs its own fade cycle; with no center view the fade
                // set starts at once.
                if (centerView is AnimatableView) {
                    centerView.startAnimation(animatorSet::start)
                } else if (centerView != null) {
                    centerView.alpha = 0f
                    centerView.visibility = View.VISIBLE
                    val fadeInAnimator = ValueAnimator.ofFloat(0f, 1f)
                    fadeInAnimator.addUpdateListener(MultiViewUpdateListener.alphaListener(centerView))
                    fadeInAnimator.interpolator = interpolator
                    // With helper.h false the fade-in is instant and the cycle lasts 1000 ms (750
                    // ms delay plus 250 ms fade-out); with it true the fade-in adds 500 ms delay
                    // and 250 ms duration, giving 1750 ms.
                    fadeInAnimator.duration = if (helper.h) 250L else 0L
                    fadeInAnimator.startDelay = if (helper.h) 500L else 0L
                    val fadeOutAnimator = ValueAnimator.ofFloat(1f, 0f)
                    fadeOutAnimator.addUpdateListener(MultiViewUpdateListener.alphaListener(centerView))
                    fadeOutAnimator.interpolator = interpolator
                    fadeOutAnimator.duration = 250L
                    fadeOutAnimator.startDelay = 750L
                    val centerViewAnimatorSet = AnimatorSet()
                    centerViewAnimatorSet.playSequentially(fadeInAnimator, fadeOutAnimator)
                    helper.e = centerViewAnimatorSet
                    // The text fade set is handed to ViewAnimationListener with the center view
                    // and code 3, and the set is stored in helper.e before starting.
                    centerViewAnimatorSet.addListener(ViewAnimationListener(centerView, animatorSet, 3))
                    centerViewAnimatorSet.start()
                } else {
                    animatorSet.start()
                }
            }

            4 -> {
                (value as SurfaceControlCompat.TransactionCommittedListener).onTransactionCommitted()
            }

            5 -> {
                (value as PreparedListener).onPrepared()
            }

            6 -> {
                val callback = value as SheetDragCallback
                // The flag is cleared before any check, so it is false even when settling finishes
                // in this step.
                callback.settlingPosted = false
                val behavior = callback.behavior as SideSheetBehavior<*>
                val dragHelper = behavior.j
                // continueSettling(true) reports whether the drag helper is still moving; if so
                // another settle step is requested for the same target, otherwise behavior.a
                // receives the target only when behavior.h equals 2.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    callback.continueSettling(callback.targetState)
                } else if (behavior.h == 2) {
                    behavior.a(callback.targetState)
                }
            }

            7 -> {
                val queue = value as w0_2
                // Writes every item of queue.e into SharedPreferences under key queue.c while
                // holding queue.e's lock, so the deque cannot change mid-write.
                synchronized(queue.e) {
                    val editor = (queue.b as SharedPreferences).edit()
                    val key = queue.c as String
                    val builder = StringBuilder()
                    for (item in queue.e as java.util.ArrayDeque<*>) {
                        builder.append(item as String)
                        // The separator follows every item, including the last: items "a" and "b"
                        // with separator "," are stored as "a,b,".
                        builder.append(queue.d as String)
                    }
                    // commit writes synchronously on this thread, unlike apply.
                    editor.putString(key, builder.toString()).commit()
                }
            }

            8 -> {
                val holder = value as IntentTaskHolder
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + holder.intent.action + " finishing."
                )
                // Completes the holder's task with null; trySetResult leaves an already completed
                // task unchanged instead of throwing.
                holder.resultSource.trySetResult(null)
            }

            // Scans entries of monitor.c, whose names are parsed as file descriptor numbers,
            // recording fences whose FileDescriptorMonitor.a value exceeds 3000, then reschedules
            // or stops the monitor and runs waiting callbacks.
            9 -> {
                val monitor = value as FileDescriptorMonitor
                // listFiles gives null when the directory cannot be listed; the scan is then
                // skipped but rescheduling and callbacks still run.
                val files = monitor.c.listFiles()
                if (files != null) {
                    for (file in files) {
                        try {
                            val fd = Integer.parseInt(file.name)
                            val signalTime = SyncFenceBindings.nGetSignalTime(fd)
                            if (FileDescriptorMonitor.a(signalTime) > 3000L) {
                                monitor.g.add(FileFenceEntry(fd, signalTime))
                                // Past 100 entries the list is sorted by descending signal time
                                // and trimmed from the end, so with 101 entries the one with the
                                // lowest signal time is removed.
                                if (monitor.g.size > 100) {
                                    val pending = monitor.g
                                    pending.sortByDescending { it.signalTime }
                                    while (pending.size > 100) {
                                        val entry = pending.removeLast()
                                        try {
                                            val entryFd = entry.fd
                                            // A removed descriptor is force-closed only if it
                                            // still passes the 3000 check when re-read; any error
                                            // while closing is swallowed so trimming continues.
                                            if (FileDescriptorMonitor.a(SyncFenceBindings.nGetSignalTime(entryFd)) > 3000L) {
                                                SyncFenceBindings.nForceClose(entryFd)
                                            }
                                        } catch (e: Throwable) {
                                        }
                                    }
                                }
                            }
                        } catch (e: NumberFormatException) {
                            Log.w("FileDescriptorMonitor", "Unable to parse fd value from name " + file.name)
                        }
                    }
                }
                // While monitor.b is set the scan re-posts monitor.h after delay monitor.a;
                // otherwise monitor.f is quit only when monitor.e is set and it is still running.
                if (monitor.b.get()) {
                    if (monitor.f.isRunning()) {
                        monitor.f.postDelayed(monitor.h, monitor.a)
                    }
                } else if (monitor.e.get() && monitor.f.isRunning()) {
                    monitor.f.quit()
                }
                // Callbacks in monitor.d run once under its lock and are then cleared, so each
                // registered callback fires after a single scan.
                synchronized(monitor.d) {
                    val callbacks = monitor.d
                    val size = callbacks.size
                    for (index in 0 until size) {
                        (callbacks[index] as Function0<*>).invoke()
                    }
                    monitor.d.clear()
                }
            }

            10 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = value as Consumer<WindowLayoutInfo>
                // Delivers a layout info with no display features.
                callback.accept(WindowLayoutInfo(emptyList()))
            }

            11 -> {
                val helper = value as DownloadHelper
                // checkNotNull throws if helper.i is null; otherwise helper.i is told the helper
                // is prepared.
                Assertions.checkNotNull(helper.i).onPrepared(helper)
            }

            12 -> {
                (value as ActionListener).execute()
            }

            13 -> {
                (value as PopupController).updateState(true)
            }

            14 -> {
                val handler = value as PopupStateHandler
                val popupShowing = handler.autoCompleteTextView.isPopupShowing
                // updateState receives the current visibility before popupShowing is overwritten,
                // so it can still compare against the previous stored value.
                handler.updateState(popupShowing)
                handler.popupShowing = popupShowing
            }

            15 -> {
                (value as TextInputLayout).d.requestLayout()
            }

            16 -> {
                val presenter = (value as MaterialTimePicker).V0
                // A V0 of any other type, or null, fails the is-check and nothing is refreshed.
                if (presenter is TimePickerListener) {
                    presenter.refresh()
                }
            }

            17 -> {
                (value as ConfirmCallback).confirm()
            }

            18 -> {
                (value as BrightcoveExoPlayerVideoView).start()
            }

            19 -> {
                val binder = value as ServiceConnectionBinder
                // Unbinding while not bound throws; bound is cleared before unbindService, so it
                // stays false even if that call throws.
                if (!binder.bound) {
                    throw IllegalStateException("bindService must be called before unbind")
                }
                binder.bound = false
                binder.context.unbindService(binder)
            }

            20 -> {
                val view = value as SphericalGLSurfaceView
                val surface = view.h
                // Listeners are told of destruction only when a surface exists; the texture and
                // surface are then released and both fields cleared, with null fields skipped.
                if (surface != null) {
                    for (listener in view.a) {
                        listener.onVideoSurfaceDestroyed(surface)
                    }
                }
                val surfaceTexture = view.g
                surfaceTexture?.release()
                surface?.release()
                view.g = null
                view.h = null
            }

            21 -> {
                (value as CarouselLayoutManager).F()
            }

            22 -> {
                (value as LauncherActivity).b = true
            }

            else ->
                throw RuntimeException(value as String)
        }
    }
}
