/*
 * Sticky button config with only an update-now label; its getter returns null for the secondary
 * label.
 */
package com.alviren.mclaren.presentation.shared.button

import com.alviren.mclaren.presentation.resources.R

data object ForcedUpdateConfig : StickyButtonConfig() {
    override val primaryText = R.string.app_update_screen_button_update_now

    override val secondaryText: Int?
        get() = null
}
