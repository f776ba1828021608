package com.alviren.mclaren.data.apis.auth.model

import kotlinx.serialization.Serializable

/**
 * The account fields of the profile. Everything defaults to null so a body lacking a field still
 * decodes; metadata holds the member's own details and tier.
 */
@Serializable
data class UserProfileDataDto(
    val id: String? = null,
    val email: String? = null,
    val emailVerified: Boolean? = null,
    val givenName: String? = null,
    val familyName: String? = null,
    val createdAt: String? = null,
    val metadata: UserMetadataDto? = null,
)
