/*
 * Shows an ArticleCarousel feed item as a DSCarousel, headed by the carousel title, with one
 * ArticleCarouselItemCard per article. Item width is set by CarouselItemWidth.Percentage with
 * ARTICLE_CAROUSEL_ITEM_SIZE_PERCENTAGE (0.85f), and taps on items go out through onAction.
 */
package com.alviren.mclaren.presentation.feed.article

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.toolkit.carousel.CarouselItemWidth
import com.alviren.mclaren.toolkit.carousel.DSCarousel
import kotlinx.collections.immutable.toImmutableList

@Composable
public fun ArticleCarouselCard(
    articleCarousel: FeedItem.ArticleCarousel,
    modifier: Modifier = Modifier,
    onAction: (FeedItemInteractions) -> Unit,
) {
    // The articles are copied into an immutable list for DSCarousel. The second item lambda
    // argument is ignored, and the modifier DSCarousel supplies for each item is passed to its
    // card unchanged.
    DSCarousel(
        articleCarousel.items.toImmutableList(),
        CarouselItemWidth.Percentage(ArticleConfig.ARTICLE_CAROUSEL_ITEM_SIZE_PERCENTAGE),
        modifier.fillMaxWidth()
            .padding(vertical = DSTheme.dimensions.contentSpacingXXL),
        headerContent = {
            Text(
                text = articleCarousel.title,
                modifier = Modifier.testTag(ArticleConfig.FEED_ITEM_ARTICLE_CAROUSEL_CARD_TITLE_TAG),
            )
        },
    ) { item: FeedItem.Article, _, itemsModifier ->
        ArticleCarouselItemCard(
            item = item,
            modifier = itemsModifier,
            onAction = onAction,
        )
    }
}
