package com.alviren.mclaren.data.apis.article.model

import kotlinx.serialization.Serializable

/**
 * The call to action of a text-with-media block; only its primary link is read.
 */
@Serializable
data class CtaLinksDto(
    val primaryLink: CtaDto? = null,
)
