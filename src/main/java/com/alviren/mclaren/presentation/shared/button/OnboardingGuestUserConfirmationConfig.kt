/*
 * Configures the full-width column of buttons for an onboarding guest-user confirmation step. The
 * loading and enabled flags come in through the constructor and default to not loading and
 * enabled. The class restyles the secondary button as outlined. While the primary button is
 * loading, it gets a spinner as trailing content. Secondary trailing content is not overridden
 * here, so it comes from StickyButtonConfig.
 */
package com.alviren.mclaren.presentation.shared.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable

import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.button.DSButtonDefaults

data class OnboardingGuestUserConfirmationConfig(

    override val isPrimaryLoading: Boolean = false,
    override val isSecondaryLoading: Boolean = false,
    override val isPrimaryEnabled: Boolean = true,
    override val isSecondaryEnabled: Boolean = true,

    ) : StickyButtonConfig() {

    override val buttonLayoutType = ButtonLayoutType.FullWidthColumn

    override val primaryText: Int = R.string.onboarding_guest_user_confirmation_primary_button_text

    override val secondaryText: Int = R.string.onboarding_guest_user_confirmation_secondary_button_text

    /**
     * Gives the secondary button the same outlined look as the notification onboarding config:
     * white fill, black text, black default-width border.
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

    /**
     * While isPrimaryLoading is true, returns a black spinner on a sky-blue track; otherwise
     * returns an empty lambda that draws nothing.
     */
    @Composable
    override fun primaryTrailingContent(): @Composable () -> Unit {
        return if (isPrimaryLoading) {
            {
                CircularProgressIndicator(
                    color = DSTheme.colors.black,
                    trackColor = DSTheme.colors.skyBlue,
                    strokeWidth = DSTheme.dimensions.progressIndicatorWidthDefault,
                )
            }
        } else {
            {}
        }
    }

}
