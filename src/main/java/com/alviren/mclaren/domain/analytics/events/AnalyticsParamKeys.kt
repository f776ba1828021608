/*
 * Keys that the event builders use as the first element of each parameter pair.
 */
package com.alviren.mclaren.domain.analytics.events

object AnalyticsParamKeys {
    const val ID = "id"
    const val TAB = "tab"
    const val TITLE = "title"
    const val CTA_LABEL = "cta_label"
    const val SOURCE = "source"
    const val PATH = "path"
    const val ACTION = "action"
    const val PAGE_ID = "pageId"
    const val DRIVER_ID = "driverId"
    const val CAROUSEL_ID = "carouselId"
    const val CAROUSEL_TITLE = "carouselTitle"
    /**
     * The key spellings are mixed and each string is the reported key, so editing one renames that
     * parameter everywhere it is sent.
     */
    const val TIER = "param:Tier"
    const val VIDEO_ID = "param_video_id"
    const val URL = "url"
    const val TYPE = "type"
    const val BLOCK_ID = "blockId"
    const val ITEM_ID = "itemId"
    const val SKU = "sku"
}
