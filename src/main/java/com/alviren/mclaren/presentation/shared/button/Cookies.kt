/*
 * Sticky button config for cookie consent, with accept-all as primary and only-essential as
 * secondary. Its footer is an annotated string with one underlined clickable span, and tapping
 * that span calls the onFooterClick lambda passed to the constructor.
 */
package com.alviren.mclaren.presentation.shared.button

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
import com.alviren.mclaren.presentation.resources.R

data class Cookies(val onFooterClick: () -> Unit) : StickyButtonConfig() {
    override val primaryText = R.string.sticky_button_label_accept_all
    override val secondaryText = R.string.sticky_button_label_only_essential

    @Composable
    override fun footerHyperlink(): AnnotatedString = buildAnnotatedString {
        withLink(
            LinkAnnotation.Clickable(
                tag = "link",
                styles = TextLinkStyles(style = SpanStyle(textDecoration = TextDecoration.Underline)),
                linkInteractionListener = remember(this@Cookies) {
                    LinkInteractionListener {
                        onFooterClick()
                    }
                },
            ),
        ) {
            append(stringResource(id = R.string.sticky_button_label_cookie_settings))
        }
    }
}
