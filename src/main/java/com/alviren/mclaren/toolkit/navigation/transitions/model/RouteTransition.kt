/*
 * Pairs the graph a navigation starts from with the graph it targets.
 */
package com.alviren.mclaren.toolkit.navigation.transitions.model

data class RouteTransition(
    val initialGraph: String,
    val targetGraph: String,
)
