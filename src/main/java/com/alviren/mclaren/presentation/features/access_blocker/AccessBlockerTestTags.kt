/*
 * Test tag strings for finding parts of the access blocker screen in UI tests.
 */
package com.alviren.mclaren.presentation.features.access_blocker

object AccessBlockerTestTags {
    const val SCREEN_CONTAINER = "access_blocker_screen"
    const val BENEFITS_SECTION = "access_blocker_benefits"
    const val BUTTONS_SECTION = "access_blocker_buttons"
    const val BACK_BUTTON = "access_blocker_back_button"
}
