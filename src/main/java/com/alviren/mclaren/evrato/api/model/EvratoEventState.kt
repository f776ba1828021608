/*
 * A closed set of three event states, so a `when` over them can be exhaustive.
 */
package com.alviren.mclaren.evrato.api.model

sealed interface EvratoEventState {
    data object Active : EvratoEventState
    data object Upcoming : EvratoEventState
    data object Finished : EvratoEventState
}
