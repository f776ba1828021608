/*
 * Configures a sticky pair of half-width buttons for a sign-up prompt, plus a footer line that
 * ends in a clickable link. Constructor flags carry the loading and enabled state. The style and
 * content methods are composable, so they read theme colours, dimensions and string resources
 * during composition. Each loading flag swaps its button's trailing content for a progress
 * spinner.
 */
package com.alviren.mclaren.presentation.shared.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.button.DSButtonDefaults

data class MCRSignup(

    val onFooterClick: () -> Unit,
    override val isPrimaryLoading: Boolean = false,
    override val isSecondaryLoading: Boolean = false,
    override val isPrimaryEnabled: Boolean = true,
    override val isSecondaryEnabled: Boolean = true,
    val isFooterEnabled: Boolean = true,

) : StickyButtonConfig() {

    /**
     * Fixed at 200 dp, whatever the constructor flags are.
     */
    override val bottomSpacerHeight: Dp = 200.dp

    override val buttonLayoutType = ButtonLayoutType.HalfWidthRow

    override val primaryText: Int = R.string.sticky_button_label_maybe_later

    override val secondaryText: Int = R.string.sticky_button_label_join_for_free

    /**
     * The primary button is outlined: white fill, black text and a black border of the theme's
     * default width. This sets it apart from the orange secondary button.
     */
    @Composable
    override fun primaryButtonStyle() = DSButtonDefaults.actionButtonStyle(
        containerColor = DSTheme.colors.white,
        contentColor = DSTheme.colors.black,
        borderStroke = BorderStroke(
            width = DSTheme.dimensions.borderWidthDefault,
            color = DSTheme.colors.black,
        ),
    )

    @Composable
    override fun secondaryButtonStyle() = DSButtonDefaults.actionButtonStyle(
        containerColor = DSTheme.colors.blazeOrange,
        contentColor = DSTheme.colors.black,
    )

    /**
     * Builds the footer text from the already-a-member string, followed by a space and the sign-in
     * string. The space and sign-in string sit inside one underlined, clickable link annotation
     * whose click calls onFooterClick.
     */
    @Composable
    override fun footerHyperlink(): AnnotatedString {
        return buildAnnotatedString {
            append(stringResource(R.string.sticky_button_label_already_a_member))

            // Keyed on the whole data class instance, which compares by value. A copy with a
            // different onFooterClick lambda or any changed flag, such as isPrimaryLoading going
            // from false to true, gets a new listener. An equal instance reuses the remembered
            // one.
            val listener = remember(this@MCRSignup) {
                LinkInteractionListener {
                    onFooterClick()
                }
            }

            withLink(
                link = LinkAnnotation.Clickable(
                    tag = "link",
                    styles = TextLinkStyles(
                        style = SpanStyle(
                            textDecoration = TextDecoration.Underline,
                        ),
                    ),
                    linkInteractionListener = listener,
                ),
            ) {
                // The separating space sits inside the link, so it is underlined and clickable
                // along with the sign-in text.
                append(" ")
                append(stringResource(R.string.sticky_button_label_sign_in))
            }
        }
    }

    /**
     * While isPrimaryLoading is true, returns a black spinner on a sky-blue track; otherwise
     * returns an empty lambda. Either way the caller always gets content it can invoke.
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

    /**
     * Same pattern as the primary trailing content, but the spinner is white so it shows on the
     * orange button.
     */
    @Composable
    override fun secondaryTrailingContent(): @Composable () -> Unit {
        return if (isSecondaryLoading) {
            {
                CircularProgressIndicator(
                    color = DSTheme.colors.white,
                    trackColor = DSTheme.colors.skyBlue,
                    strokeWidth = DSTheme.dimensions.progressIndicatorWidthDefault,
                )
            }
        } else {
            {}
        }
    }
}
