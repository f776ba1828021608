/*
 * Sealed serializable base for activity-item payloads; each subtype must supply nullable
 * analytics.
 */
package com.alviren.mclaren.data.apis.feed.model.cards

import com.alviren.mclaren.data.apis.feed.model.AnalyticsDto
import kotlinx.serialization.Serializable

@Serializable
sealed class ActivityItemAttributesPayloadDto {
	abstract val analytics: AnalyticsDto?
}
