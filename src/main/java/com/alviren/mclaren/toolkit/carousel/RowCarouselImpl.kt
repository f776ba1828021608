/*
 * Lays out items in a horizontally scrolling row, with an optional header, index indicator and
 * footer stacked above and below it in a full-width column. The current index comes from the
 * caller's indexTracker composable and is read once per composition. That index feeds both the
 * indicator and the change callback. Every item receives a modifier fixed to itemWidth, and the
 * row scrolls with the caller's ScrollState, which keeps scroll position under the caller's
 * control.
 */
package com.alviren.mclaren.toolkit.carousel

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import kotlinx.collections.immutable.ImmutableList

@Composable
fun <T> RowCarouselImpl(
    items: ImmutableList<T>,
    itemWidth: Dp,
    spacing: Dp,
    contentPadding: PaddingValues,
    scrollState: ScrollState,
    indexTracker: @Composable () -> Int,
    onIndexChanged: (Int, T) -> Unit,
    header: @Composable (() -> Unit)?,
    indicator: @Composable ((Int, Int) -> Unit)?,
    footer: @Composable (() -> Unit)?,
    itemContent: @Composable (item: T, index: Int, modifier: Modifier) -> Unit
) {
    // The tracker is invoked during composition, so a change in any state it reads recomposes this
    // function and restarts the effect below with the new index.
    val currentIndex = indexTracker()

    // Report the item at the tracked index whenever the index changes
    LaunchedEffect(currentIndex) {
        // An index outside the list, such as 5 with three items, gives null and is not reported.
        items.getOrNull(currentIndex)?.let { onIndexChanged(currentIndex, it) }
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        header?.invoke()
        indicator?.invoke(currentIndex, items.size)

        // Padding follows horizontalScroll, so it lies inside the scrolled content and moves with
        // the items. IntrinsicSize.Min sizes the row to its children's minimum intrinsic height.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .horizontalScroll(scrollState)
                .padding(contentPadding),
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.Top
        ) {
            // Every item is composed at once, with no lazy skipping of off-screen items.
            items.forEachIndexed { index, item ->
                itemContent(item, index, Modifier.width(itemWidth))
            }
        }

        footer?.invoke()
    }
}
