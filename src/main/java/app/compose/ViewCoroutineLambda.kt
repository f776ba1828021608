/*
 * Runs one of fourteen coroutine bodies chosen by kind, each acting on a receiver of a different
 * type: session refresh, select completion, notification sync, per-frame shimmer and magnifier
 * updates, event collection and emission, long-press timing, focus scrolling, cursor anchor
 * tracking and channel buffering. create copies kind and receiver, plus label for the channel
 * body, into a new instance bound to a new completion. invoke calls create and then runs that
 * instance's invokeSuspend with Unit, which dispatches on kind.
 */
package app.compose

import androidx.compose.foundation.FocusableNode
import androidx.compose.foundation.MagnifierNode
import androidx.compose.foundation.text.input.internal.CursorAnchorInfoController
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameMillis
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.relocation.bringIntoView
import app.actions.SuspendAction
import app.coroutines.SwitchingCollector
import app.frames.FrameNanosCallback
import app.gestures.LongPressNode
import app.magnifier.FrameMillisCallback
import app.main.NavigateHomeCollector
import app.nav.graphs.SettingsStateFlagUpdater
import app.shimmer2.ShimmerBrushModifier
import app.snapshots.ActivityAction
import com.alviren.mclaren.auth.AuthRefreshLifecycleObserver
import com.alviren.mclaren.bloomreach.NotificationStateSyncInitializer
import com.alviren.mclaren.domain.featureflags.usecase.SettingsFeatureFlags
import com.alviren.mclaren.main.MainActivity
import com.alviren.mclaren.presentation.features.home.HomeViewModel
import com.alviren.mclaren.presentation.features.security.SecurityViewModel
import io.ktor.utils.io.CloseToken
import io.ktor.utils.io.core.remaining
import io.ktor.utils.io.jvm.javaio.RawSourceChannel
import java.io.EOFException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.selects.SelectBuilderImpl
import kotlinx.coroutines.selects.UnbiasedSelectBuilderImpl
import kotlinx.coroutines.selects.resumeUndispatched
import kotlinx.coroutines.selects.resumeUndispatchedWithException

