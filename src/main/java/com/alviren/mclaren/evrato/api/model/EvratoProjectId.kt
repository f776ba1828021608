/*
 * Wraps a project's string id in its own type, distinct from EvratoEventId.
 */
package com.alviren.mclaren.evrato.api.model

@JvmInline
value class EvratoProjectId(val id: String)
