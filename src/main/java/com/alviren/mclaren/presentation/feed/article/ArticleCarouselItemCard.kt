/*
 * Renders one article inside a carousel as a clickable column, with a rounded hero image on top
 * and the article title below, spaced by contentSpacingLarge. Taps send OnFeedItemClicked through
 * onAction, and there is no like control or ArticleContent here.
 */
package com.alviren.mclaren.presentation.feed.article

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.ImageStyle
import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.feed.PhotoHero

@Composable
public fun ArticleCarouselItemCard(
    item: FeedItem.Article,
    modifier: Modifier = Modifier,
    onAction: (FeedItemInteractions) -> Unit,
) {
    // Both branches build the same click modifier, so every carousel item is clickable whatever
    // its imageStyle, unlike ArticleCard, where a Photo article needs isClickable.
    val clickModifier = when (item.imageStyle) {
        ImageStyle.Photo -> Modifier.clickable(onClick = { onAction(FeedItemInteractions.OnFeedItemClicked(item)) })
        else -> Modifier.clickable(onClick = { onAction(FeedItemInteractions.OnFeedItemClicked(item)) })
    }
    // The test tag sits on the whole column, so UI tests find and tap the entire card through it.
    Column(
        modifier = modifier
            .then(clickModifier)
            .testTag(ArticleConfig.FEED_ITEM_ARTICLE_CAROUSEL_ITEM_CARD_TAG),
        verticalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingLarge),
        horizontalAlignment = Alignment.Start,
    ) {
        // The Box clips to the same cornerSizeSmall rounded shape that PhotoHero receives, keeping
        // the image inside those corners.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(DSTheme.dimensions.cornerSizeSmall))
                .clipToBounds(),
            contentAlignment = Alignment.TopStart,
        ) {
            PhotoHero(
                style = item.imageStyle,
                imageUrl = item.imageUrl,
                shape = RoundedCornerShape(DSTheme.dimensions.cornerSizeSmall),
            )
        }
        Text(
            text = item.title,
            style = DSTheme.typography.heading4Medium,
            color = DSTheme.colors.onSecondary,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
