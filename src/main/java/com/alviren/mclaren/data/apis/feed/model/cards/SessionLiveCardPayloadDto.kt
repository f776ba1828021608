/*
 * Serializable payload for a live-session feed card, holding an optional background image, an
 * optional session state and the analytics value overridden from the payload base class.
 */
package com.alviren.mclaren.data.apis.feed.model.cards

import com.alviren.mclaren.data.apis.feed.model.AnalyticsDto
import com.alviren.mclaren.data.common.model.ImageDto
import kotlinx.serialization.Serializable

@Serializable
data class SessionLiveCardPayloadDto(
    val background: ImageDto? = null,
    val sessionState: SessionStateDto? = null,
    override val analytics: AnalyticsDto? = null
) : ActivityItemAttributesPayloadDto() {
    /**
     * Every field defaults to null, so kotlinx.serialization decodes JSON that omits any of these
     * keys without failing; the remaining time and the flag stay as raw strings.
     */
    @Serializable
    data class SessionStateDto(
        val totalLapCount: Int? = null,
        val currentLapCount: Int? = null,
        val timeRemaining: String? = null,
        val sessionStopped: Boolean? = null,
        val flag: String? = null
    )
}
