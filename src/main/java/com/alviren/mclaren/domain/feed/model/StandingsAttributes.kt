/*
 * Bundles driver and team standings under a title, with a nullable like count and a liked flag
 * that defaults to false.
 */
package com.alviren.mclaren.domain.feed.model

import kotlinx.collections.immutable.ImmutableList

data class StandingsAttributes(
    override val title: String,
    val drivers: ImmutableList<DriverStanding>,
    val teams: ImmutableList<TeamStanding>,
    override val likes: String?,
    override val liked: Boolean = false,
) : FeedItemAttributes, EngageableAttributes, TitledAttributes
