package com.alviren.mclaren.domain.common.model

/**
 * Generic credit/attribution block.
 */
data class Attribution(
    val name: String,
    val image: Image = Image.empty,
    val role: String? = null,
)
