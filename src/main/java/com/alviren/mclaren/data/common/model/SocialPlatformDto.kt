package com.alviren.mclaren.data.common.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Social platform of an embedded post as the API spells it.
 */
@Serializable
enum class SocialPlatformDto {
    @SerialName("youtube")
    YOUTUBE,

    @SerialName("instagram")
    INSTAGRAM,

    @SerialName("twitter")
    TWITTER,
}
