/*
 * Serializable envelope holding an optional profile payload, null when the field is missing.
 */
package com.alviren.mclaren.data.apis.auth.model

import kotlinx.serialization.Serializable

@Serializable
data class UserProfileDto(
    val data: UserProfileDataDto? = null,
)
