/*
 * Lays out an article block that mixes text and media in a full-width, centered column: a title
 * and subtitle header, the rich-text nodes, an optional call-to-action button, then optional
 * media. The order of the children fixes what the user sees from top to bottom. Link taps from
 * both the text and the media go to the same onLinkClick. A button tap passes the block's action
 * straight to onActionClick, so that action must be a deep link.
 */
package com.alviren.mclaren.presentation.features.article_detail.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

import com.alviren.mclaren.domain.articles.model.CtaAction
import com.alviren.mclaren.domain.articles.model.TextWithMediaBlock
import com.alviren.mclaren.domain.common.model.content.Link
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.features.article_detail.RenderContentBlock
import com.alviren.mclaren.toolkit.button.text.TextButton
import com.alviren.mclaren.toolkit.richtext.RenderContentNode

@Composable
fun RenderTextWithMediaBlock(
    textWithMediaBlock: TextWithMediaBlock,
    onActionClick: (CtaAction.DeepLink) -> Unit,
    modifier: Modifier = Modifier,
    onLinkClick: (Link) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        renderTextWithMediaHeader(
            title = textWithMediaBlock.title,
            subtitle = textWithMediaBlock.subtitle,
            modifier = Modifier.padding(horizontal = DSTheme.dimensions.contentSpacingLarger),
        )
        // Each text node is drawn in list order with the same horizontal padding as the header, so
        // the text lines up with the title. An empty list draws nothing.
        textWithMediaBlock.text.forEach { node ->
            RenderContentNode(
                node = node,
                modifier = Modifier.padding(horizontal = DSTheme.dimensions.contentSpacingLarger),
                onLinkClick = onLinkClick
            )
        }
        // The button appears only when an action exists. wrapContentSize keeps it at its natural
        // width, so the column's center alignment places it in the middle. The vertical padding
        // spaces it away from the text above and the media below.
        textWithMediaBlock.action?.let { action ->
            TextButton(
                buttonText = action.label,
                onClick = { onActionClick(action) },
                modifier = Modifier
                    .wrapContentSize()
                    .padding(vertical = DSTheme.dimensions.contentSpacingXXL)
            )
        }
        // The media goes to the general block renderer without this column's horizontal padding.
        textWithMediaBlock.media?.let { media ->
            RenderContentBlock(block = media, onLinkClick = onLinkClick)
        }
    }
}

/**
 * Draws the title in up to 2 lines and the subtitle in up to 3, each cut off with an ellipsis.
 * Both are left-aligned, even inside the centered parent, because this column sets
 * Alignment.Start.
 */
@Composable
fun renderTextWithMediaHeader(
    title: String,
    subtitle: String?,
    modifier: Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = DSTheme.dimensions.contentSpacingLargest),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            style = DSTheme.typography.heading3Bold,
            color = DSTheme.colors.onSecondary,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
        // When the subtitle is null, no Text is added, so it takes no space.
        subtitle?.let {
            Text(
                text = it,
                style = DSTheme.typography.heading3Regular,
                color = DSTheme.colors.onSecondary,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
