package com.alviren.mclaren.data.common.model

import kotlinx.serialization.Serializable

/**
 * The `data` of a link node: a hyperlink's uri, or an entry hyperlink's target.
 */
@Serializable
data class NodeDataDto(
    val uri: String? = null,
    val target: TargetDto? = null,
)
