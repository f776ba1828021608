/*
 * Models the attributes block of a serialized response: default session id, session states,
 * refresh settings and grand prix name.
 */
package com.alviren.mclaren.data.apis.feed.model.zalbetec

import com.alviren.mclaren.data.common.model.RefreshDto
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so kotlinx.serialization accepts input that omits any of these
 * keys.
 */
@Serializable
data class ZalbeTecResponseAttributesDto(
    val defaultSessionId: String? = null,
    val sessionStates: List<ZalbeTecSessionStateDto>? = null,
    val refreshStrategy: RefreshDto? = null,
    val grandPrixName: String? = null
)
