/*
 * Holds one team's standings entry with position, points, name parts and optional logo and car
 * images; it overrides the Standing McLaren flag, and that flag and showGradient both default to
 * false.
 */
package com.alviren.mclaren.domain.feed.model

import kotlinx.collections.immutable.ImmutableList

data class TeamStanding(
    val teamId: String,
    val position: Int,
    val points: Int,
    val name: ImmutableList<String>,
    val uppercaseName: String,
    val logoUrl: String?,
    val carImageUrl: String?,
    override val isMcLaren: Boolean = false,
    val showGradient: Boolean = false,
) : Standing()
