/*
 * Shows a driver quote in the feed: the quote and its attribution, then an engagement bar with
 * publish time, like count and liked state. Tapping like calls onAction with the quote's id and
 * leaves the toggle and any state change to the caller. With the default onAction, the tap does
 * nothing.
 */
package com.alviren.mclaren.presentation.feed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.shared.card.QuoteCardContent

/**
 * These are test tags for the card, its quote text and its attribution, which UI tests use to find
 * these nodes.
 */
const val FEED_ITEM_QUOTE_ATTRIBUTION = "feed_item_quote_attribution"
const val FEED_ITEM_QUOTE_TEXT = "feed_item_quote_text"
const val FEED_ITEM_QUOTE = "feed_item_quote"

@Composable
fun DriverQuoteCard(
    driverQuote: FeedItem.DriverQuote,
    modifier: Modifier = Modifier,
    onAction: (String) -> Unit = {},
    shouldShowErrorToast: Boolean = false,
) {
    // The padding has no bottom inset, so any spacing below the engagement bar is left to the
    // layout that places the cards.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                end = 16.dp,
                top = 16.dp
            )
            .testTag(FEED_ITEM_QUOTE),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        QuoteCardContent(
            quote = driverQuote.quote,
            attribution = driverQuote.attribution,
            testTag = FEED_ITEM_QUOTE_TEXT,
            attributionTestTag = FEED_ITEM_QUOTE_ATTRIBUTION,
        )

        Spacer(modifier = Modifier.height(DSTheme.dimensions.contentSpacingMedium))

        EngagementBar(
            publishedAt = driverQuote.publishedAt,
            label = driverQuote.likes,
            liked = driverQuote.liked,
            modifier = Modifier.fillMaxWidth(),
            onToggleLike = {
                onAction(driverQuote.id)
            }
        )
    }
}
