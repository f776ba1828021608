/*
 * Current and total lap counts; each stays null when its key is missing.
 */
package com.alviren.mclaren.data.apis.feed.model.zalbetec

import kotlinx.serialization.Serializable

@Serializable
data class ZalbeTecLapsDto(
    val current: Int? = null,
    val total: Int? = null,
)
