/*
 * Turns a lazy list's scroll position into a remembered collapse fraction; derivedStateOf
 * recomputes it only when the scroll values it reads change.
 */
package com.alviren.mclaren.presentation.shared.utils

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

@Composable
fun rememberCollapseState(
    scrollState: LazyListState,
    collapseThreshold: Float = 300f,
): State<Float> = remember(scrollState, collapseThreshold) {
        // Collapse fraction from 0f (expanded) to 1f (fully collapsed)
        derivedStateOf {
            // Past the first item the fraction is always 1; otherwise, with the default threshold
            // of 300, an offset of 150 gives 0.5.
            if (scrollState.firstVisibleItemIndex > 0) {
                1f
            } else {
                (scrollState.firstVisibleItemScrollOffset / collapseThreshold).coerceIn(0f, 1f)
            }
        }
    }
