/*
 * Decides where a feed item interaction should lead, and logs both the interaction and the
 * outcome. Gating is checked first, on the item the URL resolver picks out for gating, so a gated
 * item is blocked whatever its URL. Otherwise the resolved URL is followed, unless it is a race
 * centre link while the flag is off; with no URL there is no navigation.
 */
package com.alviren.mclaren.domain.navigation.usecase

import com.alviren.mclaren.domain.feed.gating.getGatingRule
import com.alviren.mclaren.domain.featureflags.FEATURE_RACE_CENTRE_ENABLED
import com.alviren.mclaren.domain.featureflags.usecase.IsFeatureEnabledUseCase
import com.alviren.mclaren.domain.gating.GatedContentChecker
import com.alviren.mclaren.domain.gating.GatedContentResult
import com.alviren.mclaren.domain.logger.Logger
import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions
import com.alviren.mclaren.domain.navigation.resolver.FeedInteractionNavigationUrlResolver
import com.alviren.mclaren.domain.navigation.resolver.InteractionMetadataResolver
import org.koin.core.annotation.Single

@Single
class HandleFeedItemNavigationUseCase(
    private val gatedContentChecker: GatedContentChecker,
    private val urlResolver: FeedInteractionNavigationUrlResolver,
    private val isFeatureEnabledUseCase: IsFeatureEnabledUseCase,
    private val logger: Logger,
) {
    suspend operator fun invoke(interaction: FeedItemInteractions): NavigationResult {
        // Only feed item clicks add item details to the log; other interactions log just their
        // type.
        val feedItemContext = (interaction as? FeedItemInteractions.OnFeedItemClicked)?.let {
            "itemId=${it.feedItem.id}, itemType=${it.feedItem::class.simpleName}," +
                    " attributeLinks=${it.feedItem.base.attributeLinks}"
        }
        logger.d(
            "Handling interaction ${interaction::class.simpleName}${feedItemContext?.let { ", $it" } ?: ""}"
        )

        // Interactions with no item to gate count as ungated.
        val isGated = FeedInteractionNavigationUrlResolver
            .getFeedItemForGating(interaction)
            ?.let { item ->
                val result = gatedContentChecker.check(
                    item.getGatingRule(),
                    item.tiers,
                    item.currentUserTier,
                )
                result is GatedContentResult.Gated
            } ?: false

        val resolvedUrl = urlResolver(interaction)

        // Order matters: gating beats every URL, and the race centre check must come before the
        // plain Navigate branch. For example, a link containing "race-centre" with the flag off
        // gives ZalbeTecBlocked, not Navigate.
        val navigationResult = when {
            isGated -> NavigationResult.Blocked
            // Race centre links are only followed while the feature flag is on
            resolvedUrl != null
                    && resolvedUrl.contains("race-centre")
                    && !isFeatureEnabledUseCase(FEATURE_RACE_CENTRE_ENABLED) ->
                NavigationResult.ZalbeTecBlocked
            resolvedUrl != null -> NavigationResult.Navigate(resolvedUrl)
            else -> NavigationResult.NoNavigation
        }

        // The card id is used only for logging; null prints as "unknown".
        val cardId = InteractionMetadataResolver.getItemId(interaction)
        logger.d(
            "Navigation result for ${interaction::class.simpleName}: ${navigationResult.formatResult()}, cardId=${cardId ?: "unknown"}"
        )

        return navigationResult
    }
}

/**
 * Gives a result a log label; only Navigate includes data, its URL.
 */
private fun NavigationResult.formatResult(): String = when (this) {
    is NavigationResult.Navigate -> "Navigate(url=$url)"
    NavigationResult.Blocked -> "Blocked"
    NavigationResult.ZalbeTecBlocked -> "ZalbeTecBlocked"
    NavigationResult.NoNavigation -> "NoNavigation"
}
