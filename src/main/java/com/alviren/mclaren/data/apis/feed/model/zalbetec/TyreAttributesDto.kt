/*
 * Serializable tyre abbreviation and display name; missing fields decode as null.
 */
package com.alviren.mclaren.data.apis.feed.model.zalbetec

import kotlinx.serialization.Serializable

@Serializable
data class TyreAttributesDto(
    val abbreviation: String? = null,
    val displayName: String? = null,
)
