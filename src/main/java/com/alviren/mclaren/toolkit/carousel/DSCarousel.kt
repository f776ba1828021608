/*
 * Renders a horizontal carousel that sizes each item from the available width, then hands the
 * items to a lazy-list or a scrollable-row implementation according to the type of scroll state it
 * holds. An index tracker, built from the resolved width, spacing and scroll state, reports the
 * current item to that implementation along with onItemChange. A focused state scrolls the
 * carousel to its index, and an empty list shows only the placeholder.
 */
package com.alviren.mclaren.toolkit.carousel

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.alviren.mclaren.domain.feed.model.FocusedCarouselState
import com.alviren.mclaren.presentation.design_system.theme.DSTheme

import kotlinx.collections.immutable.ImmutableList

/**
 * useLazyList only picks the default scrollState; a scrollState passed by the caller decides the
 * implementation by its own type. The default tracker makes the same split: the centered visible
 * item for a lazy list, the offset-based estimate for a regular row. It reads the outer spacing
 * and contentPadding rather than its own spacing argument.
 */
@Composable
fun <T> DSCarousel(
    items: ImmutableList<T>,
    itemWidth: CarouselItemWidth,
    modifier: Modifier = Modifier,
    spacing: Dp = DSTheme.dimensions.contentSpacingMedium,
    contentPadding: PaddingValues = PaddingValues(horizontal = DSTheme.dimensions.contentSpacingLarger),
    useLazyList: Boolean = true,
    focusedState: FocusedCarouselState = FocusedCarouselState.None,
    scrollState: CarouselScrollState = if (useLazyList) {
        CarouselScrollState.Lazy(rememberLazyListState())
    } else {
        CarouselScrollState.Regular(rememberScrollState())
    },
    indexTrackerFactory: @Composable (
        itemSize: Dp,
        spacing: Dp,
        scrollState: CarouselScrollState
    ) -> Int = { itemSize, _, carouselScrollState ->
        when (carouselScrollState) {
            is CarouselScrollState.Lazy -> rememberCenterAlignedTracker(carouselScrollState.state)
            is CarouselScrollState.Regular -> rememberScrollOffsetTracker(
                carouselScrollState.state,
                items.size,
                itemSize,
                spacing,
                contentPadding
            )
        }
    },
    enabledSwipe: Boolean = false,
    onItemChange: (Int, T) -> Unit = { _, _ -> },
    emptyPlaceholder: @Composable () -> Unit = {},
    itemActionsProvider: (@Composable (Int, Int) -> Unit)? = null,
    headerContent: (@Composable () -> Unit)? = null,
    itemContent: @Composable (item: T, index: Int, itemsModifier: Modifier) -> Unit
) {
    // Any state other than Focused, None included, resolves to 0, so the carousel is scrolled to
    // the first item on first composition.
    val targetIndex =
        (focusedState as? FocusedCarouselState.Focused)?.index ?: 0

    // Keyed on targetIndex only, so the scroll runs on first composition and again whenever the
    // focused index changes, and each change cancels the run before it.
    LaunchedEffect(targetIndex) {
        ScrollToItemLambda(scrollState, targetIndex)
    }

    BoxWithConstraints(modifier.fillMaxWidth()) {
        // The item is either a fixed width or a percentage of the container's maximum width.
        val calculatedItemWidth = when (itemWidth) {
            is CarouselItemWidth.Fixed -> itemWidth.width
            is CarouselItemWidth.Percentage -> maxWidth * itemWidth.percentage
        }
        // Wrapped in a composable lambda so the factory is invoked within the implementation's
        // composition, with the width already resolved to Dp.
        val indexTracker: @Composable () -> Int = { indexTrackerFactory(calculatedItemWidth, spacing, scrollState) }
        // With no items, only the placeholder is shown, and neither the header nor a scroll
        // implementation is composed.
        if (items.isEmpty()) {
            emptyPlaceholder()
        } else when (scrollState) {
            is CarouselScrollState.Lazy -> LazyCarouselImpl(
                items = items,
                itemWidth = calculatedItemWidth,
                itemSpacing = spacing,
                contentPadding = contentPadding,
                animate = enabledSwipe,
                listState = scrollState.state,
                indexTracker = indexTracker,
                onIndexChanged = onItemChange,
                header = headerContent,
                indicator = itemActionsProvider,
                footer = null,
                itemContent = itemContent,
            )

            is CarouselScrollState.Regular -> RowCarouselImpl(
                items = items,
                itemWidth = calculatedItemWidth,
                spacing = spacing,
                contentPadding = contentPadding,
                scrollState = scrollState.state,
                indexTracker = indexTracker,
                onIndexChanged = onItemChange,
                header = headerContent,
                indicator = itemActionsProvider,
                footer = null,
                itemContent = itemContent,
            )
        }
    }
}
