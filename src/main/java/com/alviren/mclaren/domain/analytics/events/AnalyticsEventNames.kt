/*
 * Constant names that CardOpenEvent and CommonAnalyticsEvents pass as AnalyticsEvent.name, so each
 * event is spelled in one place; changing a string here renames that event in reported data.
 */
package com.alviren.mclaren.domain.analytics.events

object AnalyticsEventNames {
    const val SCREEN_VIEW = "screen_view"
    const val TAB_OPEN = "tab_open"
    const val LOGIN_TAP = "login_tap"
    const val REGISTRATION_TAP = "registration_tap"
    const val PRODUCT_CAROUSEL_PAGE_CHANGE = "product_carousel_page_change"
    const val PRODUCT_CAROUSEL_SHOWN = "product_carousel_shown"
    /**
     * Shared by imageCarouselPageChange and driverCarouselPageChange, whose events differ only in
     * their parameter keys.
     */
    const val IMAGE_CAROUSEL_PAGE_CHANGE = "image_carousel_page_change"
    const val FEED_ITEM_STANDINGS_SWITCH_TAB = "feed_item_standings_switch_tab"
    const val ATTEMPTED_BLOCKED_CONTENT = "attempted_blocked_content"
    const val ARTICLE_PARTNER_TAPPED = "article_partner_tapped"
    const val ARTICLE_VIDEO_TAPPED = "article_video_tapped"
    const val ARTICLE_VIEW = "article_view"
    const val VIDEO_ENTER_FULLSCREEN = "video_enter_fullscreen"
    const val VIDEO_EXIT_FULLSCREEN = "video_exit_fullscreen"
    /**
     * All CardOpenEvent instances report under this single name; their source and action
     * parameters set them apart.
     */
    const val CARD_OPEN = "card_open"
}
