/*
 * Serializable championship entry; year is a string, and both fields default to null.
 */
package com.alviren.mclaren.data.common.model

import kotlinx.serialization.Serializable

@Serializable
data class ChampionshipDto(
    val year: String? = null,
    val image: ImageDto? = null
)
