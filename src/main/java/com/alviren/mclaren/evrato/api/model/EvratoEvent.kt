/*
 * Immutable record for one event, with start and end as Long, whose toString lists every property.
 */
package com.alviren.mclaren.evrato.api.model

data class EvratoEvent(
    val id: EvratoEventId,
    val name: String,
    val startAt: Long,
    val endAt: Long,
    val fields: Map<String, Any>,
) {
    override fun toString(): String = "EvratoEvent(id=$id, name=$name, startAt=$startAt, endAt=$endAt, fields=$fields)"
}
