/*
 * Three event phases: before the start, live, and after it finishes.
 */
package com.alviren.mclaren.domain.feed.model

/**
 * State of a schedule event relative to its start and end times.
 */
enum class EventState {
    PRERACE,
    LIVE,
    FINISHED,
}
