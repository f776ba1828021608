/*
 * Renders a horizontally snapping carousel in a column, with an optional header, index indicator
 * and footer. The caller's tracker composable supplies the centred index on each recomposition.
 * That index drives the indicator and an effect that reports the centred item. The shared list
 * state feeds snapping, scroll detection and the per-item scaling.
 */
package com.alviren.mclaren.toolkit.carousel

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import kotlinx.collections.immutable.ImmutableList
import kotlin.math.abs

@Composable
fun <T> LazyCarouselImpl(
    items: ImmutableList<T>,
    itemWidth: Dp,
    itemSpacing: Dp,
    contentPadding: PaddingValues,
    animate: Boolean,
    listState: LazyListState,
    indexTracker: @Composable () -> Int,
    onIndexChanged: (Int, T) -> Unit,
    header: (@Composable () -> Unit)?,
    indicator: (@Composable (Int, Int) -> Unit)?,
    footer: (@Composable () -> Unit)?,
    itemContent: @Composable (T, Int, Modifier) -> Unit
) {
    val flingBehavior = rememberSnapFlingBehavior(lazyListState = listState)
    // True only when the content overflows the viewport. When every item fits, scaling is turned
    // off so all items stay full size.
    val needsScrollEffect by remember {
        derivedStateOf { listState.canScrollForward || listState.canScrollBackward }
    }

    val centreIndex = indexTracker()

    // Keyed on the index, so the callback runs once per change rather than on every recomposition.
    // The range check skips values outside the list, such as -1 or an index left over after the
    // list shrank.
    LaunchedEffect(centreIndex) {
        if (centreIndex in items.indices) {
            onIndexChanged(centreIndex, items[centreIndex])
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        header?.invoke()

        // Receives the centred index and the total item count.
        indicator?.invoke(centreIndex, items.size)

        LazyRow(
            state = listState,
            contentPadding = contentPadding,
            horizontalArrangement = Arrangement.spacedBy(itemSpacing),
            flingBehavior = flingBehavior
        ) {
            itemsIndexed(items) { index, item ->
                val modifier = if (animate) {
                    // Items shrink the further their centre is from the viewport centre.
                    val scale by remember {
                        // Reading layout info inside derivedStateOf means only a change in the
                        // computed scale reaches the item, not every scroll frame.
                        derivedStateOf {
                            val layoutInfo = listState.layoutInfo
                            val itemInfo = layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }
                            // Items that are off screen, or lists that cannot scroll, keep full
                            // size.
                            if (!needsScrollEffect || itemInfo == null) {
                                1f
                            } else {
                                val viewportCentre = (layoutInfo.viewportStartOffset + layoutInfo.viewportEndOffset) / 2f
                                val itemCentre = itemInfo.offset + itemInfo.size / 2f
                                // The distance is a fraction of the viewport width. For example,
                                // with a viewport of 0 to 1000 and an item centre at 750, the
                                // distance is 0.25 and the scale is 0.95. The smallest scale is
                                // 0.8, at a full width or more. coerceAtLeast(1) avoids dividing
                                // by zero before the first layout.
                                val distance = abs(viewportCentre - itemCentre) /
                                    layoutInfo.viewportSize.width.coerceAtLeast(1)
                                1f - distance.coerceIn(0f, 1f) * 0.2f
                            }
                        }
                    }

                    Modifier
                        .width(itemWidth)
                        .graphicsLayer {
                            scaleX = scale
                            scaleY = scale
                        }
                } else {
                    Modifier.width(itemWidth)
                }

                itemContent(item, index, modifier)
            }
        }

        footer?.invoke()
    }
}
