/*
 * Two icon styles for article cards, mapped from lowercase wire strings to uppercase constants.
 */
package com.alviren.mclaren.data.apis.feed.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The icon style of an article card as the API spells it.
 */
@Serializable
enum class IconStyleDto {
    @SerialName("article") ARTICLE,
    @SerialName("competition") COMPETITION,
}
