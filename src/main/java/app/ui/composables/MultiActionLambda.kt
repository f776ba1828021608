/*
 * Packs several unrelated zero-argument actions into one callable class. Kind selects the action,
 * and the four untyped values are cast to what that action needs. Kinds 0 and 1 build sheet and
 * drawer states, kind 2 sends a merchandise click, and kind 3 composes movable content with a
 * given change list and reader swapped into the composer. Kind 4 updates an infinite-transition
 * animation, and every other kind starts the image viewer's exit. A wrong pairing of kind and
 * values fails only at invoke, with a ClassCastException.
 */
package app.ui.composables

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.BottomDrawerState
import androidx.compose.material.BottomDrawerValue
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.SlotReader
import androidx.compose.runtime.changelist.ChangeList
import androidx.compose.ui.unit.Density
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.navigation.interaction.MerchandiseActions
import com.alviren.mclaren.presentation.shared.fullscreenimage.ImageViewerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MultiActionLambda(
    val kind: Int,
    val valueA: Any?,
    val valueB: Any?,
    val valueC: Any?,
    val valueD: Any?,
) : () -> Any? {
    /**
     * Takes kind last and valueD before valueC, then reorders them for the primary constructor, so
     * callers must follow this parameter order.
     */
    constructor(valueA: Any?, valueB: Any?, valueD: Function1<*, *>, valueC: Any?, kind: Int) :
        this(kind, valueA, valueB, valueC, valueD)

    /**
     * Fixes kind at 2 for merchandise clicks.
     */
    constructor(valueD: Function1<*, *>, card: FeedItem.MerchandiseItemCard, valueB: String?, valueC: String?) :
        this(2, card, valueB, valueC, valueD)

    override fun invoke(): Any? {
        when (kind) {
            0 -> return BottomSheetState(
                valueA as BottomSheetValue,
                valueB as Density,
                valueC as AnimationSpec<Float>,
                valueD as (BottomSheetValue) -> Boolean,
            )
            // The value-check lambda comes before the animation spec here, so valueD and valueC
            // swap places compared with kind 0.
            1 -> return BottomDrawerState(
                valueA as BottomDrawerValue,
                valueB as Density,
                valueD as (BottomDrawerValue) -> Boolean,
                valueC as AnimationSpec<Float>,
            )
            // Null strings become empty: valueB null and valueC "x" send the card with "" and "x".
            2 -> return (valueD as (MerchandiseActions.OnMerchandiseItemClicked) -> Unit)(
                MerchandiseActions.OnMerchandiseItemClicked(valueA as FeedItem.MerchandiseItemCard, valueB as String? ?: "", valueC as String? ?: "")
            )
            3 -> {
                val impl = valueA as ComposerImpl
                val list = valueB as ChangeList
                val reader = valueC as SlotReader
                val reference = valueD as MovableContentStateReference
                // Every field changed below is saved first and restored in nested finally blocks,
                // so the composer returns to its prior state even if the nested call throws.
                val prevChangeList = impl.O.changeList
                try {
                    impl.O.changeList = list
                    val prevReader = impl.I
                    val prevLocalStack = impl.o
                    val prevProviderCache = impl.w
                    // Cleared for the duration of the nested call and restored in the inner
                    // finally.
                    impl.o = null
                    impl.w = null
                    try {
                        impl.I = reader
                        val implicitRootStart = impl.O.implicitRootStart
                        try {
                            // Forced off during the call, and its earlier value is restored even
                            // on exception.
                            impl.O.implicitRootStart = false
                            impl.n(reference.content, reference.locals, reference.parameter, true)
                        } finally {
                            impl.O.implicitRootStart = implicitRootStart
                        }
                    } finally {
                        impl.I = prevReader
                        impl.o = prevLocalStack
                        impl.w = prevProviderCache
                    }
                } finally {
                    impl.O.changeList = prevChangeList
                }
                // Returns Unit so this branch still yields a value for the Any? result.
                return Unit
            }
            4 -> {
                val state = valueB as InfiniteTransition.TransitionAnimationState<Any>
                // Compares by equals, so repeated invokes with unchanged start and target values
                // do nothing.
                if (valueA != state.initialValue || valueC != state.targetValue) {
                    state.updateValues(valueA, valueC, valueD as InfiniteRepeatableSpec<Any>)
                }
                return Unit
            }
            else -> {
                val images = valueA as List<ImageViewerState>
                val coroutineScope = valueB as CoroutineScope
                val onExitImageViewer = valueD as (Any?) -> Unit
                val pagerState = valueC as PagerState
                // first() throws NoSuchElementException on an empty list.
                val first = images.first()
                // The flag on the first image guards against launching the exit twice; a second
                // invoke while closing does nothing.
                if (first.isClosing.not()) {
                    first.isClosing = true
                    // Launched in the given scope, so invoke returns before the exit animation
                    // finishes.
                    coroutineScope.launch { exitAnimationLambda(images, onExitImageViewer, pagerState) }
                }
                return Unit
            }
        }
    }
}
