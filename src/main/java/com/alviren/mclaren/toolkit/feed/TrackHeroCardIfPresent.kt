package com.alviren.mclaren.toolkit.feed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.alviren.mclaren.domain.feed.model.FeedItem

/**
 * Tracks the HeroCard in the list and passes it to [onHeroCardFound] whenever it changes
 *
 * @param feedItems list of feedItems to track the hero card
 *
 * @param onHeroCardFound callback to return the available HeroCard
 */
@Composable
fun TrackHeroCardIfPresent(
    feedItems: List<FeedItem>,
    onHeroCardFound: (FeedItem.HeroCard?) -> Unit,
) {
    val heroCard by remember(feedItems) {
        derivedStateOf {
            // First HeroCard in list order; null when there is none.
            feedItems.firstNotNullOfOrNull { feedItem ->
                (feedItem as? FeedItem.HeroCard)
            }
        }
    }
    // Keyed on the card, so the callback fires on first composition, then only when that card
    // changes.
    LaunchedEffect(heroCard) { onHeroCardFound(heroCard) }
}
