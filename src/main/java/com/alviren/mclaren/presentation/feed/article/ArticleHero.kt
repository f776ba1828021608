/*
 * Builds a tappable hero card for an article by stacking its photo, drawn with the article's own
 * image style and URL, above the shared article text block.
 */
package com.alviren.mclaren.presentation.feed.article

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.presentation.feed.PhotoHero

@Composable
fun ArticleHero(
    heroArticle: FeedItem.Article,
    onToggleLike: (FeedItem) -> Unit,
    onClick: () -> Unit,
) {
    // The click modifier sits on the whole column, so a tap on the photo or on the text both call
    // onClick.
    Column(
        modifier = Modifier.clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PhotoHero(
            style = heroArticle.imageStyle,
            imageUrl = heroArticle.imageUrl
        )
        ArticleContent(heroArticle, onToggleLike)
    }
}
