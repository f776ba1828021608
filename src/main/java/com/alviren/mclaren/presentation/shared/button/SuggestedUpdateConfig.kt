package com.alviren.mclaren.presentation.shared.button

import com.alviren.mclaren.presentation.resources.R

/**
 * Configuration for App Update screen buttons.
 *
 * Provides update action buttons with custom labels.
 */
data object SuggestedUpdateConfig : StickyButtonConfig() {
    override val primaryText: Int = R.string.app_update_screen_button_update_now

    /**
     * The non-null Int narrows the base Int?, so a secondary label is always set.
     */
    override val secondaryText: Int = R.string.app_update_screen_button_update_skip
}
