/*
 * Serializable type and value pair; either key may be missing and then decodes to null.
 */
package com.alviren.mclaren.data.common.model

import kotlinx.serialization.Serializable

@Serializable
data class StatisticDto(
    val type: String? = null,
    val value: Int? = null,
)
