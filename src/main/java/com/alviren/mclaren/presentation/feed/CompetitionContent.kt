/*
 * Lays out the text part of a competition card: a title, a spacer, then a horizontally centred
 * action button, all inside padding taken from DSTheme dimensions. It holds no state, since the
 * caller supplies the strings and the click handler. Both visible elements carry test tags so UI
 * tests can find them.
 */
package com.alviren.mclaren.presentation.feed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.toolkit.button.text.ActionButton

/**
 * These test tags are public constants, so renaming either value breaks any UI test that looks
 * nodes up by these strings.
 */
const val FEED_ITEM_COMPETITION_CTA_TAG = "feed_item_competition_cta"
const val FEED_ITEM_COMPETITION_TITLE_TAG = "feed_item_competition_title"

@Composable
fun CompetitionContent(
    title: String,
    ctaTitle: String,
    onCtaClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(
            horizontal = DSTheme.dimensions.contentSpacingLarger,
            vertical = DSTheme.dimensions.contentSpacingMedium,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            style = DSTheme.typography.heading3Medium,
            color = DSTheme.colors.onSecondary,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.testTag(FEED_ITEM_COMPETITION_TITLE_TAG)
        )

        // The gap between title and button reuses the larger spacing that also sets the horizontal
        // padding.
        Spacer(modifier = Modifier.height(DSTheme.dimensions.contentSpacingLarger))

        // The full-width Box is what centres the button, because the enclosing Column aligns its
        // children to the start.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            ActionButton(
                text = ctaTitle,
                onClick = onCtaClick,
                modifier = Modifier.testTag(FEED_ITEM_COMPETITION_CTA_TAG)
            )
        }
    }
}
