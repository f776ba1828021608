/*
 * Pairs a session id with its state string; both default to null.
 */
package com.alviren.mclaren.data.apis.feed.model.zalbetec

import kotlinx.serialization.Serializable

@Serializable
data class ZalbeTecSessionStateDto(
    val sessionId: String? = null,
    val sessionState: String? = null,
)
