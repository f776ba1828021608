/*
 * Animates a lazy list back to its first item each time the shared event flow emits, for as long
 * as the handler stays in composition.
 */
@file:JvmName("ScrollToTopHandlerKt")

package com.alviren.mclaren.toolkit.scroll

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.flow.SharedFlow

@Composable
fun ScrollToTopHandler(
    scrollState: LazyListState,
    events: SharedFlow<Unit>,
) {
    // Collection restarts if a different flow is passed.
    LaunchedEffect(events) {
        events.collect {
            scrollState.animateScrollToItem(0)
        }
    }
}
