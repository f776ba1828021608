/*
 * Runs one of many unrelated suspending actions, picked by a case index fixed at construction, so
 * one function-typed object can stand for many small coroutine blocks in Compose UI, ad-services,
 * image loading, DataStore, push-token and multipart code. The constructor captures receiver and
 * param. invokeSuspend casts them to the types its case expects, while arg is the value passed on
 * each call. Several cases build further handler objects, such as DispatchingSuspendLambda or
 * PreloadInChunks, with their own case numbers and pass them on to flows, launches or scopes.
 * Cases 6, 19, 21, 24, 25 and 26 return a value; every other case yields Unit.
 */
package app.coroutines.lambdas

import android.content.Context
import android.net.Uri
import audience.CustomAudienceHolder
import app.format.errors.ActionDispatcher
import app.club.state.ActivityLambda
import app.compose.bridge.TapSelectionHandler
import app.coroutines.DispatchingSuspendLambda
import errors.FlowErrorHandler
import listeners.PushTokenFailureListener
import measurement.MeasurementCollector
import image.preload.PreloadInChunks
import producers.KeepOnScreenCondition
import app.webview.DefaultValueProvider
import app.zalbetec.ListScrollLambda
import signals.ProtectedSignalsHolder
import topics.TopicsHolder
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.foundation.text.TextContextMenuItems
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.withInfiniteAnimationFrameNanos
import androidx.compose.ui.relocation.bringIntoView
import androidx.compose.ui.window.PopupLayout
import androidx.constraintlayout.compose.MotionCarouselKt
import androidx.constraintlayout.compose.carousel.CarouselSwipeableState
import androidx.datastore.core.Data
import androidx.datastore.core.SimpleActor
import androidx.datastore.core.WriteScope
import androidx.privacysandbox.ads.adservices.customaudience.FetchAndJoinCustomAudienceRequest
import androidx.privacysandbox.ads.adservices.customaudience.JoinCustomAudienceRequest
import androidx.privacysandbox.ads.adservices.customaudience.LeaveCustomAudienceRequest
import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest
import androidx.privacysandbox.ads.adservices.measurement.SourceRegistrationRequest
import androidx.privacysandbox.ads.adservices.measurement.WebSourceRegistrationRequest
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest
import androidx.privacysandbox.ads.adservices.signals.UpdateSignalsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import coil3.decode.DataSource
import coil3.fetch.SourceFetchResult
import coil3.network.NetworkFetcher
import coil3.network.NetworkResponse
import coil3.network.internal.requireBody
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import com.google.firebase.messaging.FirebaseMessaging
import com.alviren.mclaren.bloomreach.impl.BloomreachNotificationsImpl
import com.alviren.mclaren.data.toolkit.preload.CoilImagePreloader
import com.alviren.mclaren.firebase.impl.FirebasePushTokenProvider
import com.alviren.mclaren.toolkit.webview.internal.WebViewPoolManager
import io.ktor.http.content.MultiPartData
import io.ktor.http.content.PartData
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

/**
 * Each branch casts its inputs without checking them first, so a case index must be built with a
 * receiver and param of the types that branch expects, or the cast fails when the lambda is
 * invoked.
 */
