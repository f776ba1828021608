/*
 * Scrolls a carousel to an index, choosing the call by which kind of scroll state backs it.
 */
package com.alviren.mclaren.toolkit.carousel

suspend fun ScrollToItemLambda(scrollState: CarouselScrollState, index: Int) {
    when (scrollState) {
        is CarouselScrollState.Lazy -> scrollState.state.scrollToItem(index)
        is CarouselScrollState.Regular -> scrollState.state.scrollTo(index)
    }
}
