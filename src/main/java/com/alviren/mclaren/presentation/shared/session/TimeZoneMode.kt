/*
 * Chooses the clock in which session times are displayed.
 */
package com.alviren.mclaren.presentation.shared.session

/**
 * Which clock a race weekend's session times are shown in: the track's local time or the user's.
 */
enum class TimeZoneMode {
    TRACK_LOCAL,
    USER_LOCAL,
}
