/*
 * Serializable payload of a race weekend sessions card, pairing one event with its session list
 * and an optional title.
 */
package com.alviren.mclaren.data.apis.article.model

import com.alviren.mclaren.data.common.model.SessionResourceAttributesDto
import kotlinx.serialization.Serializable

@Serializable
internal data class RaceWeekendSessionsCardPayloadDto(
    val title: String? = null,
    val event: RaceWeekendEventDto,
    val sessions: List<SessionResourceAttributesDto>
)
