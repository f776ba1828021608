package com.alviren.mclaren.data.apis.auth.model

import com.alviren.mclaren.data.common.model.TierDto
import kotlinx.serialization.Serializable

/**
 * The member's own details. Everything defaults to null so a body lacking a field still decodes.
 */
@Serializable
data class UserMetadataDto(
    val acceptsLegal: Boolean? = null,
    val country: String? = null,
    val flagUrl: String? = null,
    val dob: String? = null,
    val gender: String? = null,
    val marketingOptIn: Boolean? = null,
    val marketingOptInUpdatedAt: String? = null,
    val tier: TierDto? = null,
)
