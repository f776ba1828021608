/*
 * Serializable session attributes where every field has a default, so missing keys decode to null,
 * or to false for isLive.
 */
package com.alviren.mclaren.data.common.model

import kotlinx.serialization.Serializable

@Serializable
data class SessionResourceAttributesDto(
    val grandPrixName: String? = null,
    val sessionTitle: String? = null,
    val sessionType: SessionTypeDto? = null,
    val isLive: Boolean = false,
    val startsAt: String? = null,
    val endsAt: String? = null,
)
