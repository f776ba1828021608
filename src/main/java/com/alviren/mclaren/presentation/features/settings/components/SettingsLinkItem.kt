/*
 * Renders one settings entry as a transparent TextButton holding an underlined, single-line label.
 * Its height and padding come from the config, and its colours and type style come from DSTheme.
 */
package com.alviren.mclaren.presentation.features.settings.components

import androidx.compose.foundation.layout.height
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import com.alviren.mclaren.presentation.design_system.theme.DSTheme

/**
 * The button's content colour and the Text colour are both the theme black. The config defaults to
 * the shared SettingsLinkItemConfig object.
 */
@Composable
fun SettingsLinkItem(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    config: SettingsLinkItemConfig = SettingsLinkItemConfig,
) = TextButton(
    onClick = onClick,
    modifier = modifier.height(config.itemHeight),
    colors =
        ButtonDefaults.textButtonColors(
            containerColor = Color.Transparent,
            contentColor = DSTheme.colors.black,
        ),
    contentPadding = config.contentPaddingValues(),
) {
    // A long title is cut to one line ending in an ellipsis rather than wrapping, so the label
    // stays within the fixed config.itemHeight.
    Text(
        text = title,
        color = DSTheme.colors.black,
        style = DSTheme.typography.heading5Medium.copy(textDecoration = TextDecoration.Underline),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
