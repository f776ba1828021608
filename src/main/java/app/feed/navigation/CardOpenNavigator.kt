/*
 * Routes a feed card interaction through the host's navigation handler and turns the result into
 * analytics and navigation events emitted through the host. Blocked and ZalbeTec-blocked results
 * emit their own screen event and return early, so card-open analytics never fire for them. Any
 * other result tracks the mapped card-open event, and only a Navigate result also opens its
 * deeplink.
 */
package app.feed.navigation

import com.alviren.mclaren.domain.analytics.events.CommonAnalyticsEvents
import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions
import com.alviren.mclaren.domain.navigation.resolver.InteractionMetadataResolver
import com.alviren.mclaren.domain.navigation.usecase.NavigationResult
import com.alviren.mclaren.presentation.feed.analytics.CardOpenEventMapper
import com.alviren.mclaren.presentation.feed.interaction.FeedInteractionHost
import com.alviren.mclaren.presentation.feed.navigation.NavigationEvents

internal class CardOpenNavigator(
    private val host: FeedInteractionHost,
    private val interactions: FeedItemInteractions,
) {
    suspend fun navigate() {
        val result = host.feedNavigationHandler(interactions)
        // Null unless the result is Navigate, and it is passed to the mapper below either way.
        val url = (result as? NavigationResult.Navigate)?.url

        if (result is NavigationResult.Blocked) {
            // Tracking needs an item id resolved from the interaction, but the access blocker
            // opens even when none is found.
            InteractionMetadataResolver.getItemId(interactions)?.let { itemId ->
                host.feedAnalytics.trackEvent(CommonAnalyticsEvents.attemptedBlockedContent(itemId))
            }
            host.emitNavigationEvent(NavigationEvents.NavigateToAccessBlocker)
            return
        }

        if (result is NavigationResult.ZalbeTecBlocked) {
            host.emitNavigationEvent(NavigationEvents.ShowZalbeTecComingSoon)
            return
        }

        // A null mapping tracks nothing but does not stop the deeplink below.
        CardOpenEventMapper.map(
            interaction = interactions,
            url = url,
        )?.also { event ->
            host.feedAnalytics.trackEvent(event.analyticsEvent)
        }

        if (result is NavigationResult.Navigate) {
            host.emitNavigationEvent(NavigationEvents.NavigateToDeeplink(result.url))
        }
    }
}
