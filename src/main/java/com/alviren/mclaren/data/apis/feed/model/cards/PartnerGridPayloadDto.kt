package com.alviren.mclaren.data.apis.feed.model.cards

import com.alviren.mclaren.data.apis.feed.model.AnalyticsDto
import kotlinx.serialization.Serializable

// --- Partner Grid Attributes ---
@Serializable
data class PartnerGridPayloadDto(
    val title: String? = null,
    val subtitle: String? = null,
    override val analytics: AnalyticsDto? = null,

    val tier0: List<String>? = null,
    val tier1: List<String>? = null,
    val tier2: List<String>? = null,
    val tier3: List<String>? = null,
    val tier4: List<String>? = null
) : ActivityItemAttributesPayloadDto() {
    // All tiers in order; serialized as "tiers" and defaults to the individual tier lists.
    val tiers: List<List<String>?> = listOf(tier0, tier1, tier2, tier3, tier4)
}