class MultiCaseSuspendLambda(
    private val caseIndex: Int,
    private val receiver: Any?,
    private val param: Any?,
) : suspend (Any?) -> Any? {

    // Cases 1, 6, 7, 19, 22, 28 and the last one take their receiver from the invocation argument.
    constructor(caseIndex: Int, param: Any?) : this(caseIndex, null, param)

    /**
     * Delegates to invokeSuspend so the behaviour can also be called directly, without the
     * function-type interface.
     */
    override suspend fun invoke(arg: Any?): Any? = invokeSuspend(arg)

    /**
     * The casts to generic types such as FlowCollector<PartData> or SendChannel<Any?> can't be
     * checked at runtime, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun invokeSuspend(arg: Any?): Any? {
        when (caseIndex) {
            // The result of bringIntoView is discarded, so this case ends in Unit.
            0 -> { (receiver as BringIntoViewResponderNode).bringIntoView(param as ActionDispatcher) }
            // Copies every multipart part into the collector in read order. readPart returning
            // null marks the end of the data and breaks the loop, and an empty body emits nothing.
            1 -> {
                with(arg as FlowCollector<PartData>) {
                    while (true) {
                        val part = (param as MultiPartData).readPart() ?: break
                        emit(part)
                    }
                }
            }

            // The manager is force-unwrapped here and in the next two cases, so a holder whose
            // manager is null throws NullPointerException instead of skipping the request.
            2 -> {
                (receiver as CustomAudienceHolder).manager!!.fetchAndJoinCustomAudience(param as FetchAndJoinCustomAudienceRequest)
            }

            3 -> {
                (receiver as CustomAudienceHolder).manager!!.joinCustomAudience(param as JoinCustomAudienceRequest)
            }

            4 -> {
                (receiver as CustomAudienceHolder).manager!!.leaveCustomAudience(param as LeaveCustomAudienceRequest)
            }

            // Publishes the centred item index into the MutableIntState through
            // DispatchingSuspendLambda case 20.
            5 -> {
                with(receiver as LazyListState) {
                    snapshotFlow(ListScrollLambda(this, 1))
                        // Index of the visible item closest to the viewport centre.
                        .map { layoutInfo ->
                            val viewportCenter = (layoutInfo.viewportStartOffset + layoutInfo.viewportEndOffset) / 2
                            // Example: a viewport from 0 to 1000 has centre 500. An item at offset
                            // 0 with size 400 has centre 200 and distance 300. An item at offset
                            // 400 with size 400 has centre 600 and distance 100, so the second
                            // item's index wins. With no visible items the result falls back to 0.
                            // distinctUntilChanged then drops repeats, so collectLatest only sees
                            // changes of index.
                            layoutInfo.visibleItemsInfo
                                .minByOrNull { abs(it.offset + it.size / 2 - viewportCenter) }
                                ?.index ?: 0
                        }
                        .distinctUntilChanged()
                        .collectLatest(DispatchingSuspendLambda(20, param as MutableIntState, null))
                }
            }

            // Gives the caller's block its own Recomposer bound to this scope's context and
            // returns the block's result.
            6 -> {
                with(arg as CoroutineScope) {
                    val recomposer = Recomposer(this.coroutineContext)
                    // The recomposer's runner is launched before the block runs, so compositions
                    // the block creates are handled while it suspends.
                    launch(block = DispatchingSuspendLambda(21, recomposer, null))
                    val result = (param as suspend (CoroutineScope, Recomposer) -> Any?).invoke(this, recomposer)
                    // close stops the recomposer from taking new work, and join waits for it to
                    // finish. Without join, the result could come back while recomposition is
                    // still running in this scope.
                    recomposer.close()
                    recomposer.join()
                    return result
                }
            }
            // Repeats until the scope is cancelled, checking the popup's on-screen position once
            // per animation frame instead of continuously.
            7 -> {
                with(arg as CoroutineScope) {
                    val popupLayout = param as PopupLayout
                    while(isActive) {
                        // Waits for a frame request to start
                        withInfiniteAnimationFrameNanos {  }
                        popupLayout
                            .pollForLocationOnScreenChange()
                    }
                }
            }
            // showSnackbar suspends until the snackbar is dismissed or times out, so the coroutine
            // stays busy for the short display time; its result is discarded.
            8 -> { (receiver as SnackbarHostState).showSnackbar(
                message = (param as String),
                duration = SnackbarDuration.Short
            ) }
            // send suspends while the channel has no free capacity, which gives back-pressure to
            // the caller.
            9 -> { (receiver as SendChannel<Any?>).send(param) }
            10 -> { with(param as TextFieldSelectionState) {
                // The when covers each listed menu item, so adding an item to TextContextMenuItems
                // requires a new branch here.
                when (receiver as TextContextMenuItems) {
                    TextContextMenuItems.Cut -> cut()
                    TextContextMenuItems.Copy -> copy(false)
                    TextContextMenuItems.Paste -> paste()
                    TextContextMenuItems.SelectAll -> selectAll()
                    TextContextMenuItems.Autofill -> autofill()
                }
            } }
            // detectTapGestures suspends for as long as the pointer input is active, sending each
            // tap to the selection handler.
            11 -> { (receiver as PointerInputScope).detectTapGestures(
                onTap = TapSelectionHandler(param as TextFieldSelectionManager, 2)
            ) }
            // Cases 12 to 16 each forward param to one call on the measurement manager and discard
            // the result.
            12 -> { (receiver as MeasurementCollector).manager
                .deleteRegistrations(param as DeletionRequest) }
            13 -> { (receiver as MeasurementCollector).manager
                .registerSource(param as SourceRegistrationRequest) }
            14 -> { (receiver as MeasurementCollector).manager
                .registerTrigger(param as Uri) }
            15 -> { (receiver as MeasurementCollector).manager
                .registerWebSource(param as WebSourceRegistrationRequest) }
            16 -> { (receiver as MeasurementCollector).manager
                .registerWebTrigger(param as WebTriggerRegistrationRequest) }
            17 -> { with(param as MutableState<*>) {
                // The accessor is read again at each use rather than cached, and the decrement
                // runs only when the current value is positive.
                if (MotionCarouselKt.`access$MotionCarousel$lambda$4`(this).b > 0) {
                    MotionCarouselKt.`access$MotionCarousel$lambda$4`(this).b--
                }
                (receiver as CarouselSwipeableState<String>).snapTo("start")
                MotionCarouselKt.`access$MotionCarousel$lambda$4`(this).a = 1
            } }
            // Like cases 2 to 4, a null manager throws here.
            18 -> { (receiver as ProtectedSignalsHolder).manager!!
                .updateSignals(param as UpdateSignalsRequest) }
            19 -> { with(param as NetworkFetcher) {
                val response = arg as NetworkResponse
                // Builds the fetch result from the response body, marked as coming from the
                // network. The Content-Type header may be absent, in which case null is passed to
                // getMimeType.
                return SourceFetchResult(
                    source = response.requireBody().toImageSource(),
                    mimeType = getMimeType(a, response.headers["Content-Type"]),
                    dataSource = DataSource.NETWORK
                )
            } }
            20 -> { with(param as CarouselSwipeableState<Any?>) {
                // Skips the animation when the carousel already rests on the target, so repeated
                // equal targets don't restart it.
                if (receiver != currentValue) animateTo(receiver)
            } }
            // Unlike the measurement cases, this returns the manager's topics response to the
            // caller.
            21 -> { return (receiver as TopicsHolder).manager
                .getTopics(param as GetTopicsRequest) }
            // Bridges the push-token Task into a producer: the success and failure listeners are
            // given this ProducerScope.
            22 -> with(arg as ProducerScope<*>) {
                val token = FirebaseMessaging.getInstance().token
                token
                    .addOnSuccessListener(KeepOnScreenCondition(this, 9))
                    .addOnFailureListener(
                        PushTokenFailureListener(
                            param as FirebasePushTokenProvider, this, 13
                        )
                    )
                // awaitClose suspends until the channel is closed, keeping the producer alive so
                // the asynchronous listeners can still deliver.
                awaitClose(DefaultValueProvider(8))
            }
            23 -> { (receiver as WebViewPoolManager)
                .createAndPoolWebView(param as Context) }
            24 -> {
                with(receiver as CoilImagePreloader) {
                    return try {
                        // Returns true only when the loader reports SuccessResult; any other
                        // result type counts as a failed preload.
                        imageLoader.execute(param as ImageRequest) is SuccessResult
                    } catch (e: Exception) {
                        // An exception is logged and turned into false, so one failed image does
                        // not throw to the caller.
                        logger.e("Exception during preload", e)
                        false
                    }
                }
            }
            // supervisorScope keeps a failing child coroutine from cancelling its siblings, so
            // chunks started inside PreloadInChunks can fail on their own.
            25 -> { return supervisorScope(
                PreloadInChunks(receiver as List<*>, param as CoilImagePreloader, null)
            ) }
            // Unwraps the stored value from Data and returns whatever the captured function
            // returns for it.
            26 -> { return with(receiver as suspend (Any?) -> Any?) {
                invoke((param as Data<*>).value)
            } }
            27 -> {
                with(param as SimpleActor<*>) {
                    // check throws IllegalStateException unless the value is positive.
                    check(d.get() > 0)
                    // The do-while runs the body at least once. Cancellation is checked before
                    // each receive, and each received element is passed to the consumer.
                    do {
                        a.ensureActive()
                        val consume = b as suspend (Any?) -> Unit
                        consume.invoke(c.receive())
                    } while (d.decrementAndGet() != 0)
                }
            }
            // Writes param through the WriteScope passed as the argument.
            28 -> { (arg as WriteScope<Any?>).writeData(param) }
            else -> { with(arg as CoroutineScope) {
                param as BloomreachNotificationsImpl
                // catch sits before collect so errors from the token flow go to FlowErrorHandler
                // and don't end the caller. collect suspends until the flow completes or the scope
                // is cancelled.
                param.pushTokenProvider.observeToken()
                    .catch(FlowErrorHandler(2, param, null))
                    .collect(ActivityLambda(this, param))
            } }
        }
        // Every branch without its own return ends here, so its result is Unit whatever the called
        // method returned.
        return Unit
    }
}
