/*
 * Holds the title, background image URL and CTA title that remain once overrides are applied.
 */
package com.alviren.mclaren.data.apis.feed.mapper.cards.herocard

data class OverriddenContent(
    val title: String?,
    val backgroundImageUrl: String?,
    val ctaTitle: String?
)
