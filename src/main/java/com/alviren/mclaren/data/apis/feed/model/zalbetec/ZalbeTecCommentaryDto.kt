/*
 * Holds two optional string IDs for kotlinx.serialization, with serialized keys ending in
 * uppercase "ID" and a null default when a key is missing.
 */
package com.alviren.mclaren.data.apis.feed.model.zalbetec

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ZalbeTecCommentaryDto(
    @SerialName("evratoEventID") val evratoEventId: String? = null,
    @SerialName("evratoProjectID") val evratoProjectId: String? = null,
)
