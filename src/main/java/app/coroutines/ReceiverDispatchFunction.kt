/*
 * Packs many one-argument callbacks into one function-reference type. Each instance pairs a
 * receiver with a dispatchId, and invoke casts receiver and argument to the types that id expects,
 * then calls the matching method and returns its result. The constructors only set reference
 * metadata and the id, so the caller must pair each id with a receiver and argument of the
 * expected types, or invoke throws ClassCastException. For ids 0, 10 and 11 the argument is a
 * continuation and a suspend call is started with it, so the return value may be
 * COROUTINE_SUSPENDED. Any id outside 0 to 28 falls through to HeadersBuilder.getAll.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.coroutines

import androidx.compose.foundation.draganddrop.CacheDrawScopeDragShadowCallback
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.provider.LocalTextContextMenuDropdownProvider
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.invalidateSemantics
import androidx.paging.SuspendingPagingSourceFactory

import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSession
import com.alviren.mclaren.presentation.features.access_blocker.AccessBlockerActions
import com.alviren.mclaren.presentation.features.access_blocker.AccessBlockerViewModel
import com.alviren.mclaren.presentation.features.article_detail.ArticleDetailActions
import com.alviren.mclaren.presentation.features.article_detail.ArticleDetailViewModel
import com.alviren.mclaren.presentation.features.club.ClubActions
import com.alviren.mclaren.presentation.features.club.ClubViewModel
import com.alviren.mclaren.presentation.features.discover.DiscoverActions
import com.alviren.mclaren.presentation.features.discover.DiscoverViewModel
import com.alviren.mclaren.presentation.features.onboarding.notification.NotificationOnboardingActions
import com.alviren.mclaren.presentation.features.onboarding.notification.NotificationOnboardingViewModel
import com.alviren.mclaren.presentation.features.privacy.PrivacyActions
import com.alviren.mclaren.presentation.features.privacy.PrivacyViewModel
import com.alviren.mclaren.presentation.features.race_centre.ZalbeTecActions
import com.alviren.mclaren.presentation.features.race_centre.ZalbeTecViewModel
import com.alviren.mclaren.presentation.features.racing.RacingActions
import com.alviren.mclaren.presentation.features.racing.RacingViewModel
import com.alviren.mclaren.presentation.features.shop.ShopAction
import com.alviren.mclaren.presentation.features.shop.ShopViewModel
import com.alviren.mclaren.presentation.permissions.PermissionAction
import com.alviren.mclaren.presentation.permissions.PermissionViewModel

import reportdrawn.DrawnReportObserver
import reportdrawn.ObserverReadCallback

import focus.FocusSemanticsInvalidator

import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.http.HeadersBuilder
import io.ktor.utils.io.ByteWriteChannel

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.JobNode
import kotlinx.coroutines.launch

import menulaunch.ContextMenuLaunchLambda

import contextmenu.ContextMenuPositionCallback
import contextmenu.TextContextMenuHandler

// Shared bound function reference; dispatchId selects the target that invoke forwards to.
class ReceiverDispatchFunction : FunctionReferenceImpl, Function1<Any?, Any?>, SuspendFunction {

    /**
     * Fixed at construction and read on every invoke; negative ids and ids above 28 reach the last
     * branch.
     */
    @JvmField
    val dispatchId: Int

    /**
     * Binds the FocusSemanticsInvalidator object with id 6; that branch only uses the argument, so
     * the receiver is never cast.
     */
    constructor() : super(
        1,
        FocusSemanticsInvalidator,
        FocusSemanticsInvalidator::class.java,
        "onDispatchEventsCompleted",
        "onDispatchEventsCompleted(Landroidx/compose/ui/focus/FocusTargetNode;)V",
        0
    ) {
        dispatchId = 6
    }

    /**
     * Passes every metadata value straight to FunctionReferenceImpl and stores dispatchId
     * unchanged, so nothing ties the metadata to the method the id selects.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        dispatchId: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.dispatchId = dispatchId
    }

    /**
     * Only ids 24 and 26 get their own owner, name and signature. Every other id is described as
     * ZalbeTecViewModel.onPollingUpdate, matching branches 13 to 15. The metadata only describes
     * the reference, and invoke never reads it.
     */
    constructor(receiver: Any?, dispatchId: Int) : super(
        1,
        receiver,
        when (dispatchId) {
            24 -> TextContextMenuHandler::class.java
            26 -> DiscoverViewModel::class.java
            else -> ZalbeTecViewModel::class.java
        },
        when (dispatchId) {
            24 -> "tryShowContextMenu"
            26 -> "onAction"
            else -> "onPollingUpdate"
        },
        when (dispatchId) {
            24 -> "tryShowContextMenu-k-4lQ0M(J)V"
            26 -> "onAction(Lcom/alviren/mclaren/presentation/features/discover/DiscoverActions;)V"
            else -> "onPollingUpdate(Lcom/alviren/mclaren/domain/zalbetec/model/ZalbeTecSession;)V"
        },
        0
    ) {
        this.dispatchId = dispatchId
    }

    /**
     * Each branch returns the target's result; branches whose targets give no useful result end
     * with Unit.
     */
    override fun invoke(p1: Any?): Any? {
        return when (dispatchId) {
            // pagingSourceFactory.create suspends, so it runs under p1. The created source is
            // returned directly if it finishes at once; otherwise COROUTINE_SUSPENDED is returned
            // and p1 is resumed with the source later.
            0 -> {
                val pagingSourceFactory = receiver as SuspendingPagingSourceFactory<*>
                // The suspend target receives the caller's continuation as the single argument.
                val create: suspend () -> Any? = { pagingSourceFactory.create() }
                create.startCoroutineUninterceptedOrReturn(p1 as Continuation<Any?>)
            }

            1 -> (receiver as ShopViewModel).onAction(p1 as ShopAction)

            // Ids 2 and 3 make the same cachePicture call with the draw scope as argument.
            2 -> {
                val drawScope = p1 as CacheDrawScope
                (receiver as CacheDrawScopeDragShadowCallback).cachePicture(
                    drawScope
                )
            }

            3 -> {
                val drawScope = p1 as CacheDrawScope
                (receiver as CacheDrawScopeDragShadowCallback).cachePicture(
                    drawScope
                )
            }

            // Runs function under the observer's snapshot read tracking. executedWithoutReads
            // starts false and is read only after observeReads returns, so whatever
            // ObserverReadCallback sets while running the block decides whether the cleanup below
            // runs.
            4 -> {
                val function = p1 as Function0<Unit>
                val drawReportObserver = receiver as DrawnReportObserver
                val executedWithoutReads = Ref.BooleanRef()
                drawReportObserver.snapshotStateObserver.observeReads(
                    scope = function,
                    onValueChangedForScope = drawReportObserver.readChangeListener,
                    block = ObserverReadCallback(executedWithoutReads, function)
                )

                // Cleanup order: forget the observed scope, drop the reporter unless full drawing
                // was already reported, then clear every remaining scope and stop observing.
                if (executedWithoutReads.element) {
                    drawReportObserver.snapshotStateObserver.clear(drawReportObserver.observedScope)
                    val reporter = drawReportObserver.fullyDrawnReporter
                    if (!reporter.isFullyDrawnReported) {
                        reporter.removeReporter()
                    }

                    drawReportObserver.snapshotStateObserver.clear()
                    drawReportObserver.snapshotStateObserver.stop()
                }
                Unit
            }

            // Accepts any Number and converts it, so an Int 3 or a Double 3.0 both reach onPull as
            // 3.0f.
            5 -> (receiver as PullRefreshState).onPull((p1 as Number).toFloat())

            // Ignores the receiver; only a focus target whose node is a SemanticsModifierNode gets
            // its semantics invalidated, and any other node does nothing.
            6 -> {
                val focusTargetNode = p1 as FocusTargetNode
                val semanticsNode = focusTargetNode.node as? SemanticsModifierNode
                if (semanticsNode != null) {
                    semanticsNode.invalidateSemantics()
                }
                Unit
            }

            7 -> (receiver as NotificationOnboardingViewModel).onAction(p1 as NotificationOnboardingActions)

            8 -> (receiver as PrivacyViewModel).onAction(p1 as PrivacyActions)

            9 -> (receiver as AccessBlockerViewModel).onAction(p1 as AccessBlockerActions)

            // Ids 10 and 11 both flush and close the channel under p1, returning Unit or
            // COROUTINE_SUSPENDED.
            10 -> {
                val channel = receiver as ByteWriteChannel
                val flushAndClose: suspend () -> Any? = { channel.flushAndClose() }
                flushAndClose.startCoroutineUninterceptedOrReturn(p1 as Continuation<Any?>)
            }

            11 -> {
                val channel = receiver as ByteWriteChannel
                val flushAndClose: suspend () -> Any? = { channel.flushAndClose() }
                flushAndClose.startCoroutineUninterceptedOrReturn(p1 as Continuation<Any?>)
            }

            12 -> (receiver as ZalbeTecViewModel).onAction(p1 as ZalbeTecActions)

            // Ids 13 to 15 all forward the session to onPollingUpdate, the method the two-argument
            // constructor names for them.
            13 -> (receiver as ZalbeTecViewModel).onPollingUpdate(p1 as ZalbeTecSession)

            14 -> (receiver as ZalbeTecViewModel).onPollingUpdate(p1 as ZalbeTecSession)

            15 -> (receiver as ZalbeTecViewModel).onPollingUpdate(p1 as ZalbeTecSession)

            // Ids 16 to 18 all forward to the same onAction.
            16 -> (receiver as PermissionViewModel).onAction(p1 as PermissionAction)

            17 -> (receiver as PermissionViewModel).onAction(p1 as PermissionAction)

            18 -> (receiver as PermissionViewModel).onAction(p1 as PermissionAction)

            // The throwable may be null and is passed on as is.
            19 -> (receiver as JobNode).invoke(p1 as Throwable?)

            20 -> (receiver as ArticleDetailViewModel).onAction(p1 as ArticleDetailActions)

            // The fully qualified name selects the Compose key event type; process's result is
            // returned.
            21 -> {
                val keyEvent = (p1 as androidx.compose.ui.input.key.KeyEvent)
                (receiver as TextFieldKeyInput).process(keyEvent)
            }

            // Returns the client that createOkHttpClient builds from the timeout config.
            22 -> (receiver as OkHttpEngine).createOkHttpClient(p1 as HttpTimeoutConfig)

            23 -> (receiver as ClubViewModel).onAction(p1 as ClubActions)

            // Reads the dropdown provider where the handler sits, and with no provider nothing is
            // launched. Either way Unit is returned at once, since the menu work runs later in a
            // coroutine on the handler's scope.
            24 -> {
                val offset = (p1 as Offset)
                val menuHandler = receiver as TextContextMenuHandler

                val provider = menuHandler.currentValueOf(LocalTextContextMenuDropdownProvider)
                if (provider != null) {
                    // Captures the handler and the offset for the launched coroutine.
                    val positionCallback = ContextMenuPositionCallback(menuHandler, offset)
                    menuHandler.coroutineScope.launch(
                        block = ContextMenuLaunchLambda(
                            menuHandler,
                            provider,
                            positionCallback,
                            null,
                            11
                        ) as suspend CoroutineScope.() -> Unit
                    )
                }
                Unit
            }

            // Adds the given function as a filter and returns addFilter's result.
            25 -> (receiver as TextContextMenuBuilderScope).addFilter(p1 as Function1<Any?, Any?>)

            26 -> (receiver as DiscoverViewModel).onAction(p1 as DiscoverActions)

            27 -> (receiver as RacingViewModel).onAction(p1 as RacingActions)

            // Returns the first value stored under the header name, or null if there is none; the
            // else branch returns all values for the name.
            28 -> (receiver as HeadersBuilder).get(p1 as String)

            else -> (receiver as HeadersBuilder).getAll(p1 as String)
        }
    }
}
