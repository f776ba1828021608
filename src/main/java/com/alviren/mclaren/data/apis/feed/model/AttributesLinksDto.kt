package com.alviren.mclaren.data.apis.feed.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Primary, secondary and tertiary links. Each value is a [LinkDto] or null. */
@Serializable
data class AttributesLinksDto(
    @SerialName("primaryLink") val primary: LinkDto? = null,
    @SerialName("secondaryLink") val secondary: LinkDto? = null,
    @SerialName("tertiaryLink") val tertiary: LinkDto? = null,
)
