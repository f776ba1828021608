/*
 * Holds an optional driver id and an optional link, each defaulting to null so either may be
 * missing when deserialized.
 */
package com.alviren.mclaren.data.apis.feed.model.cards

import com.alviren.mclaren.data.apis.feed.model.LinkDto
import kotlinx.serialization.Serializable

@Serializable
data class DriversDto(
    val driverId: String? = null,
    val link: LinkDto? = null,
)
