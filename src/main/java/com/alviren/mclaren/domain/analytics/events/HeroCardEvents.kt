/*
 * Builds hero-card CardOpenEvents, all with source "hero"; the action string says which button was
 * tapped.
 */
package com.alviren.mclaren.domain.analytics.events

object HeroCardEvents {
    fun buildupCta(itemId: String? = null, url: String? = null) =
        CardOpenEvent(source = "hero", action = "buildup_cta", itemId = itemId, url = url)

    fun liveCta(itemId: String? = null, url: String? = null) =
        CardOpenEvent(source = "hero", action = "live_cta", itemId = itemId, url = url)

    fun nonLiveCta(itemId: String? = null, url: String? = null) =
        CardOpenEvent(source = "hero", action = "non_live_cta", itemId = itemId, url = url)

    /**
     * Unlike the other hero builders, this one passes no item id, only the url.
     */
    fun partner(url: String? = null) =
        CardOpenEvent(source = "hero", action = "partner", url = url)
}
