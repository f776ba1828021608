/*
 * Sticky button config that overrides only the primary label and leaves everything else to
 * StickyButtonConfig.
 */
package com.alviren.mclaren.presentation.shared.button

import com.alviren.mclaren.presentation.resources.R

internal data object AppLanding : StickyButtonConfig() {
    override val primaryText = R.string.sticky_button_label_away_we_go
}
