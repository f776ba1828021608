/*
 * Serializable Resource subtype carrying tyre attributes; id and type override Resource members,
 * and every field defaults to null so absent keys still decode.
 */
package com.alviren.mclaren.data.apis.feed.model.zalbetec

import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.toolkit.jsonapi.model.TypeKey
import kotlinx.serialization.Serializable

@Serializable
data class TyreResourceDto(
    override val id: String? = null,
    override val type: TypeKey? = null,
    val attributes: TyreAttributesDto? = null,
) : Resource()
