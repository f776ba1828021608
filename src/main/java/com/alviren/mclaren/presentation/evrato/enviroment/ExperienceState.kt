/*
 * Four states, with IDLE declared first, before any load has begun.
 */
package com.alviren.mclaren.presentation.evrato.enviroment

/**
 * What an embedded experience shows: nothing yet (IDLE), loading, loaded, or failed.
 */
enum class ExperienceState {
    IDLE,
    LOADING,
    LOADED,
    FAILED,
}
