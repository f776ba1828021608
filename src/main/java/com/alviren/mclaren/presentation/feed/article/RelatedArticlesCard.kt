/*
 * Renders a related-articles feed item as a full-width pink column: a title header, one featured
 * hero article, then the remaining articles as rows. Clicks are reported upward through onAction.
 * The only state the card holds is a remembered split of the list.
 */
package com.alviren.mclaren.presentation.feed.article

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import kotlinx.collections.immutable.toImmutableList

@Composable
fun RelatedArticlesCard(
    feedItem: FeedItem.RelatedArticles,
    modifier: Modifier = Modifier,
    onAction: (FeedItemInteractions) -> Unit,
) {
    // The first article is shown as the hero, the rest as rows below it
    val (heroArticle, listArticles) = remember(feedItem.articles) {
        // Keyed on the article list, so the split is redone only when that list changes. first()
        // throws on an empty list, so at least one article is needed. With four articles, the rows
        // get the other three.
        feedItem.articles.first() to feedItem.articles.drop(1).toImmutableList()
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(DSTheme.colors.pink)
            .padding(vertical = DSTheme.dimensions.contentSpacingXXL),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        RelatedArticlesHeader(feedItem.title)
        // Tapping the hero opens the hero article.
        ArticleHero(
            heroArticle,
            { },
            { onAction(FeedItemInteractions.OnFeedItemClicked(heroArticle)) },
        )
        Spacer(Modifier.height(DSTheme.dimensions.contentSpacingLarger))
        // Rows get the caller's onAction unchanged, so their interactions reach the same handler
        // as the hero click.
        RelatedArticlesRows(
            listArticles,
            Modifier.padding(bottom = DSTheme.dimensions.contentSpacingLarger),
            onAction,
        )
    }
}
