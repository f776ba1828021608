package com.alviren.mclaren.presentation.shared.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.alviren.mclaren.presentation.design_system.icons.AppIcons
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.button.ActionButtonStyle
import com.alviren.mclaren.toolkit.button.DSButtonDefaults

/**
 * Base configuration for sticky bottom buttons.
 *
 * Provides default styles and values for common button patterns.
 * Override specific properties to customize the button layout and appearance.
 */
@Stable
abstract class StickyButtonConfig {

    /**
     * Layout type for the button container.
     * Default: [ButtonLayoutType.FullWidthColumn] (vertical stack with explicit sizing)
     */
    open val buttonLayoutType: ButtonLayoutType = ButtonLayoutType.FullWidthColumn

    /**
     * Primary button text (required)
     */
    open val primaryText: Int = R.string.sticky_button_label_away_we_go

    /**
     * Secondary button text (null = hidden)
     */
    open val secondaryText: Int?
        get() = null

    /**
     * Primary button styling.
     *
     * Default: Orange background, black content, no border
     */
    @Composable
    open fun primaryButtonStyle(): ActionButtonStyle = DSButtonDefaults.actionButtonStyle(
        containerColor = DSTheme.colors.blazeOrange,
        contentColor = DSTheme.colors.black
    )

    /**
     * Secondary button styling.
     *
     * Default: White background, black content, black border
     */
    @Composable
    open fun secondaryButtonStyle(): ActionButtonStyle = DSButtonDefaults.actionButtonStyle(
        containerColor = DSTheme.colors.white,
        contentColor = DSTheme.colors.black,
        borderStroke = BorderStroke(
            width = DSTheme.dimensions.borderWidthDefault,
            color = DSTheme.colors.black
        )
    )

    /**
     * Optional trailing content for primary button (e.g., arrow icon).
     *
     * Default: Arrow icon with orange tint
     */
    @Composable
    open fun primaryTrailingContent(): @Composable () -> Unit = {
        Icon(
            modifier = Modifier.size(DSTheme.dimensions.iconHuge),
            imageVector = AppIcons.RightArrow,
            contentDescription = null,
            tint = DSTheme.colors.blazeOrange
        )
    }

    /**
     * Optional trailing content for secondary button.
     * Default: no trailing content
     */
    @Composable
    open fun secondaryTrailingContent(): @Composable () -> Unit = {}

    /**
     * Footer hyperlink configuration (null = no hyperlink shown).
     *
     * @return AnnotatedString with clickable text, or null if not used
     */
    @Composable
    open fun footerHyperlink(): AnnotatedString? = null

    /** Spacer height for bottom space between buttons and navigation bar */
    open val bottomSpacerHeight: Dp = 150.dp

    /**
     * Whether the primary button is enabled (e.g. false when form validation fails).
     */
    open val isPrimaryEnabled: Boolean = true

    /**
     * Whether the secondary button is enabled (e.g. false when form validation fails).
     */
    open val isSecondaryEnabled: Boolean = true

    /** Whether the primary button is in loading state (shows spinner) */
    open val isPrimaryLoading: Boolean
        get() = false

    /** Whether the secondary button is in loading state (shows spinner) */
    open val isSecondaryLoading: Boolean
        get() = false
}
