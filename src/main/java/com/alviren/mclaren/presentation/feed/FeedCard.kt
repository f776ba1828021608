package com.alviren.mclaren.presentation.feed

import android.util.Log
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.FocusedCarouselState
import com.alviren.mclaren.domain.feed.model.HeroCardDisplayState
import com.alviren.mclaren.domain.feed.model.FeedItemAction
import com.alviren.mclaren.domain.navigation.interaction.CompetitionActions
import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions
import com.alviren.mclaren.domain.navigation.interaction.PromoBannerActions
import com.alviren.mclaren.domain.navigation.interaction.UpgradeBannerActions
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.feed.model.FeedContext
import com.alviren.mclaren.presentation.feed.model.FeedItemRenderContext

/**
 * A click target with no ripple and no action, so taps on the card surface outside a child's own
 * click target are swallowed silently.
 */
val emptyClickableModifier: Modifier = Modifier.clickable(interactionSource = null, indication = null) {}

/**
 * A card that displays a feed item.
 * This is a wrapper around a Material 3 Card that applies a consistent style.
 *
 * It manages the card's shape, elevation, and interaction handling.
 *
 * @param item The `FeedItem` data object to be displayed.
 * @param modifier Modifier to be applied to the Card.
 * @param context The environment or screen where the card is being displayed.
 * @param heroState An optional object defining the dynamic state for a hero card.
 */
@Composable
fun FeedCard(
    item: FeedItem,
    modifier: Modifier = Modifier,
    context: FeedContext? = FeedContext.HOME,
    heroState: HeroCardDisplayState? = null,
    onAction: ((FeedItemInteractions) -> Unit)? = { Log.e("FeedCard","Invalid action") },
    isExpanded : Boolean = false,
    isHighlighted: Boolean = false,
    focusedCarouselState: FocusedCarouselState? = FocusedCarouselState.None
) {
    // Determines the click behavior based on the item.
    val clickableModifier = when (item) {

        // These simple / hybrid cards will propagate clicks to their children.
        is FeedItem.ListItemCard,
        is FeedItem.ImageCarousel,
        is FeedItem.DriverQuote,
        is FeedItem.Standings,
        is FeedItem.PartnerGrid,
        is FeedItem.DriverProfileCarouselCard,
        is FeedItem.RelatedArticles,
        is FeedItem.RaceWeekendSessions,
        is FeedItem.SessionSummary,
        is FeedItem.TrackStats,
        is FeedItem.TrackMap,
        is FeedItem.InlineArticle,
        is FeedItem.Article -> emptyClickableModifier

        // These are "dumb" cards; their entire surface is a single, primary click target.
        // The entire card is clickable
        is FeedItem.PromoBanner -> Modifier.clickable(
            enabled = (item.primaryLink != null)
        ) {
            (onAction ?: {}).invoke(
                PromoBannerActions.OnPromoBannerCTAClicked(
                    banner = item,
                    action = item.primaryLink ?: FeedItemAction.None
                )
            )
        }
        is FeedItem.CompetitionEntryCard -> Modifier.clickable {
            (onAction ?: {}).invoke(
                CompetitionActions.OnCompetitionCTAClicked(
                    item = item)
            )
        }
        is FeedItem.UpgradeBannerCard -> Modifier.clickable {
            (onAction ?: {}).invoke(
                UpgradeBannerActions.OnUpgradeBannerCTAClicked(
                    action = item.primaryLink ?: FeedItemAction.None)
            )
        }
        else -> Modifier.clickable {
            (onAction ?: {}).invoke(FeedItemInteractions.OnFeedItemClicked(feedItem = item))
        }
    }

    // Padding comes before the click modifier, so the 48dp bottom gap is outside the clickable
    // area; UpgradeBannerCard and OnboardingImageCarousel get no gap. Listed hybrid types get the
    // inert click target, PromoBanner is clickable only when primaryLink is non-null, and every
    // type not listed sends OnItemClick. A null onAction turns every card-level click into a
    // no-op, while the default only logs an error.
    Card(
        modifier = modifier
            .padding(
                bottom = if (item is FeedItem.UpgradeBannerCard || item is FeedItem.OnboardingImageCarousel) 0.dp else 48.dp
            )
            .fillMaxWidth()
            .then(clickableModifier),
        shape = RectangleShape,
        colors = CardDefaults.cardColors(
            containerColor = DSTheme.colors.surfaceBase
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 0.dp,
        )
    ) {
        // The same onAction is passed down, so clicks on child elements reach the same handler as
        // card-level clicks.
        item.Render(
            FeedItemRenderContext(
                feedContext = context ?: FeedContext.HOME,
                focusedCarouselState = focusedCarouselState ?: FocusedCarouselState.None,
                heroCardDisplayState = heroState,
                onAction = onAction ?: {},
                showEngagement = isExpanded,
                showImageViewer = isHighlighted,
            )
        )
    }
}
