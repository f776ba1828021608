/*
 * Packs many small two-argument callbacks into one class: the constructor fixes a captured object
 * and an integer kind, and each call to invoke picks the branch for that kind. It casts the
 * captured value and both arguments to the types that branch expects. The branches are independent
 * and share no state beyond what each captured object holds. They cover pointer, selection, drag,
 * sheet, scroll, layout and snapshot handling in Compose, coroutine flow and deferred plumbing,
 * Koin provider bodies and a few composable fragments. Whatever a branch returns goes back to the
 * caller as Any?, with Unit for side-effect-only branches.
 */
package app.compose.bridge

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.selection.hasSelection
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize

import com.alviren.mclaren.presentation.shared.button.OnboardingGuestUserConfirmationConfig

import comparisons.Comparisons

import flow.FlowMeasurables

import app.gestures.ScrollDeltaAction

import java.util.concurrent.CompletionException

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.launch

import app.coroutines.lambdas.MultiCaseSuspendLambda

import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

// Runs one of several two-argument lambdas, chosen by kind, against the captured value.
class DispatchLambda(@JvmField val captured: Any?, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Every branch casts with as, so a captured value or argument of the wrong type throws
     * ClassCastException instead of being skipped. Any kind outside 0 to 28, negative values
     * included, falls through to the last branch and completes a deferred.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        // Marks the pointer change consumed and records the position's packed Long in the shared
        // LongRef, so the code holding that ref can read the latest offset after the callback
        // returns.
        0 -> {
            val ref = captured as kotlin.jvm.internal.Ref.LongRef
            val pointer = first as androidx.compose.ui.input.pointer.PointerInputChange
            val curPos = second as androidx.compose.ui.geometry.Offset
            pointer.consume(); ref.element = curPos.packedValue; Unit
        }
        1 -> {
            // Acts as a comparator for two selectables, using offsets measured in the captured
            // coordinates' space. A selectable with no layout coordinates counts as sitting at
            // Offset.Zero. For example, (10, 20) against (5, 20) has equal y, so x decides and the
            // result is positive.
            val coords = captured as androidx.compose.ui.layout.LayoutCoordinates
            val selectable = first as androidx.compose.foundation.text.selection.Selectable
            val otherSelectable = second as androidx.compose.foundation.text.selection.Selectable
            val layoutCoordinates = selectable.getLayoutCoordinates()
            val otherLayoutCoordinates = otherSelectable.getLayoutCoordinates()
            val position = if (layoutCoordinates != null) coords.localPositionOf(layoutCoordinates, Offset.Zero) else Offset.Zero
            val otherPosition = if (otherLayoutCoordinates != null) coords.localPositionOf(otherLayoutCoordinates, Offset.Zero) else Offset.Zero
            // order by vertical position first, then by horizontal position
            if (position.y == otherPosition.y) {
                Comparisons.compareValues(position.x, otherPosition.x)
            } else {
                Comparisons.compareValues(position.y, otherPosition.y)
            }
        }
        2 -> {
            val node = captured as androidx.compose.foundation.draganddrop.DragAndDropSourceNode
            val performStartDragTransferScope = first as androidx.compose.ui.draganddrop.DragAndDropStartTransferScope
            val position = second as androidx.compose.ui.geometry.Offset
            node.s(position)?.let { data -> performStartDragTransferScope.startDragAndDropTransfer(data, node.t.toSize(), node.q) }
            Unit
        }
        3 -> {
            // Builds sheet anchors from the container's max height. With max height 1000 and a
            // sheet 700 tall, Hidden sits at 1000, HalfExpanded at 500 (since 700 > 500 and
            // half-expansion is not skipped) and Expanded at 300. A 400-tall sheet gets no
            // HalfExpanded anchor and Expanded at 600. A sheet of height 0 gets only Hidden. The
            // branch returns the anchors paired with the value the sheet should settle on.
            val sheetState = captured as androidx.compose.material.ModalBottomSheetState
            val sheetSize = first as androidx.compose.ui.unit.IntSize
            val layoutMaxSize = second as androidx.compose.ui.unit.Constraints
            val layoutMaxHeight = layoutMaxSize.maxHeight.toFloat()
            val anchors = androidx.compose.material.DraggableAnchors {
                androidx.compose.material.ModalBottomSheetValue.Hidden at layoutMaxHeight
                if (!sheetState.isSkipHalfExpanded && sheetSize.height > layoutMaxHeight / 2f) {
                    androidx.compose.material.ModalBottomSheetValue.HalfExpanded at layoutMaxHeight / 2f
                }
                if (sheetSize.height != 0) {
                    androidx.compose.material.ModalBottomSheetValue.Expanded at kotlin.math.max(0f, layoutMaxHeight - sheetSize.height)
                }
            }
            // The current value is kept only when the state has no anchors yet and the new anchors
            // still contain it. Otherwise the target value is remapped, and a HalfExpanded or
            // Expanded target prefers HalfExpanded whenever that anchor exists, falling back to
            // Hidden when neither exists.
            val value = if (sheetState.anchoredDraggableState.anchors.size > 0 || !anchors.hasAnchorFor(sheetState.currentValue)) {
                when (sheetState.targetValue) {
                    androidx.compose.material.ModalBottomSheetValue.Hidden -> {
                        androidx.compose.material.ModalBottomSheetValue.Hidden
                    }
                    androidx.compose.material.ModalBottomSheetValue.HalfExpanded,
                    androidx.compose.material.ModalBottomSheetValue.Expanded -> {
                        if (anchors.hasAnchorFor(androidx.compose.material.ModalBottomSheetValue.HalfExpanded)) {
                            androidx.compose.material.ModalBottomSheetValue.HalfExpanded
                        } else if (anchors.hasAnchorFor(androidx.compose.material.ModalBottomSheetValue.Expanded)) {
                            androidx.compose.material.ModalBottomSheetValue.Expanded
                        } else {
                            androidx.compose.material.ModalBottomSheetValue.Hidden
                        }
                    }
                }
            } else {
                sheetState.currentValue
            }
            anchors to value
        }
        4 -> {
            // Starts the scroll in the node's coroutine scope and returns true at once, so the
            // result never reflects whether the launched scroll finished or consumed the delta.
            val node = captured as androidx.compose.foundation.gestures.Scrollable2DNode
            val x = first as Float
            val y = second as Float
            node.coroutineScope.launch(block = ScrollDeltaAction(node, x, y, null, 0))
            true
        }
        5 -> {
            // Same as the two-dimensional case, but for the one-dimensional scrollable node, with
            // 1 as the action's final argument in place of 0.
            val node = captured as androidx.compose.foundation.gestures.ScrollableNode
            val x = first as Float
            val y = second as Float
            node.coroutineScope.launch(block = ScrollDeltaAction(node, x, y, null, 1))
            true
        }
        6 -> {
            // Converts both platform RectF values to Compose rects before asking the strategy
            // whether the first is included against the second, so the strategy never sees Android
            // graphics types.
            val strategy = captured as androidx.compose.ui.text.TextInclusionStrategy
            strategy.isIncluded(
                (first as android.graphics.RectF).toComposeRect(),
                (second as android.graphics.RectF).toComposeRect(),
            )
        }
        7 -> {
            // Merchandise titles are shown uppercased, while the article carousel branch below
            // passes its title unchanged. The test tags let UI tests find each header.
            val item = captured as com.alviren.mclaren.domain.feed.model.FeedItem.MerchandiseCard
            com.alviren.mclaren.toolkit.carousel.CarouselHeader(
                title = item.title.uppercase(),
                testTag = "feed_item_merchandise_card_title",
            )
            Unit
        }
        8 -> {
            val carousel = captured as com.alviren.mclaren.domain.feed.model.FeedItem.ArticleCarousel
            com.alviren.mclaren.toolkit.carousel.CarouselHeader(
                title = carousel.title,
                testTag = "feed_item_article_carousel_card_title",
            )
            Unit
        }
        9 -> {
            // Measures a contextual flow layout inside a subcompose scope. It lays out as 0 by 0
            // when there are no items, when either of the policy's h or i values is zero, or when
            // max height is zero and the overflow is not Visible.
            val measurePolicy = captured as androidx.compose.foundation.layout.t_2
            val measure = first as androidx.compose.ui.layout.SubcomposeMeasureScope
            val constraints = second as androidx.compose.ui.unit.Constraints
            val overflowState = measurePolicy.j
            val itemCount = measurePolicy.g
            val isContextualFlowRow = measurePolicy.a
            when {
                itemCount <= 0 || measurePolicy.h == 0 || measurePolicy.i == 0 || (constraints.maxHeight == 0 && overflowState.type != androidx.compose.foundation.layout.FlowLayoutOverflow.OverflowType.Visible) -> {
                    measure.layout(0, 0) {}
                }
                else -> {
                    val flowMeasureScope = FlowMeasurables(measure, measurePolicy)
                    val itemIterator = androidx.compose.foundation.layout.ContextualFlowItemIterator(itemCount, flowMeasureScope)
                    // The overflow state receives the item count and its overflow measurables
                    // before breakDownItems runs. The flag picks horizontal orientation when true
                    // and vertical otherwise.
                    overflowState.itemCount = itemCount
                    val overflowMeasureScope = FlowMeasurables(measurePolicy, measure)
                    overflowState.setOverflowMeasurables(measurePolicy, constraints, overflowMeasureScope)
                    androidx.compose.foundation.layout.breakDownItems(
                        measure,
                        measurePolicy,
                        itemIterator,
                        measurePolicy.d,
                        measurePolicy.f,
                        androidx.compose.foundation.layout.OrientationIndependentConstraints(constraints, if (isContextualFlowRow) androidx.compose.foundation.layout.LayoutOrientation.Horizontal else androidx.compose.foundation.layout.LayoutOrientation.Vertical),
                        measurePolicy.i,
                        measurePolicy.h,
                        measurePolicy.j,
                    )
                }
            }
        }
        10 -> {
            // Aligns a zero-size box inside the given space, so the returned offset is where the
            // alignment's anchor point lands within that space for the given layout direction.
            val botLeft = captured as androidx.compose.ui.Alignment
            botLeft.align(androidx.compose.ui.unit.IntSize.Zero, first as androidx.compose.ui.unit.IntSize, second as androidx.compose.ui.unit.LayoutDirection)
        }
        11 -> {
            val route = captured as com.alviren.mclaren.toolkit.navigation.NavigationRoute
            com.alviren.mclaren.toolkit.scaffold.app_bars.bottom.fixedSizeLabel(route)
            Unit
        }
        12 -> {
            // Only the first argument is used, becoming the refresh indicator's position.
            val state = captured as androidx.compose.material.pullrefresh.PullRefreshState
            state.position = first as Float; second as Float; Unit
        }
        13 -> {
            val item = captured as com.alviren.mclaren.domain.feed.model.FeedItem.Video
            // A missing thumbnail URL becomes an empty string, so the view is still shown with its
            // duration.
            com.alviren.mclaren.presentation.feed.video.VideoThumbnailView(imageUrl = item.attributes.thumbnailUrl ?: "", duration = item.attributes.duration)
            Unit
        }
        14 -> {
            // Goes through encodedParameters, so Ktor appends the name and every value in the list
            // as already URL-encoded text rather than encoding them again.
            val builder = captured as io.ktor.http.URLBuilder
            builder.encodedParameters.appendAll(first as String, second as List<String>)
            Unit
        }
        15 -> {
            // Runs inside a scroll scope, so the target-page update happens as part of the pager's
            // ongoing scroll.
            val pagerState = captured as androidx.compose.foundation.pager.PagerState
            pagerState.updateTargetPage(
                first as androidx.compose.foundation.gestures.ScrollScope,
                second as Int,
            );  Unit
        }
        16 -> {
            // Folds over a coroutine context element by element, checking each against the
            // collector's own context. A non-Job element adds one only if the collector holds the
            // identical instance under that key. Any mismatch yields Int.MIN_VALUE, and since each
            // later step adds at most one, the sum stays far below zero.
            val collector = captured as kotlinx.coroutines.flow.internal.SafeCollector<Any?>
            val count = first as Int
            val element = second as CoroutineContext.Element
            val key = element.key
            val collectorJob = collector.collectContext[kotlinx.coroutines.Job.Key] as? kotlinx.coroutines.Job
            when {
                key !== kotlinx.coroutines.Job.Key -> if (element === collector.collectContext[key]) count + 1 else Int.MIN_VALUE
                else -> {
                    // A Job element must descend from the collector's Job, or emission is rejected
                    // with an error. It adds to the count only when the collector has a Job, so a
                    // context with no Job on either side adds nothing for that key.
                    val job = element as kotlinx.coroutines.Job
                    val expectedJob = kotlinx.coroutines.flow.internal.transitiveCoroutineParent(job, collectorJob)
                    if (expectedJob !== collectorJob) error(
                        "Flow invariant is violated:\n" +
                                "\t\tEmission from another coroutine is detected.\n" +
                                "\t\tChild of $expectedJob, expected child of $collectorJob.\n" +
                                "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                    )
                    if (collectorJob == null) count else count + 1
                }
            }
        }
        17 -> {
            // Releases one node callback. The checks are independent ifs, so an object of several
            // of these types is released, forgotten and released as a scope, each in turn.
            val manager = captured as androidx.compose.runtime.RememberManager
            val callback = second
            first as Int
            if (callback is androidx.compose.runtime.ComposeNodeLifecycleCallback) {
                manager.releasing(callback)
            }
            if (callback is androidx.compose.runtime.RememberObserverHolder) {
                manager.forgetting(callback)
            }
            if (callback is androidx.compose.runtime.RecomposeScopeImpl) {
                callback.release()
            }
            Unit
        }
        18 -> {
            val recomposer = captured as androidx.compose.runtime.Recomposer
            val values = first as Set<*>
            // Records changed state objects as snapshot invalidations while holding the lock, but
            // only when the recomposer's state is at least Idle. Objects that are not
            // StateObjectImpl are always added, while StateObjectImpl ones are added only if read
            // in reader kind 1.
            val toRecompose = synchronized(recomposer.c) {
                if ((recomposer.w.value as androidx.compose.runtime.Recomposer.State) >= androidx.compose.runtime.Recomposer.State.Idle) {
                    val snapshotInvalidations = recomposer.h
                    // A ScatterSetWrapper is walked through its inner set instead of the generic
                    // Set path; both loops apply the same filter.
                    if (values is androidx.compose.runtime.collection.ScatterSetWrapper<*>) {
                        values.set.forEach { value ->
                            if (value !is androidx.compose.runtime.snapshots.StateObjectImpl || value.isReadIn(androidx.compose.runtime.snapshots.ReaderKind(1))) {
                                snapshotInvalidations.add(value)
                            }
                        }
                    } else {
                        values.forEach { value ->
                            if (value !is androidx.compose.runtime.snapshots.StateObjectImpl || value.isReadIn(androidx.compose.runtime.snapshots.ReaderKind(1))) {
                                snapshotInvalidations.add(value)
                            }
                        }
                    }
                    recomposer.c()
                } else null
            }
            // Whatever the locked block returned is resumed after the lock is released, so the
            // resumed code does not run while the lock is held.
            toRecompose?.resumeWith(Result.success(Unit))
            Unit
        }
        19 -> {
            // Forwards the whole changed set once if any member is not a StateObjectImpl or was
            // read in reader kind 4. trySend does not suspend, and its result is not checked.
            val channel = captured as kotlinx.coroutines.channels.Channel<Any?>
            val values = first as Set<*>
            if (values is androidx.compose.runtime.collection.ScatterSetWrapper<*>) {
                if (values.set.any { value ->
                        value !is androidx.compose.runtime.snapshots.StateObjectImpl || value.isReadIn(androidx.compose.runtime.snapshots.ReaderKind(4))
                    }) {
                    channel.trySend(values)
                }
            } else {
                if (values.any { value ->
                        value !is androidx.compose.runtime.snapshots.StateObjectImpl || value.isReadIn(androidx.compose.runtime.snapshots.ReaderKind(4))
                    }) {
                    channel.trySend(values)
                }
            }
            Unit
        }
        20 -> {
            // Maps a selectable id to itself when the registrar reports a selection for it, and to
            // null otherwise; the first argument is ignored.
            val registrar = captured as androidx.compose.foundation.text.selection.SelectionRegistrar
            val selectableId = second as Long
            if (registrar.hasSelection(selectableId)) selectableId else null
        }
        21 -> {
            val scope = captured as kotlinx.coroutines.CoroutineScope
            val selectionState = first as androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
            val contextMenuItems = second as androidx.compose.foundation.text.TextContextMenuItems
            // UNDISPATCHED runs the block on the calling thread up to its first suspension before
            // launch returns.
            scope.launch(
                start = kotlinx.coroutines.CoroutineStart.UNDISPATCHED,
                block = MultiCaseSuspendLambda(contextMenuItems, selectionState, null, 10),
            )
            Unit
        }
        22 -> {
            // Koin provider body: both strings are fetched from the scope by their string
            // qualifiers and passed to the module's video provider factory.
            val module = captured as com.alviren.mclaren.data.toolkit.video.di.BrightcoveModule
            val scope = first as Scope
            val accountId = scope.get<String>(String::class, StringQualifier("com.alviren.mclaren.data.toolkit.video.di.BrightcoveAccountId"), null)
            module.provideBrightcoveProvider(
                accountId,
                scope.get<String>(String::class, StringQualifier("com.alviren.mclaren.data.toolkit.video.di.BrightcovePolicyKey"), null),
            )
        }
        23 -> {
            // Resolves the ActivityManager from the Koin scope without a qualifier to decide the
            // low-RAM flag.
            val module = captured as com.alviren.mclaren.device.DeviceInfoModule
            val scope = first as Scope
            module.provideIsLowRamDevice(scope.get<android.app.ActivityManager>(android.app.ActivityManager::class, null, null))
        }
        24 -> {
            // Resolves the interceptor provider from the scope and returns the module's
            // interceptor setup built from it.
            val module = captured as com.alviren.mclaren.di.InterceptorsModule
            val scope = first as Scope
            module.provideInterceptors(scope.get<com.alviren.mclaren.di.ChuckerInterceptorProvider>(com.alviren.mclaren.di.ChuckerInterceptorProvider::class, null, null))
        }
        25 -> {
            // Needs nothing from the scope; the module builds the kit directly.
            val module = captured as com.alviren.mclaren.presentation.evrato.di.EvratoModule
            module.provideIdentifyKit()
        }
        26 -> {
            // The application Context from the scope is the only input to the consent SDK factory.
            val module = captured as com.alviren.mclaren.consent.onetrust.di.OneTrustConsentModule
            val scope = first as Scope
            module.provideOneTrustSDK(scope.get<android.content.Context>(android.content.Context::class, null, null))
        }
        27 -> {
            // Returns the module's Json instance without reading the scope.
            val module = captured as com.alviren.mclaren.serialization.SerializationModule
            module.provideJson()
        }
        28 -> {
            // Draws an 8 dp gap followed by a 16 dp spinner with a 2 dp stroke, tinted with the
            // primary button's content color.
            val onboardingGuestUserConfirmationConfig = captured as OnboardingGuestUserConfirmationConfig
            Spacer(Modifier.width(8.dp))
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                color = onboardingGuestUserConfirmationConfig.primaryButtonStyle().colors.contentColor,
                strokeWidth = 2.dp,
            )
            Unit
        }
        else -> {
            // Completes the captured deferred from a value and error pair. A null second argument
            // completes it with the first, and otherwise the error is unwrapped.
            val deferred = captured as CompletableDeferred<Any?>
            var ret: Any?
            var result: CompletionException? = null
            try {
                // ret holds the Boolean from complete or completeExceptionally, which is false
                // when the deferred was already completed.
                ret = if (second == null) {
                    deferred.complete(first)
                } else {
                    if (second is CompletionException) result = second
                    // A CompletionException is replaced by its cause, and one with no cause is
                    // used as it stands. Any other non-null second argument is itself the failure.
                    val exception = result?.cause ?: second as Throwable
                    deferred.completeExceptionally(exception)
                }
            } catch (closeException: Throwable) {
                handleCoroutineException(EmptyCoroutineContext, closeException)
                ret = Unit
            }
            ret
        }
    }
}
