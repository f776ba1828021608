/*
 * Handles a plain feed item click by asking the host's navigation handler for a result and
 * reacting to each case. A blocked result tracks the blocked attempt with the item's own id and
 * opens the access blocker. A ZalbeTec-blocked result shows the coming-soon screen. Navigate and
 * NoNavigation are treated alike: any URL from the handler is ignored, and an article opens by its
 * id.
 */
package app.feed.navigation

import com.alviren.mclaren.domain.analytics.events.ArticleCardEvents
import com.alviren.mclaren.domain.analytics.events.CommonAnalyticsEvents
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions
import com.alviren.mclaren.domain.navigation.usecase.NavigationResult
import com.alviren.mclaren.presentation.feed.interaction.FeedInteractionHost
import com.alviren.mclaren.presentation.feed.navigation.NavigationEvents

internal class FeedItemClickNavigator(
    private val clicked: FeedItemInteractions.OnFeedItemClicked,
    private val host: FeedInteractionHost,
) {
    suspend fun navigate() {
        val selectedFeedItem = clicked.feedItem
        when (host.feedNavigationHandler(clicked)) {
            is NavigationResult.Blocked -> {
                // The id comes straight from the clicked item, so tracking never depends on
                // resolving it from the interaction as CardOpenNavigator does.
                host.feedAnalytics.trackEvent(
                    CommonAnalyticsEvents.attemptedBlockedContent(selectedFeedItem.id)
                )
                host.emitNavigationEvent(NavigationEvents.NavigateToAccessBlocker)
            }
            is NavigationResult.ZalbeTecBlocked -> host.emitNavigationEvent(
                NavigationEvents.ShowZalbeTecComingSoon
            )
            is NavigationResult.Navigate, NavigationResult.NoNavigation -> {
                // Only articles are opened from a plain feed item click
                (selectedFeedItem as? FeedItem.Article)?.also { article ->
                    host.feedAnalytics.trackEvent(
                        ArticleCardEvents.article(
                            itemId = article.id,
                            type = "article",
                        ).analyticsEvent
                    )
                    // This is reached only inside the article cast, after its analytics event. A
                    // click on any non-article item emits nothing, even when the result was
                    // Navigate.
                    host.emitNavigationEvent(NavigationEvents.NavigateToArticle(article.id))
                }
            }
        }
    }
}
