/*
 * Pairs a screen path with a title and turns that pair into a generic screen_view AnalyticsEvent.
 * Fixed screens are ready-made companion values, and other pages come from dynamicPage. Being a
 * data class, two instances with the same path and title compare equal.
 */
package com.alviren.mclaren.domain.analytics.events

import com.alviren.mclaren.domain.analytics.model.AnalyticsEvent

/**
 * Typed screen-view event with predefined companion instances for the app's
 * fixed screens.
 */
data class ScreenViewEvent(
    val path: String,
    val title: String,
) {
    /**
     * This is a getter, so a new AnalyticsEvent is built on every read; the parameters keep the
     * order path, then title.
     */
    val analyticsEvent get() = AnalyticsEvent(
        name   = "screen_view",
        parameters = listOf("path" to path, "title" to title),
    )

    companion object {
        val home                   = ScreenViewEvent(path = "/home",                   title = "Home")
        val shop                   = ScreenViewEvent(path = "/shop",                   title = "Shop")
        val settings               = ScreenViewEvent(path = "/settings",               title = "Settings")
        // Nested settings screens use sub-paths under /settings, for example notifications at
        // /settings/notifications.
        val notificationSettings   = ScreenViewEvent(path = "/settings/notifications", title = "Notification Settings")
        val security               = ScreenViewEvent(path = "/settings/security",      title = "Security")
        val profile                = ScreenViewEvent(path = "/profile",                title = "Profile")
        val racing                 = ScreenViewEvent(path = "/racing",                 title = "Racing")
        // This value reports the path /race-centre with the title Race Centre.
        val zalbeTec             = ScreenViewEvent(path = "/race-centre",            title = "Race Centre")
        val discover               = ScreenViewEvent(path = "/discover",               title = "Discover")
        val privacy                = ScreenViewEvent(path = "/privacy",                title = "Privacy")
        val accessBlocker          = ScreenViewEvent(path = "/access-blocker",         title = "Access Blocker")
        val onboarding             = ScreenViewEvent(path = "/onboarding",             title = "Onboarding")

        // For pages not known ahead of time. It builds the same shape as the fixed values and does
        // no checks on path or title.
        fun dynamicPage(path: String, title: String) = ScreenViewEvent(path = path, title = title)
    }
}
