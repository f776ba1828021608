/*
 * Draws one article feed item as a full-width column, with the hero image above the article body.
 * Likes go out through onToggleLike, and taps on the card go out through onAction as
 * OnFeedItemClicked.
 */
package com.alviren.mclaren.presentation.feed.article

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.ImageStyle
import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions
import com.alviren.mclaren.presentation.feed.PhotoHero

@Composable
public fun ArticleCard(
    item: FeedItem.Article,
    onToggleLike: (FeedItem) -> Unit,
    onAction: (FeedItemInteractions) -> Unit,
    modifier: Modifier = Modifier,
    showDetails: Boolean = false,
    isClickable: Boolean = false,
) {
    // Photo articles are only clickable when requested; all other styles always are.
    val clickModifier = when (item.imageStyle) {
        // When isClickable is false, a Photo article gets a bare Modifier, so tapping that card
        // never sends OnFeedItemClicked.
        ImageStyle.Photo -> if (isClickable) Modifier.clickable(onClick = { onAction(FeedItemInteractions.OnFeedItemClicked(item)) }) else Modifier
        else -> Modifier.clickable(onClick = { onAction(FeedItemInteractions.OnFeedItemClicked(item)) })
    }

    // The caller's modifier comes first and the click modifier is chained last, so the whole
    // full-width area set here is what receives taps.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .then(clickModifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PhotoHero(style = item.imageStyle, imageUrl = item.imageUrl)
        // ArticleContent receives only the like callback, and card taps stay on the outer column.
        ArticleContent(item = item, onToggleLike = onToggleLike)
    }
}
