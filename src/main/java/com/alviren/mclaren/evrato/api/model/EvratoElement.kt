/*
 * Immutable record for one element, with times and duration as Long and free-form fields keyed by
 * String, whose toString lists every property.
 */
package com.alviren.mclaren.evrato.api.model

data class EvratoElement(
    val id: EvratoElementId,
    val publishedAt: Long,
    val updatedAt: Long,
    val type: String,
    val contentType: EvratoElementContentType,
    val duration: Long,
    val fields: Map<String, Any>,
) {
    override fun toString(): String = "EvratoElement(id=$id, publishedAt=$publishedAt, updatedAt=$updatedAt, type=$type, contentType=$contentType, duration=$duration, fields=$fields)"
}
