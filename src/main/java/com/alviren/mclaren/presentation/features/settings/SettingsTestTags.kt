/*
 * Fixed string tags that UI tests use to find parts of the settings screen: the screen and its top
 * bar, the option cards, the footer links and the version line.
 */
package com.alviren.mclaren.presentation.features.settings

/**
 * Test tags for Settings Screen.
 */
internal object SettingsTestTags {
    /**
     * Tests match these values as exact text, so renaming one breaks any test that still looks the
     * node up by the old string.
     */
    const val SETTINGS_SCREEN = "settings_screen"
    const val SETTINGS_TOP_BAR = "settings_top_bar"
    const val SETTINGS_BACK_BUTTON = "settings_back_button"
    const val SETTINGS_TITLE = "settings_title"

    // Cards
    const val SETTINGS_CARD_PERSONAL_DETAILS = "settings_card_personal_details"
    const val SETTINGS_CARD_NOTIFICATIONS = "settings_card_notifications"
    const val SETTINGS_CARD_PURCHASE_HISTORY = "settings_card_purchase_history"
    const val SETTINGS_CARD_GUEST_SIGNIN = "settings_card_guest_signin"
    const val SETTINGS_CARD_SECURITY = "settings_card_security"

    //Footer Links
    const val SETTINGS_LINK_PRIVACY = "settings_link_privacy"
    const val SETTINGS_LINK_MANAGE_CONSENT = "settings_link_manage_consent"
    const val SETTINGS_LINK_DEVELOPER_SETTINGS = "settings_link_developer_settings"
    const val SETTINGS_LINK_SIGN_OUT = "settings_link_sign_out"

    // Footer
    const val SETTINGS_FOOTER_VERSION = "settings_footer_version"
}
