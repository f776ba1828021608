/*
 * Renders related articles as stacked rows, each showing the title and an arrow icon and reporting
 * a tap as an OnFeedItemClicked interaction through the shared onClick. The outer column paints
 * medium gray and spaces rows by the default border width, while every row paints pink, so the
 * gaps show as thin gray divider lines.
 */
package com.alviren.mclaren.presentation.feed.article

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.image.IconResource
import com.alviren.mclaren.toolkit.image.TCIcon
import com.alviren.mclaren.toolkit.text.H4Text

import kotlinx.collections.immutable.ImmutableList

import app.di.support.testTagWith

@Composable
fun RelatedArticlesRows(
    relatedArticles: ImmutableList<FeedItem.Article>,
    modifier: Modifier = Modifier,
    onClick: (FeedItemInteractions) -> Unit,
) = Column(
    modifier = modifier.background(DSTheme.colors.mediumGray),
    verticalArrangement = Arrangement.spacedBy(DSTheme.dimensions.borderWidthDefault),
    horizontalAlignment = Alignment.Start
) {
    // An empty list yields an empty column with only its background and modifier.
    relatedArticles.forEach { article ->
        RelatedArticleRow(article, onClick)
    }
}

@Composable
private fun RelatedArticleRow(
    article: FeedItem.Article,
    onClick: (FeedItemInteractions) -> Unit,
) {
    // Keyed on article and onClick, so the lambda passed to clickable is kept across
    // recompositions and only rebuilt when either input changes.
    val onClickAction = remember(article, onClick) {
        { onClick(FeedItemInteractions.OnFeedItemClicked(article)) }
    }

    with(DSTheme) {
        // Background comes before clickable and padding, so both the pink fill and the click area
        // cover the padded space.
        Row(
            modifier = Modifier
                .background(colors.pink)
                .clickable(onClick = onClickAction)
                .padding(all = dimensions.contentSpacingLarger)
                .testTagWith("feed_item_related_article_", article.id),
            horizontalArrangement = Arrangement.spacedBy(dimensions.contentSpacingLarger),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 gives the title all the width left after the icon, keeping the arrow at the
            // row's end.
            H4Text(article.title, Modifier.weight(1f))
            TCIcon(
                IconResource.fromImageVector(ImageVector.vectorResource(R.drawable.ic_cta_arrow)),
                modifier = Modifier.padding(start = dimensions.contentSpacingSmall)
            )
        }
    }
}
