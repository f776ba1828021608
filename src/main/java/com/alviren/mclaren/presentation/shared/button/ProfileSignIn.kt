package com.alviren.mclaren.presentation.shared.button

import com.alviren.mclaren.presentation.resources.R

/**
 * Sticky button configuration for Profile Sign In.
 * Features two stacked buttons:
 * - Primary: "Join for free" (full width)
 * - Secondary: "Sign In" (full width)
 */
data object ProfileSignIn : StickyButtonConfig() {
    override val primaryText: Int = R.string.sticky_button_label_join_for_free
    override val secondaryText: Int = R.string.sticky_button_label_sign_in
    /**
     * FullWidthColumn stacks the primary button above the secondary one, each filling the
     * available width.
     */
    override val buttonLayoutType: ButtonLayoutType = ButtonLayoutType.FullWidthColumn
}
