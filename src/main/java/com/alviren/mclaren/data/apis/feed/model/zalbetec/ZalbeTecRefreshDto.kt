/*
 * Refresh frequency kept as a raw string, null when its key is missing.
 */
package com.alviren.mclaren.data.apis.feed.model.zalbetec

import kotlinx.serialization.Serializable

@Serializable
data class ZalbeTecRefreshDto(
    val frequency: String? = null,
)
