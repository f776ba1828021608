/*
 * Values for CardOpenEvent.source, which is always reported under the source key.
 * ArticleCardEvents fixes ARTICLE, IMAGE, VIDEO and FEATURED_LINK; the other values must be passed
 * to the constructor or to generic.
 */
package com.alviren.mclaren.domain.analytics.events

object CardOpenSource {
    const val FEED_ITEM = "feed_item"
    const val SCHEDULE = "schedule"
    const val PRODUCT_CAROUSEL = "product_carousel"
    const val SESSION_SUMMARY = "session_summary"
    const val STANDINGS = "standings"
    const val DRIVER_PROFILE = "driver_profile"
    const val HERO = "hero"
    const val PROMO = "promo"
    const val UPGRADE_BANNER = "upgrade_banner"
    const val COMPETITION_ENTRY = "competition_entry"
    const val TRACK_MAP = "track_map"
    const val ARTICLE = "article"
    const val IMAGE = "image"
    const val VIDEO = "video"
    const val FEATURED_LINK = "featured_link"
}
