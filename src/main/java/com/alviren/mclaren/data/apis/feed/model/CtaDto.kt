package com.alviren.mclaren.data.apis.feed.model

import kotlinx.serialization.Serializable

/** Call-to-action with an optional label and URL. */
@Serializable
data class CtaDto(
    val label: String? = null,
    val url: String? = null,
)
