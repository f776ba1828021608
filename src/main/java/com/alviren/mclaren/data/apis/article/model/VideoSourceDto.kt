/*
 * Two video platforms, mapped from lowercase wire strings to Kotlin constants.
 */
package com.alviren.mclaren.data.apis.article.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The platform of a hero video as the API spells it.
 */
@Serializable
enum class VideoSourceDto {
    @SerialName("youtube") Youtube,
    @SerialName("brightcove") Brightcove,
}
