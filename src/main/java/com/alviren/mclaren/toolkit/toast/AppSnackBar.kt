/*
 * Shows queued snackbar messages with one shared style. The host takes each message and its
 * dismiss flag from the SnackbarHostState and passes them to AppSnackBar. AppSnackBar wraps a
 * Material3 Snackbar in the theme's rounded shape and the style's colours. Inside it, a row holds
 * a tinted icon and the text.
 */
package com.alviren.mclaren.toolkit.toast

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.toolkit.image.TCIcon
import com.alviren.mclaren.toolkit.image.asIconResource

/**
 * The style is set per host, not per message, so every snackbar this host shows looks the same.
 */
@Composable
fun AppSnackBarHost(
    hostState: SnackbarHostState,
    modifier: Modifier = Modifier,
    style: AppSnackBarStyle = AppSnackBarDefaults.success(),
) {
    // Only the message text and withDismissAction are read from the visuals, so an action label is
    // never drawn.
    SnackbarHost(
        hostState = hostState,
        modifier = modifier,
        snackbar = { snackbarData ->
            AppSnackBar(
                message = snackbarData.visuals.message,
                style = style,
                dismissible = snackbarData.visuals.withDismissAction,
            )
        },
    )
}

/**
 * Can be called without a host, for example in previews, with the same look.
 */
@Composable
fun AppSnackBar(
    message: String,
    modifier: Modifier = Modifier,
    style: AppSnackBarStyle = AppSnackBarDefaults.success(),
    dismissible: Boolean = false,
) {
    // wrapContentSize lets the bar take its content's measured size within the incoming
    // constraints.
    Snackbar(
        modifier = modifier.wrapContentSize(),
        shape = RoundedCornerShape(DSTheme.dimensions.cornerSizeExtraLarge),
        containerColor = style.containerColor,
        contentColor = style.contentColor,
        content = {
            AppSnackBarContent(
                message = message,
                style = style,
                dismissible = dismissible,
            )
        },
    )
}

/**
 * The style's icon, tinted, beside the message in the content colour.
 */
@Composable
private fun AppSnackBarContent(
    message: String,
    style: AppSnackBarStyle,
    dismissible: Boolean,
) {
    // Vertical centring keeps the icon level with the middle of a message that wraps to several
    // lines.
    Row(
        modifier = Modifier.padding(
            horizontal = DSTheme.dimensions.contentSpacingSmall,
            vertical = DSTheme.dimensions.contentSpacingSmaller,
        ),
        horizontalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingMedium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description, so screen readers announce only the message, and it
        // is always 20dp.
        TCIcon(
            icon = style.iconRes.asIconResource,
            modifier = Modifier.size(20.dp),
            tint = style.iconTint,
            contentDescription = null,
        )
        Text(
            text = message,
            color = style.contentColor,
            style = DSTheme.typography.heading5Medium,
        )
    }
}
