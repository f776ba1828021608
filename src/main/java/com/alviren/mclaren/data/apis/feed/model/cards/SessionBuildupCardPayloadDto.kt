/*
 * Holds an optional background image, an optional countdown and the overridden analytics for a
 * feed card; each property defaults to null, so absent JSON keys still decode.
 */
package com.alviren.mclaren.data.apis.feed.model.cards

import com.alviren.mclaren.data.apis.feed.model.AnalyticsDto
import com.alviren.mclaren.data.common.model.ImageDto
import kotlinx.serialization.Serializable

@Serializable
data class SessionBuildupCardPayloadDto(
    val background: ImageDto? = null,
    val countdown: CountdownDto? = null,
    override val analytics: AnalyticsDto? = null,
) : ActivityItemAttributesPayloadDto() {
    /**
     * Either countdown field may be absent, and nothing here reconciles targetTime with
     * secondsLeft.
     */
    @Serializable data class CountdownDto(val targetTime: String? = null, val secondsLeft: Int? = null)
}
