/*
 * Renders a pair of sticky action buttons whose texts, layout, styles, enabled flags and trailing
 * content all come from a StickyButtonConfig such as ProfileSignIn or SettingsSignIn.
 * StickyBottomButtons adds the slide animation and stacking order, then hands off to
 * StickyButtonsContent. StickyButtonsContent picks a row or a column from the config's
 * buttonLayoutType. Clicks go straight to the two lambdas the caller supplies, and the secondary
 * one is reachable only when the config has a secondaryText.
 */
package com.alviren.mclaren.presentation.shared.button

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.zIndex
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.toolkit.button.text.TextButton

/**
 * The caller's modifier is applied to the animated container, where zIndex(1f) draws it above
 * siblings in the same parent that keep the default zIndex of 0. The enter and exit lambdas
 * receive the content's full height, so the buttons slide in from just below their own bounds and
 * leave the same way.
 */
@Composable
fun StickyBottomButtons(
    visible: Boolean,
    stickyButtonConfig: StickyButtonConfig,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Use AnimatedVisibility to show/hide the sticky button with slide animations
    // When not visible, the button is completely removed from the UI hierarchy,
    // allowing clicks to pass through to underlying elements
    AnimatedVisibility(
        visible = visible,
        modifier = modifier.zIndex(1f).testTag("sticky_buttons_container"),
        enter = slideInVertically(initialOffsetY = { it }),
        exit = slideOutVertically(targetOffsetY = { it }),
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            StickyButtonsContent(
                stickyButtonConfig = stickyButtonConfig,
                onPrimaryClick = onPrimaryClick,
                onSecondaryClick = onSecondaryClick,
            )
        }
    }
}

/**
 * Can be used without the animation wrapper; the modifier is placed only on the Row or Column,
 * never on the individual buttons.
 */
@Composable
fun StickyButtonsContent(
    stickyButtonConfig: StickyButtonConfig,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The when covers both ButtonLayoutType cases. Each branch renders the primary button first
    // and then the optional secondary one, with contentSpacingLarger between them.
    when (stickyButtonConfig.buttonLayoutType) {
        is ButtonLayoutType.HalfWidthRow -> {
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingLarger),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) on both buttons splits the row evenly, so each gets half the width
                // after spacing. When secondaryText is null, the primary button alone takes the
                // whole row.
                TextButton(
                    buttonText = stringResource(stickyButtonConfig.primaryText),
                    onClick = onPrimaryClick,
                    modifier = Modifier.weight(1f).testTag("sticky_primary_button"),
                    enabled = stickyButtonConfig.isPrimaryEnabled,
                    style = stickyButtonConfig.primaryButtonStyle(),
                    content = stickyButtonConfig.primaryTrailingContent(),
                )

                // The secondary button, its style and its trailing content are requested only when
                // secondaryText is non-null; otherwise onSecondaryClick is never attached to
                // anything.
                stickyButtonConfig.secondaryText?.let { secondaryText ->
                    TextButton(
                        buttonText = stringResource(secondaryText),
                        onClick = onSecondaryClick,
                        modifier = Modifier.weight(1f).testTag("sticky_secondary_button"),
                        enabled = stickyButtonConfig.isSecondaryEnabled,
                        style = stickyButtonConfig.secondaryButtonStyle(),
                        content = stickyButtonConfig.secondaryTrailingContent(),
                    )
                }
            }
        }

        is ButtonLayoutType.FullWidthColumn -> {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingLarger),
                horizontalAlignment = Alignment.Start,
            ) {
                // Uses the same test tags as the row branch, so tests find the buttons the same
                // way in either layout.
                TextButton(
                    buttonText = stringResource(stickyButtonConfig.primaryText),
                    onClick = onPrimaryClick,
                    modifier = Modifier.fillMaxWidth().testTag("sticky_primary_button"),
                    enabled = stickyButtonConfig.isPrimaryEnabled,
                    style = stickyButtonConfig.primaryButtonStyle(),
                    content = stickyButtonConfig.primaryTrailingContent(),
                )

                stickyButtonConfig.secondaryText?.let { secondaryText ->
                    TextButton(
                        buttonText = stringResource(secondaryText),
                        onClick = onSecondaryClick,
                        modifier = Modifier.fillMaxWidth().testTag("sticky_secondary_button"),
                        enabled = stickyButtonConfig.isSecondaryEnabled,
                        style = stickyButtonConfig.secondaryButtonStyle(),
                        content = stickyButtonConfig.secondaryTrailingContent(),
                    )
                }
            }
        }
    }
}
