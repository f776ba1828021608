/*
 * Bundles five small callbacks in one Function1 whose result is Any?. They cover a horizontal drag
 * handler, snackbar semantics, a position and size recorder, pager page actions and a back stack
 * entry lifecycle observer set up in a DisposableEffect. Each kind casts first, second and its
 * argument to its own types. Every kind returns Unit except the lifecycle one, which returns the
 * result of onDispose.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.composables

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.pageDown
import androidx.compose.ui.semantics.pageLeft
import androidx.compose.ui.semantics.pageRight
import androidx.compose.ui.semantics.pageUp
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.unit.toSize
import androidx.navigation.NavBackStackEntry
import dialog.DialogLifecycleObserver
import kotlinx.coroutines.CoroutineScope
import pager.PagerScrollAction
import kotlin.jvm.internal.Ref

/**
 * Shared one-argument lambda carrying a flag; [kind] selects which body runs.
 */
class SemanticsLambda : Function1<Any?, Any?> {
    /**
     * 0 to 3 pick explicit branches; any other value, such as the 4 set by the back stack
     * constructor, runs the lifecycle branch.
     */
    val kind: Int
    val flag: Boolean
    val first: Any?
    val second: Any?

    constructor(kind: Int, first: Any?, second: Any?, flag: Boolean) {
        this.kind = kind
        this.flag = flag
        this.first = first
        this.second = second
    }

    constructor(onDrag: State<*>, startedRef: Ref.BooleanRef, reverse: Boolean) {
        kind = 0
        first = onDrag
        second = startedRef
        flag = reverse
    }

    constructor(entry: NavBackStackEntry, visibleList: List<*>, flag: Boolean) {
        kind = 4
        first = entry
        this.flag = flag
        second = visibleList
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // onDrag is read through State on every event, so the latest stored function
                // receives the change.
                val onDrag = first as State<Function2<Boolean, Float, Any?>>
                val startedRef = second as Ref.BooleanRef
                val deltaX = (p1 as PointerInputChange).positionChange().x
                // flag reverses the horizontal delta: a move of 12 is reported as -12 when flag is
                // true.
                onDrag.value.invoke(startedRef.element, if (flag) -deltaX else deltaX)
                return Unit
            }
            1 -> {
                val title = first as String
                val snackbarData = second as SnackbarData
                val receiver = p1 as SemanticsPropertyReceiver
                // Only the polite live region depends on flag; pane title and dismiss action are
                // always set.
                if (flag) {
                    receiver.liveRegion = LiveRegionMode.Polite
                }
                receiver.paneTitle = title
                receiver.dismiss(action = SnackbarDataLambda(snackbarData, 0))
                return Unit
            }
            2 -> {
                val positionX = first as MutableFloatState
                val sizeState = second as MutableState<Size>
                val coordinates = p1 as LayoutCoordinates
                // With flag false nothing is recorded, and both states keep their previous values.
                if (flag) {
                    positionX.floatValue = coordinates.positionInWindow().x
                    sizeState.value = coordinates.size.toSize()
                }
                return Unit
            }
            3 -> {
                val pagerState = first as PagerState
                val scope = second as CoroutineScope
                val receiver = p1 as SemanticsPropertyReceiver
                // flag true gives vertical page actions and false gives horizontal ones; each
                // PagerScrollAction gets its own code from 0 to 3.
                if (flag) {
                    receiver.pageUp(action = PagerScrollAction(pagerState, scope, 0))
                    receiver.pageDown(action = PagerScrollAction(pagerState, scope, 1))
                } else {
                    receiver.pageLeft(action = PagerScrollAction(pagerState, scope, 2))
                    receiver.pageRight(action = PagerScrollAction(pagerState, scope, 3))
                }
                return Unit
            }
            else -> {
                val entry = first as NavBackStackEntry
                val visibleList = second as List<*>
                val scope = p1 as DisposableEffectScope
                // The observer is removed in onDispose, so it stays registered only while the
                // effect remains in the composition.
                val observer = DialogLifecycleObserver(entry, visibleList, flag)
                entry.lifecycle.addObserver(observer)
                return scope.onDispose {
                    entry.lifecycle.removeObserver(observer)
                }
            }
        }
    }
}
