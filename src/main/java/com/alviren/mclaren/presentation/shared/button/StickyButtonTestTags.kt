package com.alviren.mclaren.presentation.shared.button

/**
 * Test tags for sticky button automation testing.
 */
object StickyButtonTestTags {
    /**
     * Tests match these exact strings, so renaming one breaks matching lookups.
     */
    const val STICKY_BUTTONS_CONTAINER = "sticky_buttons_container"
    const val PRIMARY_BUTTON = "sticky_primary_button"
    const val SECONDARY_BUTTON = "sticky_secondary_button"
    const val FOOTER_LINK = "sticky_footer_link"
}
