/*
 * Selects the layout variant a dynamic page renders its feed components with.
 */
package com.alviren.mclaren.presentation.feed.model

/**
 * How a dynamic page lays out its feed: plain, under a header component, or edge to edge.
 */
enum class DynamicFeedContext {
    STANDARD,
    HEADER_COMPONENT,
    EDGE_TO_EDGE,
}
