/*
 * Carries a message's raw body, channel, klass and timestamp; parsedBody may be null.
 */
package com.alviren.mclaren.evrato.api.model

data class EvratoMessage(
    val body: String,
    val channel: String,
    val klass: String,
    val timestamp: Long,
    val parsedBody: Map<String, Any>?,
)
