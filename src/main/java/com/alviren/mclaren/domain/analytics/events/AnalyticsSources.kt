/*
 * Fixed strings used as parameter values, mostly for the source key; CLUB_PATH_VALUE and
 * DEFAULT_CLUB_SCREEN_TITLE hold a screen path and a title rather than a source.
 */
package com.alviren.mclaren.domain.analytics.events

object AnalyticsSources {
    const val CLUB_PATH_VALUE = "/screens/en/user/profile"
    const val CONTENT_BLOCKER = "content_blocker"
    const val SETTINGS = "settings"
    const val ONBOARDING_SIGNUP = "onboarding_signup"
    const val WELCOME_CONFIRMATION = "onboarding_welcome_confirmation"
    const val RACE_CENTRE = "race_centre"
    const val DYNAMIC = "dynamic_page"
    const val DEFAULT_CLUB_SCREEN_TITLE = "Screen - User Profile Landing Page"
}
