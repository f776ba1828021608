/*
 * Configures a sticky button pair with join-for-free as the primary action and sign-in as the
 * secondary one, and overrides only the secondary button's style.
 */
package com.alviren.mclaren.presentation.shared.button

import androidx.compose.runtime.Composable
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.button.ActionButtonStyle
import com.alviren.mclaren.toolkit.button.DSButtonDefaults

internal data object AccessBlocker : StickyButtonConfig() {
    override val primaryText = R.string.sticky_button_label_join_for_free
    override val secondaryText = R.string.sticky_button_label_sign_in

    /**
     * Reads theme colors, so it must run during composition; it gives a black container with white
     * content.
     */
    @Composable
    override fun secondaryButtonStyle(): ActionButtonStyle = DSButtonDefaults.actionButtonStyle(
        containerColor = DSTheme.colors.black,
        contentColor = DSTheme.colors.white
    )
}
