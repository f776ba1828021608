/*
 * Serializable pairing of an optional flag image and country code, both defaulting null.
 */
package com.alviren.mclaren.data.common.model

import kotlinx.serialization.Serializable

@Serializable
data class DriverNationalityDto(
    val flagImage: ImageDto? = null,
    val countryCode: String? = null
)
