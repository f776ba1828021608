/*
 * Draws full-screen error states in Compose. The first AppErrorScreen maps a UiState.Error variant
 * to a ButtonLabel holding title, message, button label, callback, message modifier and icon, then
 * passes those values to ErrorLayout. The second AppErrorScreen skips that mapping and passes
 * ErrorLayout a fixed message and an optional button. ErrorLayout centers the icon, optional
 * title, message and optional button in one column with theme spacing.
 */
package com.alviren.mclaren.toolkit.error

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.button.text.ActionButton
import com.alviren.mclaren.toolkit.button.ActionButtonStyle
import com.alviren.mclaren.toolkit.button.DSButtonDefaults
import com.alviren.mclaren.toolkit.ui_state.UiState
import content.ButtonLabel

@Composable
fun AppErrorScreen(
    error: UiState.Error,
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int = R.drawable.ic_alert_triangle,
    @DrawableRes imageRes: Int = R.drawable.header_error_not_found,
    style: ActionButtonStyle = DSButtonDefaults.actionButtonStyle(),
    onPrimary: () -> Unit = {},
    onSecondary: () -> Unit = {},
) {
    // The when is used as an expression without an else, so the compiler requires every Error
    // subtype to be handled, and a new subtype needs its own branch here.
    val dynamicContent =
        when (error) {
            is UiState.Error.Generic ->
                ButtonLabel(
                    title = null,
                    message = stringResource(R.string.generic_error_unknown_message),
                    primaryLabel = stringResource(R.string.generic_button_retry_text),
                    onPrimary = onPrimary,
                    modifier = Modifier,
                    icon =
                        @Composable {
                            // Generic shows the iconRes icon tinted with the theme primary color,
                            // no title, a message with no extra modifier, and a retry button that
                            // calls onPrimary.
                            Icon(
                                painter = painterResource(iconRes),
                                contentDescription = null,
                                tint = DSTheme.colors.primary,
                            )
                        },
                )

            is UiState.Error.NotFound ->
                ButtonLabel(
                    title = stringResource(R.string.content_unavailable_title),
                    message = stringResource(R.string.generic_error_content_unavailable),
                    primaryLabel = stringResource(R.string.generic_button_ok),
                    onPrimary = onSecondary,
                    modifier = Modifier.width(296.dp),
                    icon =
                        @Composable {
                            // NotFound shows the untinted imageRes image, a title, a message
                            // limited to 296 dp wide, and an OK button that calls onSecondary
                            // rather than onPrimary.
                            Image(
                                painter = painterResource(imageRes),
                                contentDescription = null,
                            )
                        },
                )
        }

    // Both variants share this layout, and the button lambda reads its label and click handler
    // from dynamicContent, so the chosen variant decides both.
    ErrorLayout(
        icon = dynamicContent.icon,
        title = dynamicContent.title,
        modifier = modifier,
        modifierExtra = dynamicContent.modifier,
        message = dynamicContent.message,
        button =
            @Composable {
                // The same style applies to the button whichever variant was chosen.
                ActionButton(
                    text = dynamicContent.primaryLabel,
                    onClick = dynamicContent.onPrimary,
                    buttonStyle = style,
                )
            },
    )
}

@Composable
fun AppErrorScreen(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int = R.drawable.ic_alert_triangle,
    @StringRes messageRes: Int? = null,
    style: ActionButtonStyle = DSButtonDefaults.actionButtonStyle(),
    onRetry: () -> Unit = {},
) {
    // The message text is always the generic unknown-error string, and messageRes only supplies
    // the button label.
    ErrorLayout(
        icon =
            @Composable {
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    tint = DSTheme.colors.primary,
                )
            },
        message = stringResource(R.string.generic_error_unknown_message),
        modifier = modifier,
        // The button is only shown when a label resource is given.
        button =
            messageRes?.let {
                // When messageRes is null, button is null and ErrorLayout skips the button slot.
                @Composable {
                    ActionButton(
                        text = stringResource(messageRes),
                        onClick = onRetry,
                        buttonStyle = style,
                    )
                }
            },
    )
}

@Composable
internal fun ErrorLayout(
    icon: @Composable () -> Unit,
    message: String,
    modifier: Modifier = Modifier,
    // Applied to the message text.
    modifierExtra: Modifier = Modifier,
    button: @Composable (() -> Unit)? = null,
    title: String? = null,
) {
    // fillMaxSize is appended to the caller's modifier, so the box takes all available space and
    // centers the column inside it.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            icon()
            Spacer(modifier = Modifier.height(DSTheme.dimensions.contentSpacingExtraLarge))
            // A null, empty or whitespace-only title is skipped, but the spacers on both sides
            // still draw, so the gap between icon and message is two extra-large spacings even
            // without a title.
            title?.takeIf { it.isNotBlank() }
                ?.let {
                    Text(
                        text = it,
                        style = DSTheme.typography.heading3Bold,
                        textAlign = TextAlign.Center,
                    )
                }
            Spacer(modifier = Modifier.height(DSTheme.dimensions.contentSpacingExtraLarge))
            Text(
                text = message,
                modifier = modifierExtra,
                style = DSTheme.typography.body,
                textAlign = TextAlign.Center,
            )
            // This spacer draws even when button is null, leaving empty space below the message.
            Spacer(modifier = Modifier.height(DSTheme.dimensions.contentSpacingXXL))
            button?.invoke()
        }
    }
}
