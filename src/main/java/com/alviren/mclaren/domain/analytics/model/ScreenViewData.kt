package com.alviren.mclaren.domain.analytics.model

/**
 * Screen view analytics payload for a single tracked navigation entry.
 *
 * Field semantics:
 * - screenName: the canonical name of the screen (e.g. "Home", "Settings")
 * - screenPath: the navigation path, e.g. "/home", "/settings/notifications"
 * - screenCategory: optional field for hierarchical filtering.
 *   Defaults to screenName when no sub-hierarchy is needed.
 */
data class ScreenViewData(
    val screenName: String,
    val screenPath: String,
    val screenCategory: String = screenName
) {
    /**
     * These are created once with the companion and shared by every caller. Being data class
     * values, a fresh ScreenViewData with the same three fields compares equal to them.
     */
    companion object {
        val home = ScreenViewData("Home", "/home")
        val shop = ScreenViewData("Shop", "/shop")
        /**
         * Its category defaults to its name, "Settings", which matches the explicit category of
         * the sub-screens below. Renaming it without updating them would split the group.
         */
        val settings = ScreenViewData("Settings", "/settings")

        // ── Settings sub-screens — category "Settings" ───────────────────────
        val notificationSettings =
            ScreenViewData(
                screenName = "Notification Settings",
                screenPath = "/settings/notifications",
                screenCategory = "Settings"
            )
        /**
         * Without the explicit category, this would default to "Security" and fall outside the
         * Settings group.
         */
        val security =
            ScreenViewData(
                screenName = "Security",
                screenPath = "/settings/security",
                screenCategory = "Settings"
            )

        // ── Other screens ────────────────────────────────────────────────────
        val profile = ScreenViewData("Profile", "/profile")
        /**
         * Two-argument entries take their name as category, e.g. zalbeTec has category "Race
         * Centre".
         */
        val racing = ScreenViewData("Racing", "/racing")
        val zalbeTec = ScreenViewData("Race Centre", "/race-centre")
        val discover = ScreenViewData("Discover", "/discover")
        val club = ScreenViewData("Club", "/club")
        val privacy = ScreenViewData("Privacy", "/privacy")
        val accessBlocker = ScreenViewData("Access Blocker", "/access-blocker")
        val onboarding = ScreenViewData("Onboarding", "/onboarding")
        val more = ScreenViewData("More", "/more")
        val notifications = ScreenViewData("Notifications", "/notifications")

        /**
         * Builds screen view data for a dynamic page.
         *
         * @param screenName      Page name
         * @param screenPath      Navigation path
         * @param screenCategory  Optional category; defaults to "Dynamic Page"
         */
        fun dynamicPage(
            screenName: String,
            screenPath: String,
            screenCategory: String = "Dynamic Page"
        ) =
            ScreenViewData(
                screenName = screenName,
                screenPath = screenPath,
                screenCategory = screenCategory
            )
    }
}
