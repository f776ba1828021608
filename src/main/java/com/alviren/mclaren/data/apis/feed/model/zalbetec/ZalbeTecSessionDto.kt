/*
 * Serializable session resource: the `id` and `type` that `Resource` declares, plus optional
 * attributes.
 */
package com.alviren.mclaren.data.apis.feed.model.zalbetec

import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.toolkit.jsonapi.model.TypeKey
import com.alviren.mclaren.data.toolkit.jsonapi.model.TypeKeySerializer
import kotlinx.serialization.Serializable

/**
 * All fields default to null, so absent keys decode without error; `type` goes through
 * `TypeKeySerializer`.
 */
@Serializable
data class ZalbeTecSessionDto(
    override val id: String? = null,
    @Serializable(with = TypeKeySerializer::class) override val type: TypeKey? = null,
    val attributes: ZalbeTecSessionAttributesDto? = null,
) : Resource()
