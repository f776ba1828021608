package com.alviren.mclaren.presentation.feed.partnergrid

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions

/**
 * Entry point composable for a [FeedItem.PartnerGrid] card.
 *
 * Unpacks the card payload and propagates cell tap interactions to the parent via [onAction].
 */
@Composable
fun PartnerGridCard(
    partnerGrid: FeedItem.PartnerGrid,
    modifier: Modifier = Modifier,
    onAction: (FeedItemInteractions) -> Unit
) {
    // onAction fits onCellClick only because PartnerGridActions is a subtype of
    // FeedItemInteractions, so cell taps reach the parent unchanged.
    PartnerGridContent(
        title = partnerGrid.title,
        subtitle = partnerGrid.subtitle,
        partnersByTier = partnerGrid.partners,
        modifier = modifier,
        onCellClick = onAction
    )
}
