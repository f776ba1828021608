/*
 * Inline wrapper over a type name string, which TypeKeySerializer writes as a bare string.
 */
package com.alviren.mclaren.data.toolkit.jsonapi.model

import kotlinx.serialization.Serializable

@JvmInline
@Serializable(with = TypeKeySerializer::class)
value class TypeKey(val value: String)
