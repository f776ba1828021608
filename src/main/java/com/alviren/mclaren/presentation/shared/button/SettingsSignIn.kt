package com.alviren.mclaren.presentation.shared.button

import androidx.compose.runtime.Composable
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.button.ActionButtonStyle
import com.alviren.mclaren.toolkit.button.DSButtonDefaults

/**
 * Sticky button configuration for Settings Sign In (guest user).
 * Features two side-by-side buttons:
 * - Primary: join label (default primary style)
 * - Secondary: "Sign in" (dark anthracite background, white text)
 */
data object SettingsSignIn : StickyButtonConfig() {
    override val primaryText: Int = R.string.settings_screen_card_guest_user_join_label
    override val secondaryText: Int = R.string.sticky_button_label_sign_in
    /**
     * HalfWidthRow gives each button an equal share of the row, less the spacing between them.
     */
    override val buttonLayoutType: ButtonLayoutType = ButtonLayoutType.HalfWidthRow

    /**
     * Only the secondary style is overridden here, so the primary button keeps the style defined
     * by StickyButtonConfig.
     */
    @Composable
    override fun secondaryButtonStyle(): ActionButtonStyle = DSButtonDefaults.actionButtonStyle(
        containerColor = DSTheme.colors.anthracite,
        contentColor = DSTheme.colors.white,
    )
}
