/*
 * Lays out the text part of a feed card as a column padded on start, top and end from the theme
 * dimensions. It holds the item's subtitled header, a medium spacer, then the engagement footer,
 * which receives the like callback. No bottom padding is applied, so the caller decides what
 * follows.
 */
package com.alviren.mclaren.presentation.feed.article

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.feed.common.RenderEngagementFooter
import com.alviren.mclaren.presentation.feed.common.RenderSubtitledHeader

@Composable
fun ArticleContent(
    item: FeedItem,
    onToggleLike: (FeedItem) -> Unit,
    modifier: Modifier = Modifier,
    liked: Boolean = false,
) {
    Column(
        modifier = modifier.padding(
            start = DSTheme.dimensions.contentSpacingLarger,
            top = DSTheme.dimensions.contentSpacingMedium,
            end = DSTheme.dimensions.contentSpacingLarger
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        item.RenderSubtitledHeader()

        // Separates header from footer by the same medium spacing used for the top padding.
        Spacer(Modifier.height(DSTheme.dimensions.contentSpacingMedium))

        item.RenderEngagementFooter(onToggleLike)
    }
}
