/*
 * Holds either a plain ScrollState or a LazyListState, so carousel code can take a scroll state of
 * either kind.
 */
package com.alviren.mclaren.toolkit.carousel

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState

sealed class CarouselScrollState {
    data class Regular(val state: ScrollState) : CarouselScrollState()
    data class Lazy(val state: LazyListState) : CarouselScrollState()
}
