/*
 * Decodes an optional title and RoundsDto; missing keys become null.
 */
package com.alviren.mclaren.data.apis.feed.model

import kotlinx.serialization.Serializable

@Serializable
data class DynamicPageAttributesDto(
    val title: String? = null,
    val rounds: RoundsDto? = null,
)
