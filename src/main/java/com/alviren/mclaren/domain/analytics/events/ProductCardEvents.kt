/*
 * Builds product carousel CardOpenEvents; both functions share the source and differ only in the
 * action string.
 */
package com.alviren.mclaren.domain.analytics.events

object ProductCardEvents {
    /**
     * blockId is the one required argument, so each carousel event names its block even when item
     * details are null.
     */
    fun carouselCta(
        blockId: String,
        itemId: String? = null,
        type: String? = null,
        url: String? = null,
    ) = CardOpenEvent(
        source = "product_carousel",
        action = "cta",
        itemId = itemId,
        type = type,
        url = url,
        blockId = blockId,
    )

    fun carouselPageTap(
        blockId: String,
        itemId: String? = null,
        type: String? = null,
        url: String? = null,
    ) = CardOpenEvent(
        source = "product_carousel",
        action = "page_tap",
        itemId = itemId,
        type = type,
        url = url,
        blockId = blockId,
    )
}
