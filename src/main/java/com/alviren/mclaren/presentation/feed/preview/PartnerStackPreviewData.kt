package com.alviren.mclaren.presentation.feed.preview

import com.alviren.mclaren.domain.feed.model.Partner
import kotlinx.collections.immutable.ImmutableList

/**
 * Preview data for a partner stack: a title, a subtitle and partners grouped by tier.
 */
data class PartnerStackPreviewData(
    val title: String,
    val subtitle: String,
    val tier0Partners: ImmutableList<Partner>,
    val tier1Partners: ImmutableList<Partner>,
    val tier2Partners: ImmutableList<Partner>,
    val tier3Partners: ImmutableList<Partner>,
    val tier4Partners: ImmutableList<Partner>
)
