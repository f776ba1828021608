/*
 * Wraps many unrelated zero-argument actions in one function object, and the integer kind chooses
 * which one runs. Kinds 0 to 13 have their own branches, and any other value falls through to the
 * last branch. The three untyped fields are cast to branch-specific types only when invoke runs,
 * so a wrong combination fails with ClassCastException at call time, not at construction. Nothing
 * is cached between calls, so each call reads the captured states again and builds new objects.
 * Results differ by branch: a String, a new object, Unit, a Boolean, a list, or a nullable Rect.
 */
package app.format.errors

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.Anchor
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.State
import androidx.compose.runtime.changelist.OperationErrorContext
import androidx.compose.runtime.tooling.buildTrace
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.paging.compose.LazyPagingItems
import com.alviren.mclaren.domain.common.model.VideoSource
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.HeroCardDisplayState
import com.alviren.mclaren.domain.permissions.model.PermissionGroup
import com.alviren.mclaren.presentation.permissions.PermissionAction
import com.alviren.mclaren.toolkit.video.PlayerAction
import coroutine.CoroutineBlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.datetime.internal.format.parser.AssignableField
import lazy.scroll.LazyListItemProviderImpl
import lazylayout.LazyStickyHeaderSpec
import popup.ContentSlot

/**
 * The constructor accepts any values, so correctness rests entirely on kind matching the runtime
 * types its branch casts to.
 */
