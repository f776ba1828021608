/*
 * Routes each feed interaction on a FeedInteractionHost to one of three outcomes. These are a
 * navigator launched in the host's feedScope coroutine, an analytics event sent through
 * feedAnalytics, or a change to the full-screen image state through setFullScreenImage.
 * handleFeedItemInteraction is the entry point, and the other functions are the handlers it picks.
 * Every handler reads only members of the host, so the host supplies all scope, analytics and
 * viewer state.
 */
package com.alviren.mclaren.presentation.feed.interaction

import app.feed.navigation.CardOpenNavigator
import app.feed.navigation.FeedItemClickNavigator
import com.alviren.mclaren.domain.analytics.events.ArticleCardEvents
import com.alviren.mclaren.domain.analytics.events.CommonAnalyticsEvents
import com.alviren.mclaren.domain.navigation.interaction.DriverProfileCardActions
import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions
import com.alviren.mclaren.domain.navigation.interaction.ImageCarouselActions
import com.alviren.mclaren.domain.navigation.interaction.MerchandiseActions
import com.alviren.mclaren.domain.navigation.interaction.StandingsActions
import com.alviren.mclaren.domain.navigation.interaction.VideoActions
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch

fun FeedInteractionHost.handleFeedItemInteraction(
    interaction: FeedItemInteractions,
) {
    // Branches are tested top to bottom, and any interaction matching none of them falls to
    // handleGenericClick and opens a card. Every VideoActions subtype, error included, goes to
    // handleVideoFullscreen.
    when (interaction) {
        // Navigation interactions
        is FeedItemInteractions.OnFeedItemClicked -> handleFeedItemClick(interaction)
        
        // Content interactions
        is ImageCarouselActions.OnImageTapped -> handleImageTapped(interaction)
        is ImageCarouselActions.OnImageScrolled -> handleImageCarouselPageChange(interaction)
        is MerchandiseActions.OnMerchandiseScrolled -> handleProductCarouselPageChange(interaction)
        is MerchandiseActions.OnMerchandiseBlockImpression -> handleProductCarouselShown(interaction)
        is StandingsActions.OnTabSwitched -> handleStandingsTabSwitch(interaction)
        is DriverProfileCardActions.OnDriverCarouselPageChanged -> 
            handleDriverCarouselPageChange(interaction)
        is VideoActions -> handleVideoFullscreen(interaction)
        
        // Default - navigate to content
        else -> handleGenericClick(interaction)
    }
}

/**
 * Closes the viewer by passing an empty image list, with the index defaulting to 0 and forwarded
 * unchanged.
 */
internal fun FeedInteractionHost.handleDismissFullScreenImage(index: Int = 0) {
    setFullScreenImage(persistentListOf(), index)
}

internal fun FeedInteractionHost.handleFeedItemClick(action: FeedItemInteractions.OnFeedItemClicked) {
    // Navigation runs in a coroutine on feedScope, so this returns before it finishes; the
    // labelled this passes the host, because plain this inside launch is the CoroutineScope.
    feedScope.launch {
        FeedItemClickNavigator(action, this@handleFeedItemClick).navigate()
    } 
}

internal fun FeedInteractionHost.handleGenericClick(interaction: FeedItemInteractions){
    // Same launch pattern as handleFeedItemClick, but CardOpenNavigator takes the host first and
    // the interaction second.
    feedScope.launch {
        CardOpenNavigator(this@handleGenericClick, interaction).navigate()
    }
}

internal fun FeedInteractionHost.handleImageTapped(action: ImageCarouselActions.OnImageTapped) {
    // The tap is tracked before the flag check, so it is recorded even when isImageViewerEnabled
    // is false and nothing opens.
    feedAnalytics.trackEvent( ArticleCardEvents.image(action.carouselId, "image").analyticsEvent)
    if (isImageViewerEnabled) {
        setFullScreenImage(action.images, action.index)
    }
}

internal fun FeedInteractionHost.handleImageCarouselPageChange(action: ImageCarouselActions.OnImageScrolled){
    feedAnalytics.trackEvent(CommonAnalyticsEvents.imageCarouselPageChange(action.blockId, action.pageId))
}

internal fun FeedInteractionHost.handleProductCarouselPageChange(action: MerchandiseActions.OnMerchandiseScrolled) {
    // The scrolled item's id is sent under the key "sku" in a one-entry map.
    feedAnalytics.trackEvent(CommonAnalyticsEvents.productCarouselPageChange(action.cardId, mapOf("sku" to action.item.id)))   
}

internal fun FeedInteractionHost.handleProductCarouselShown(action: MerchandiseActions.OnMerchandiseBlockImpression) {
    feedAnalytics.trackEvent(CommonAnalyticsEvents.productCarouselShown(action.card.id, action.card.title))
}
internal fun FeedInteractionHost.handleDriverCarouselPageChange(action: DriverProfileCardActions.OnDriverCarouselPageChanged) {
    feedAnalytics.trackEvent(CommonAnalyticsEvents.driverCarouselPageChange(action.carouselId, action.driverId))
}

internal fun FeedInteractionHost.handleStandingsTabSwitch(action: StandingsActions.OnTabSwitched){
    feedAnalytics.trackEvent(CommonAnalyticsEvents.feedItemStandingsSwitchTab(action.standingsId, action.tab))
}

internal fun FeedInteractionHost.handleVideoFullscreen(action: VideoActions) { 
    // Each listed subtype sends one event, except OnVideoError, which is matched but records
    // nothing.
    when(action) {
        is VideoActions.OnVideoFullScreenRequested -> {
            feedAnalytics.trackEvent(CommonAnalyticsEvents.videoEnterFullscreen(action.videoId))
        }
        is VideoActions.OnVideoFullScreenExited -> {
            feedAnalytics.trackEvent(CommonAnalyticsEvents.videoExitFullscreen(action.videoId))
        }
        is VideoActions.OnVideoTapped -> {
            feedAnalytics.trackEvent(ArticleCardEvents.videoStart(action.videoId, "video").analyticsEvent)
        }
        is VideoActions.OnVideoError -> { }
    }
}
