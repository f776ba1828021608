/*
 * Shrinks and fades header content as a lazy list scrolls. A collapse progress from 0 to 1 comes
 * from the list's scroll position and can be animated. That progress sets the box height between
 * its full height and collapsedHeight, lowers its alpha and is passed on to content.
 */
package com.alviren.mclaren.toolkit.collapsingheader

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

@Composable
public fun CollapsingHeader(
    scrollState: LazyListState,
    modifier: Modifier = Modifier,
    initialHeight: Float? = null,
    collapsedHeight: Float = 0f,
    scrollDistance: Float = 250f,
    animate: Boolean = true,
    content: @Composable (collapseProgress: Float) -> Unit
) {

    val density = LocalDensity.current

    // Holds the full height in dp. It is null until measured unless initialHeight is given, and
    // once set it is never overwritten, so later shrinking sizes don't replace it.
    val heightState = remember { mutableStateOf(initialHeight) }

    // Records the header's full height in dp once it has been measured.
    val heightMeasurer = remember(density) {
        { size: IntSize ->
            if (heightState.value == null) {
                heightState.value = with(density) { size.height.toDp().value }
            }
        }
    }

    val state = remember(scrollState) {
        derivedStateOf {
            // Once the first item has scrolled past, progress is 1. Otherwise it is the pixel
            // offset over scrollDistance, so 125 px of 250 gives 0.5.
            if (scrollState.firstVisibleItemIndex > 0) {
                1f
            } else {
                (scrollState.firstVisibleItemScrollOffset / scrollDistance).coerceIn(0f, 1f)
            }
        }
    }

    val rememberedState = if (animate) {
        animateFloatAsState(state.value)
    } else remember { derivedStateOf { state.value } }

    // Fully collapsed with no remaining height: nothing to draw.
    if (collapsedHeight <= 0f && state.value >= 1f) return

    val alphaValue = 1f - rememberedState.value

    val heightModifier = heightState.value?.let {
        // With a full height of 200, collapsedHeight 50 and progress 0.5, the height is 200 - 150
        // × 0.5 = 125 dp.
        Modifier.height((it - ((it - collapsedHeight) * rememberedState.value)).dp)
    } ?: Modifier

    Box(
        modifier = modifier
            .then(heightModifier)
            .onSizeChanged(heightMeasurer)
            .alpha(alphaValue)
    ) {
        content(rememberedState.value)
    }
}
