/*
 * Models a transition direction as three singletons, where inverted() swaps LtR and RtL and
 * NotFound returns itself.
 */
package com.alviren.mclaren.toolkit.navigation.transitions.model

sealed interface TransitionDirection {

    data object LtR : TransitionDirection {
        override fun inverted() = RtL
    }

    data object RtL : TransitionDirection {
        override fun inverted() = LtR
    }

    data object NotFound : TransitionDirection {
        override fun inverted() = this
    }

    fun inverted(): TransitionDirection
}
