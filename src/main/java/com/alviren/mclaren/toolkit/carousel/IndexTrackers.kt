/*
 * Derives the current carousel index in one of two ways: from a lazy list's layout, picking the
 * item nearest the viewport center, or from a plain scroll offset divided by the width of one item
 * plus spacing.
 */
package com.alviren.mclaren.toolkit.carousel

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

import kotlin.math.roundToInt

@Composable
fun rememberCenterAlignedTracker(
    listState: LazyListState
): Int {
    // Read at the return, so the calling composable recomposes whenever the collected index
    // changes.
    val trackerState = remember { mutableIntStateOf(0) }

    LaunchedEffect(listState) {
        // snapshotFlow emits again whenever the layout info read here changes, and each new layout
        // is mapped to the centered index.
        CenterAlignedIndexFlow(snapshotFlow { listState.layoutInfo })
            .collect { centeredIndex ->
                trackerState.intValue = centeredIndex
            }
    }

    return trackerState.intValue
}

@Composable
fun rememberScrollOffsetTracker(
    scrollState: ScrollState,
    itemsCount: Int,
    itemSize: Dp,
    spacing: Dp,
    contentPadding: PaddingValues
): Int {
    val density = LocalDensity.current
    val conversionFactor =
        remember(scrollState.value, itemsCount, itemSize, spacing) {
            derivedStateOf {
                // Index of the item closest to the current scroll offset.
                val stepPx = with(density) { (itemSize + spacing).toPx() }
                // Guards against division by zero. Example: itemSize 200dp and spacing 16dp at
                // density 2 give a 432px step, so an offset of 1000px becomes 2.31, which rounds
                // to index 2 and is then clamped to at most itemsCount - 1.
                if (itemsCount <= 0 || stepPx <= 0f) {
                    0
                } else {
                    (scrollState.value / stepPx).roundToInt().coerceIn(0, itemsCount - 1)
                }
            }
        }

    return conversionFactor.value
}
