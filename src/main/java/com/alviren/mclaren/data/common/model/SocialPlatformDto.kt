/*
 * Maps the three lowercase platform spellings onto constants; any other spelling has no constant
 * to decode into.
 */
package com.alviren.mclaren.data.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A social embed's platform as the API spells it.
 */
@Serializable
enum class SocialPlatformDto {
    @SerialName("youtube") YOUTUBE,
    @SerialName("instagram") INSTAGRAM,
    @SerialName("twitter") TWITTER,
}
