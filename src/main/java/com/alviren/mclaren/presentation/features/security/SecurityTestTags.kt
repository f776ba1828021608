/*
 * Fixed tag strings for the security screen's root, top bar, back button, title, both action cards
 * and loading indicator, so UI tests can find each element.
 */
package com.alviren.mclaren.presentation.features.security

object SecurityTestTags {
    const val SECURITY_SCREEN = "security_screen"
    const val SECURITY_TOP_BAR = "security_top_bar"
    const val SECURITY_BACK_BUTTON = "security_back_button"
    const val SECURITY_TITLE = "security_title"
    const val SECURITY_CARD_RESET_PASSWORD = "security_card_reset_password"
    const val SECURITY_CARD_DELETE_ACCOUNT = "security_card_delete_account"
    const val SECURITY_LOADING = "security_loading"
}
