/*
 * Serializable driver name parts; each field defaults to null when absent.
 */
package com.alviren.mclaren.data.common.model

import kotlinx.serialization.Serializable

@Serializable
data class DriverNameDto(
    val givenName: String? = null,
    val familyName: String? = null,
    val tagName: String? = null
)
