/*
 * Seven driver states covering leading, running, finishing and the non-finishing outcomes.
 */
package com.alviren.mclaren.domain.feed.model

/**
 * State of a driver in a race result.
 */
enum class DriverState {
    FASTEST,
    LEADER,
    RUNNING,
    DNF,
    DNS,
    DSQ,
    FINISHED,
}
