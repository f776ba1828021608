/*
 * Serializable round counts; neither field has a default, so decoding needs both keys.
 */
package com.alviren.mclaren.data.apis.feed.model

import kotlinx.serialization.Serializable

@Serializable
data class RoundsDto(
    val currentRound : Int,
    val totalRounds : Int
)
