/*
 * Wraps an event's string id in its own type, distinct from EvratoProjectId.
 */
package com.alviren.mclaren.evrato.api.model

@JvmInline
value class EvratoEventId(val id: String)
