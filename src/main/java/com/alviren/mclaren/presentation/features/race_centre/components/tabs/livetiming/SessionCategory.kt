package com.alviren.mclaren.presentation.features.race_centre.components.tabs.livetiming

import com.alviren.mclaren.domain.common.model.session.SessionType

/**
 * Exhaustive when, so each new SessionType must be mapped here.
 */
val SessionType.category
    get() =
        when (this) {
            SessionType.Q1, SessionType.Q2, SessionType.Q3, SessionType.SPRINT_QUALIFYING -> SessionCategory.QUALIFYING
            SessionType.RACE, SessionType.SPRINT -> SessionCategory.RACE
            SessionType.FP1, SessionType.FP2, SessionType.FP3 -> SessionCategory.PRACTICE
            // UNKNOWN falls back to the race layout.
            SessionType.UNKNOWN -> SessionCategory.RACE
        }

/**
 * The live-timing layout family of a session: which columns and driver stats it shows.
 */
enum class SessionCategory {
    RACE,
    QUALIFYING,
    PRACTICE,
}
