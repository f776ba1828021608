package com.alviren.mclaren.data.common.model

import kotlinx.serialization.Serializable

/**
 * How often a live resource is to be fetched again: an ISO 8601 duration such as "PT30S", unparsed.
 */
@Serializable
data class RefreshDto(
    val frequency: String? = null,
)
