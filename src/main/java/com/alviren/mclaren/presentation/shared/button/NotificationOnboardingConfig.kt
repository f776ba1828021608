/*
 * A stateless singleton that lays out the onboarding notification buttons as a full-width column.
 * It sets only the layout, the two label resources and an outlined secondary style, and inherits
 * everything else from StickyButtonConfig.
 */
package com.alviren.mclaren.presentation.shared.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable

import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.button.DSButtonDefaults

data object NotificationOnboardingConfig : StickyButtonConfig() {

    override val buttonLayoutType = ButtonLayoutType.FullWidthColumn

    override val primaryText: Int = R.string.onboarding_notification_primary_button

    override val secondaryText: Int = R.string.onboarding_notification_secondary_button

    /**
     * The secondary button is outlined: white fill, black text and a black border of the theme's
     * default width.
     */
    @Composable
    override fun secondaryButtonStyle() = DSButtonDefaults.actionButtonStyle(
        containerColor = DSTheme.colors.white,
        contentColor = DSTheme.colors.black,
        borderStroke = BorderStroke(
            width = DSTheme.dimensions.borderWidthDefault,
            color = DSTheme.colors.black,
        ),
    )
}
