/*
 * Serializable with kotlinx; each field defaults to null, so absent keys still decode.
 */
package com.alviren.mclaren.data.apis.feed.model.zalbetec

import kotlinx.serialization.Serializable

@Serializable
data class GapDto(
    val delta: String? = null,
    val target: String? = null,
    val lapDelta: Int? = null
)
