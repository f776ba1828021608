/*
 * Serializable record where id must be present; type and linkType decode as null when absent.
 */
package com.alviren.mclaren.data.common.model

import kotlinx.serialization.Serializable

@Serializable
data class SysDto(
    val id: String,
    val type: String? = null,
    val linkType: String? = null,
)
