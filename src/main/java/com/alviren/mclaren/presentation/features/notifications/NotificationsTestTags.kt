/*
 * Test tag strings the notifications screen attaches to its nodes, so UI tests can find them
 * through the same constants.
 */
package com.alviren.mclaren.presentation.features.notifications

object NotificationsTestTags {
    const val NOTIFICATIONS_SCREEN = "notifications_screen"
    const val NOTIFICATIONS_BACK_BUTTON = "notifications_back_button"
    const val NOTIFICATIONS_SECTION_TITLE = "notifications_section_title"
    /**
     * Set on the switch itself, while NOTIFICATIONS_ITEM_PUSH tags the whole row around it.
     */
    const val NOTIFICATIONS_SWITCH_PUSH = "notifications_switch_push"
    const val NOTIFICATIONS_TITLE = "notifications_title"
    const val NOTIFICATIONS_TOP_BAR = "notifications_top_bar"
    const val NOTIFICATIONS_ITEM_PUSH = "notifications_item_push"
}