class ActionDispatcher(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : () -> Any? {
    /**
     * The tag argument is discarded, and kind is fixed at 4, so invoke passes second and third to
     * the slot's updateParameters.
     */
    constructor(first: ContentSlot, second: () -> Any?, tag: String, third: LayoutDirection) : this(first, second, third, 4)

    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Interpolating a null value prints "null". For example, with values 3 and 5 and a
            // field named hour, the message reads: Attempting to assign conflicting values '3' and
            // '5' to field 'hour'.
            val fieldExistingValue = first
            val fieldValue = second
            val field = third as AssignableField<Any, Any?>
            "Attempting to assign conflicting values '${fieldExistingValue.toString()}' and '${fieldValue.toString()}' to field '${field.name}'"
        }
        // The first field is passed uncast as the initial value, and the third is used as the
        // predicate that approves state changes.
        1 -> SwipeableState(
            first,
            second as AnimationSpec<Float>,
            third as (Any?) -> Boolean
        )
        2 -> {
            val contentInViewNode = first as ContentInViewNode
            val animationState = second as UpdatableAnimationState
            val scaleFactor = third as BringIntoViewSpec

            // Resumes the most recent requests whose bounds are unknown or already in view
            fun dispatchRequests() {
                val queue = contentInViewNode.s
                // The loop pops from the end of the list and stops at the first request that fails
                // the test. Requests beneath it stay queued for a later pass even if they would
                // pass.
                while (queue.a.size != 0) {
                    val requestBounds = queue.a.last().currentBounds.invoke()
                    if (requestBounds == null || contentInViewNode.c(contentInViewNode.w, requestBounds)) {
                        // The element is removed before its continuation is resumed, so it is
                        // already gone from the list when that continuation runs.
                        queue.a.removeAt(queue.a.size - 1).continuation.resumeWith(Result.success(Unit))
                        continue
                    }
                    break
                }

                // The flag is cleared only when the current bounds are non-null and pass the same
                // test. Null bounds leave the flag set.
                if (contentInViewNode.u) {
                    val currentBounds = contentInViewNode.b()
                    if (currentBounds != null && contentInViewNode.c(contentInViewNode.w, currentBounds)) {
                        contentInViewNode.u = false
                    }
                }
            }

            // Pending requests are settled first, and only then is the scroll delta computed and
            // stored in the animation state's value.
            dispatchRequests()

            animationState.value = contentInViewNode.calculateScrollDelta(scaleFactor)
            Unit
        }
        3 -> {
            val scrollToCardCenter = first as Function1<PlayerAction, Unit>
            val onReleaseHandler = second as VideoSource.Brightcove
            val isFullscreen = third as MutableState<Boolean>
            // The fullscreen state is set before the callback runs, so a callback that reads it
            // already sees true.
            isFullscreen.value = true
            scrollToCardCenter(PlayerAction.OnVideoTapped(onReleaseHandler.videoId))
            Unit
        }
        4 -> {
            val scaledScaffold = first as ContentSlot
            val frame = second as () -> Unit
            val offset = third as LayoutDirection
            scaledScaffold.updateParameters(frame, offset)
            Unit
        }
        5 -> {
            val currentContent = first as State<LazyListIntervalContent>
            val topPadding = second as LazyListState
            val scaleFactor = third as LazyItemScopeImpl
            // The content state is read once, so the provider and its key index map are built from
            // the same value. The map's range comes from the list state.
            val content = currentContent.value
            val visibleItems = topPadding
            LazyListItemProviderImpl(
                visibleItems,
                content,
                scaleFactor,
                NearestRangeKeyIndexMap(
                    visibleItems.nearestRange,
                    content
                )
            )
        }
        6 -> {
            val currentContent = first as State<*>
            val topColor = second as State<*>
            val topPadding = third as () -> Int
            // Generic parameter types are erased at runtime, so a lambda of the wrong shape only
            // fails when it is later called.
            val content = currentContent.value as Function4<LazyItemScope, Int, Composer, Int, Unit>
            val color = topColor.value as Function1<Int, Any>
            // The padding lambda is called on every invoke, so the header spec always reflects its
            // current return value.
            LazyStickyHeaderSpec(
                topPadding(),
                color,
                content
            )
        }
        7 -> {
            val focusRequester = first as Context
            val backgroundColor = second as (PermissionAction) -> Unit
            val scrimColor = third as PermissionGroup
            // The settings screen for this app's own package is opened. The result is then
            // reported as not granted right away, without waiting for anything done on that
            // screen.
            val settingsIntent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
            settingsIntent.data = Uri.parse("package:${focusRequester.packageName}")
            focusRequester.startActivity(settingsIntent)
            backgroundColor(PermissionAction.PermissionResult(scrimColor, false))
            Unit
        }
        8 -> {
            val bringIntoViewParent = first as BringIntoViewResponderNode
            val focusRequester = second as LayoutCoordinates
            val backgroundColor = third as () -> Rect?
            val parentBounds = BringIntoViewResponderNode.b(bringIntoViewParent, focusRequester, backgroundColor)
            // If the helper returns null, the branch returns null. Otherwise the bounds are mapped
            // through calculateRectForParent.
            if (parentBounds != null) bringIntoViewParent.o.calculateRectForParent(parentBounds) else null
        }
        9 -> {
            val bool = first as CoroutineScope
            val anchor = second as MutableState<*>
            val isFullscreen = third as TextFieldSelectionState
            // UNDISPATCHED runs the block on the calling thread up to its first suspension, before
            // invoke returns. The Job is discarded. Kinds 9 and 10 differ only in the selection
            // type and the integer passed to CoroutineBlock.
            bool.launch(start = CoroutineStart.UNDISPATCHED, block = CoroutineBlock(anchor, isFullscreen, null, 28))
            Unit
        }
        10 -> {
            val bool = first as CoroutineScope
            val anchor = second as MutableState<*>
            val isFullscreen = third as TextFieldSelectionManager
            bool.launch(start = CoroutineStart.UNDISPATCHED, block = CoroutineBlock(anchor, isFullscreen, null, 27))
            Unit
        }
        11 -> {
            val textLinkScope = first as TextLinkScope
            val anchor = second as AnnotatedString.Range<*>
            val uriHandler = third as UriHandler
            // The range item must be a LinkAnnotation, or the cast throws.
            val link = anchor.item as LinkAnnotation
            when (link) {
                is LinkAnnotation.Url -> {
                    val listener = link.linkInteractionListener
                    // A listener, when present, replaces opening the URL.
                    if (listener != null) {
                        listener.onClick(link)
                    } else {
                        try {
                            // Only IllegalArgumentException from openUri is swallowed, and any
                            // other exception propagates out of invoke.
                            uriHandler.openUri(link.url)
                        } catch (e: IllegalArgumentException) {
                            // URIs that cannot be opened are ignored
                        }
                    }
                }
                is LinkAnnotation.Clickable -> {
                    val listener = link.linkInteractionListener
                    // A Clickable link without a listener does nothing.
                    if (listener != null) {
                        listener.onClick(link)
                    }
                }
            }
            Unit
        }
        12 -> {
            val location = first as Anchor?
            val slots = second as SlotWriter
            val anchorBuilder = third as OperationErrorContext
            // When the anchor is null, the trace starts from the writer's current position. A seek
            // is not undone, so the writer stays at the anchor afterwards.
            if (location != null) slots.seek(location)
            val slotTrace = slots.buildTrace()
            val syntheticGroup = slotTrace.lastOrNull()?.groupOffset
            // The first stack entry takes the group offset of the last slot trace entry. For
            // example, a slot trace ending at offset 7 and a stack of [A at offset 2, B] become
            // the slot trace followed by [A at offset 7, B]. If either list is empty, the stack
            // trace is kept as it is.
            val stackTrace = anchorBuilder.buildStackTrace(syntheticGroup).let { trace ->
                if (syntheticGroup != null && trace.isNotEmpty()) {
                    val targetElement = trace.first()
                    val remaining = trace.drop(1)
                    listOf(targetElement.copy(groupOffset = syntheticGroup)) + remaining
                } else {
                    trace
                }
            }
            slotTrace + stackTrace
        }
        13 -> {
            val key = first as LifecycleOwner
            val composableList = second as Lifecycle.State
            val placeholderShared = third as () -> Unit
            // With a required state of STARTED, the callback runs when the lifecycle is RESUMED
            // and is skipped when it is CREATED. A skipped call is not retried later.
            if (key.lifecycle.currentState.isAtLeast(composableList)) {
                placeholderShared()
            }
            Unit
        }
        else -> {
            val displayState = first as HeroCardDisplayState
            val paging = second as LazyPagingItems<*>
            val stickyThreshold = third as LazyListState
            // Returns false whenever the display state hides the sticky header, without looking at
            // the paging items.
            if (!displayState.shouldShowStickyHeader) {
                false
            } else {
                val contentBuffer = paging.itemSnapshotList.items
                // Only the first five loaded items are searched, so a hero card at index 5 or
                // later gives false.
                val androidMidi = contentBuffer.take(5)

                // Index of the first hero card among the first five items, or -1
                var largestBufferSize = -1
                var sortedLatencies = 0
                val activeConnection = androidMidi.iterator()

                while (true) {
                    if (!activeConnection.hasNext()) break
                    if (activeConnection.next() is FeedItem.HeroCard) {
                        largestBufferSize = sortedLatencies
                        break
                    }
                    sortedLatencies++
                }

                if (largestBufferSize < 0) {
                    false
                } else {
                    // For example, items [article, article, hero card] give index 2, so the result
                    // is true only once the first visible index is 3 or more.
                    stickyThreshold.firstVisibleItemIndex > largestBufferSize
                }
            }
        }
    }
}