// Several coroutine bodies in one class; [kind] selects the body that runs against [receiver].
class ViewCoroutineLambda(
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
    completion: Continuation<*>?,
) {
    // For the RawSourceChannel body: the number of bytes to have buffered before returning.
    @JvmField
    var label = 0

    /**
     * Builds the channel-buffering body (kind 13) with the byte threshold it waits for.
     */
    constructor(channel: RawSourceChannel, label: Int, completion: Continuation<*>?) : this(13, channel, completion) {
        this.label = label
    }

    /**
     * Returns a fresh instance with the same kind and receiver bound to the new completion. The
     * cast on each branch throws ClassCastException if receiver does not match its kind. Any kind
     * above 12 goes to the RawSourceChannel constructor, so label carries over, and value is not
     * read.
     */
    fun create(value: Any?, completion: Continuation<*>?): ViewCoroutineLambda =
        when (kind) {
            0 -> ViewCoroutineLambda(0, receiver as AuthRefreshLifecycleObserver, completion)
            1 -> ViewCoroutineLambda(1, receiver as SelectBuilderImpl<*>, completion)
            2 -> ViewCoroutineLambda(2, receiver as UnbiasedSelectBuilderImpl<*>, completion)
            3 -> ViewCoroutineLambda(3, receiver as NotificationStateSyncInitializer, completion)
            4 -> ViewCoroutineLambda(4, receiver as ShimmerBrushModifier, completion)
            5 -> ViewCoroutineLambda(5, receiver as MainActivity, completion)
            6 -> ViewCoroutineLambda(6, receiver as SecurityViewModel, completion)
            7 -> ViewCoroutineLambda(7, receiver as SuspendAction, completion)
            8 -> ViewCoroutineLambda(8, receiver as LongPressNode, completion)
            9 -> ViewCoroutineLambda(9, receiver as FocusableNode, completion)
            10 -> ViewCoroutineLambda(10, receiver as MagnifierNode, completion)
            11 -> ViewCoroutineLambda(11, receiver as CursorAnchorInfoController, completion)
            12 -> ViewCoroutineLambda(12, receiver as HomeViewModel, completion)
            else -> ViewCoroutineLambda(receiver as RawSourceChannel, label, completion)
        }

    /**
     * The scope is passed to create, which does not read it, so each body runs the same whatever
     * scope is given.
     */
    suspend fun invoke(value: CoroutineScope, completion: Continuation<*>?): Any? =
        create(value, completion).invokeSuspend(Unit)

    /**
     * Most kinds produce Unit, while kind 5 returns whatever collect returns.
     */
    suspend fun invokeSuspend(value: Any?): Any? =
        when (kind) {
            0 -> {
                (receiver as AuthRefreshLifecycleObserver).refreshSessionUseCase.invoke()
                Unit
            }

            // Runs the select and hands its outcome to g. Only doSelect is inside the try, so a
            // failure while resuming with the result is not routed to
            // resumeUndispatchedWithException.
            1 -> {
                val select = receiver as SelectBuilderImpl<*>
                val result = try {
                    select.doSelect()
                } catch (e: Throwable) {
                    select.g.resumeUndispatchedWithException(e)
                    return Unit
                }
                select.g.resumeUndispatched(result)
                Unit
            }

            // Same steps as kind 1, with h as the continuation that receives the outcome.
            2 -> {
                val select = receiver as UnbiasedSelectBuilderImpl<*>
                val result = try {
                    select.doSelect()
                } catch (e: Throwable) {
                    select.h.resumeUndispatchedWithException(e)
                    return Unit
                }
                select.h.resumeUndispatched(result)
                Unit
            }

            3 -> {
                (receiver as NotificationStateSyncInitializer).syncNotificationState()
                Unit
            }

            // Calls withFrameNanos with a new FrameNanosCallback each frame. The loop tests
            // NonCancellable's isActive rather than this coroutine's, so it ends only when
            // withFrameNanos throws, such as on cancellation.
            4 -> {
                val modifier = receiver as ShimmerBrushModifier
                while (NonCancellable.isActive) {
                    withFrameNanos(FrameNanosCallback(modifier, 16))
                }
                Unit
            }

            // Suspends while authEvents is collected, with each item handed to a
            // NavigateHomeCollector holding the activity.
            5 -> {
                val activity = receiver as MainActivity
                activity.getViewModel().authEvents.collect(NavigateHomeCollector(activity))
            }

            // Reads the settings feature flags once and applies them to the view model's state
            // through SettingsStateFlagUpdater.
            6 -> {
                val viewModel = receiver as SecurityViewModel
                val settingsFlags: SettingsFeatureFlags = viewModel.settingsFeatureFlagsUseCase()
                viewModel.updateState(SettingsStateFlagUpdater(settingsFlags, 0))
                return Unit
            }

            7 -> {
                (receiver as SuspendAction).invoke()
                Unit
            }

            // Waits for the long-press timeout from the node's current ViewConfiguration, then
            // calls onLongClick if one is set. If the coroutine is cancelled during the delay,
            // delay throws and the callback never runs.
            8 -> {
                val node = receiver as LongPressNode
                val longPressTimeoutMillis = node.currentValueOf(LocalViewConfiguration).longPressTimeoutMillis
                delay(longPressTimeoutMillis)
                node.onLongClick?.invoke()
                return Unit
            }

            9 -> {
                (receiver as FocusableNode).bringIntoView()
                Unit
            }

            // Waits for a first signal from F before looping. In each pass, when A is set, it
            // waits one frame, updates A's content and then waits for the next signal; when A is
            // null, it only waits for the next signal.
            10 -> {
                val node = receiver as MagnifierNode
                node.F?.receive()
                // Refresh the magnifier content on the next frame after each signal.
                while (true) {
                    if (node.A != null) {
                        withFrameMillis(FrameMillisCallback(12))
                        node.A?.updateContent()
                    }
                    node.F?.receive()
                }
            }

            // snapshotFlow emits the current value as soon as collection starts. drop(1) skips
            // that value, so only later changes, minus nulls, reach SwitchingCollector.
            11 -> {
                val controller = receiver as CursorAnchorInfoController
                val magnifierFlow = snapshotFlow(ActivityAction(controller, 20)).drop(1).filterNotNull()
                magnifierFlow.collect(SwitchingCollector(controller, 17))
                return Unit
            }

            // Sends a single Unit signal on events.
            12 -> {
                (receiver as HomeViewModel).events.emit(Unit)
                Unit
            }

            else -> {
                // Reads from a into the buffer d until d holds at least label bytes or a read
                // reports end of input. Example: with label 8 and 3 bytes buffered, a read of 10
                // leaves 13, so the loop stops and nothing closes. With label 0 the loop never
                // runs and result stays 0.
                val channel = receiver as RawSourceChannel
                var result = 0L
                while (channel.d.remaining < label && result >= 0L) {
                    // Set before each read so that an EOFException leaves the loop seeing end of
                    // input.
                    result = -1L
                    try {
                        result = channel.a.readAtMostTo(channel.d, Long.MAX_VALUE)
                    } catch (e: EOFException) {
                        // end of input: result stays -1
                    }
                }
                // At end of input, closes the source, completes the job and records a CloseToken
                // with no cause. A final read that still reaches label leaves everything open.
                if (result == -1L) {
                    channel.a.close()
                    channel.job.complete()
                    channel.c = CloseToken(null)
                }
                Unit
            }
        }
}
