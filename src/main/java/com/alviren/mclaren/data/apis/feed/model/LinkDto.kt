/*
 * Decodes an optional url and label; missing keys become null.
 */
package com.alviren.mclaren.data.apis.feed.model

import kotlinx.serialization.Serializable

@Serializable
data class LinkDto(
    val url: String? = null,
    val label: String? = null,
)
