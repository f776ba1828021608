package com.alviren.mclaren.domain.feed.model

/**
 * Domain-layer model representing a single result entry within an event.
 */
data class EventResult(
    val name: String,
    val position: String
)
