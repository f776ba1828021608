package com.alviren.mclaren.data.common.model

import kotlinx.serialization.Serializable

/**
 * One mark on a text node, e.g. `{"type": "bold"}`.
 */
@Serializable
data class MarkDto(
    val type: MarkTypeDto,
)
