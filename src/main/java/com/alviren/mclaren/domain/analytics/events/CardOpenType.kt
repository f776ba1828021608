/*
 * Values for CardOpenEvent.type. Some share strings with CardOpenSource, but type is a separate
 * parameter that the factories here only pass through from callers.
 */
package com.alviren.mclaren.domain.analytics.events

object CardOpenType {
    const val SCHEDULE_EVENT = "schedule_event"
    const val SCHEDULE = "schedule"
    const val STANDINGS = "standings"
    const val PROMO = "promo"
    const val UPGRADE_BANNER = "upgrade_banner"
    const val COMPETITION = "competition"
    const val PRODUCT = "product"
    const val ARTICLE = "article"
    const val IMAGE = "image"
    const val VIDEO = "video"
    const val FEATURED_LINK = "featured_link"
}
