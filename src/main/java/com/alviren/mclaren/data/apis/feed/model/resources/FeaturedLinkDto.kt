package com.alviren.mclaren.data.apis.feed.model.resources

import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.toolkit.jsonapi.model.TypeKey
import kotlinx.serialization.Serializable

/**
 * JSON:API resource of a featured link.
 */
@Serializable
data class FeaturedLinkDto(
    override val id: String? = null,
    override val type: TypeKey? = null,
    val attributes: FeaturedLinkResourceAttributesDto? = null
): Resource()
