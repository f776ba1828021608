package com.alviren.mclaren.domain.navigation.resolver

import com.alviren.mclaren.deeplink.AppDeepLinks
import com.alviren.mclaren.domain.common.model.content.Link
import com.alviren.mclaren.domain.common.model.content.LinkType
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.FeedItemAction
import com.alviren.mclaren.domain.feed.model.HeroCardWrappedType
import com.alviren.mclaren.domain.logger.Logger
import com.alviren.mclaren.domain.navigation.interaction.CompetitionActions
import com.alviren.mclaren.domain.navigation.interaction.DeepLinkAction
import com.alviren.mclaren.domain.navigation.interaction.DriverProfileCardActions
import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions
import com.alviren.mclaren.domain.navigation.interaction.HeroCardActions
import com.alviren.mclaren.domain.navigation.interaction.ImageCarouselActions
import com.alviren.mclaren.domain.navigation.interaction.LinkInteraction
import com.alviren.mclaren.domain.navigation.interaction.ListCardActions
import com.alviren.mclaren.domain.navigation.interaction.MerchandiseActions
import com.alviren.mclaren.domain.navigation.interaction.PartnerGridActions
import com.alviren.mclaren.domain.navigation.interaction.PromoBannerActions
import com.alviren.mclaren.domain.navigation.interaction.ScheduleActions
import com.alviren.mclaren.domain.navigation.interaction.SessionSummaryActions
import com.alviren.mclaren.domain.navigation.interaction.StandingsActions
import com.alviren.mclaren.domain.navigation.interaction.TrackMapActions
import com.alviren.mclaren.domain.navigation.interaction.UpgradeBannerActions
import com.alviren.mclaren.domain.navigation.interaction.VideoActions
import com.alviren.mclaren.domain.shop.model.ShopBaseUrl
import org.koin.core.annotation.Single
import app.resolution.Resolution

/**
 * Resolves a [FeedItemInteractions] event to a navigation URL.
 *
 * Returns a [String] URL (deep link URI or external URL) or null when the interaction
 * has no associated navigation (scroll/impression events).
 *
 * Every call logs the result at debug level via [Logger].
 */
@Single
class FeedInteractionNavigationUrlResolver(
    private val shopBaseUrl: ShopBaseUrl,
    private val logger: Logger
) {
    /**
     * Maps a [FeedItemInteractions] to a navigable URL string, or null if the interaction
     * has no associated navigation target.
     */
    operator fun invoke(interaction: FeedItemInteractions): String? {
        // This when is an expression with no else branch, so adding a FeedItemInteractions subtype
        // will not compile until it gets a branch here.
        val resolution: Resolution = when (interaction) {
            is PartnerGridActions.PartnerGridCellClicked ->
                Resolution(interaction.url, cardId = null)

            is ListCardActions.OnFeatureLinkClicked ->
                Resolution(interaction.featureLink.linkUrl, cardId = null)

            is StandingsActions.OnSeeFullStandingsClicked ->
                Resolution(interaction.url, cardId = null)

            // Partner logo tap — no cardId.
            is HeroCardActions.OnPartnerLogoClicked ->
                Resolution(interaction.partnerLinkUrl, cardId = null)

            // Driver profile card tap — uses the profile's link directly.
            is DriverProfileCardActions.OnDriverClicked ->
                Resolution(interaction.driverProfile.link, cardId = null)

            is ScheduleActions.OnSeeFullScheduleClicked ->
                Resolution(interaction.schedule.primaryLink?.url, interaction.schedule.id)

            is ScheduleActions.OnEventClicked ->
                Resolution(interaction.event.linkUrl, interaction.event.id)

            // Whole hero card tap — deep link depends on the wrapped item type.
            is HeroCardActions.OnHeroCardClicked,
            is HeroCardActions.WithHeroCard -> {
                // OnHeroCardClicked shares this branch, so it must also be a WithHeroCard.
                // Otherwise this cast throws ClassCastException.
                val card = interaction as HeroCardActions.WithHeroCard
                val hc = card.heroCard
                Resolution(
                    when (hc.wrappedItemType) {
                        // An article opens in-app by wrappedContentId. When that id is null the
                        // result is null, with no fallback to primaryLink.
                        HeroCardWrappedType.ARTICLE ->
                            hc.wrappedContentId?.let { AppDeepLinks.Article.create(it).uri.uri }
                        // A store URL is wrapped in the shop deep link in encoded form rather than
                        // returned raw.
                        HeroCardWrappedType.STORE ->
                            hc.primaryLink?.url?.let { AppDeepLinks.Shop.withEncodedUrl(it).uri.uri }
                        // Video and every other wrapped type return the primary link URL
                        // unchanged.
                        HeroCardWrappedType.VIDEO -> hc.primaryLink?.url
                        else -> hc.primaryLink?.url
                    },
                    card.heroCard.id
                )
            }

            // Hero card CTA uses the same wrapped-type logic as the whole-card tap,
            // but starts from the button's own url.
            is HeroCardActions.OnHeroCardButtonClicked ->
                Resolution(
                    when (interaction.heroCard.wrappedItemType) {
                        // For articles the button's own url is ignored and the article deep link
                        // is built from wrappedContentId.
                        HeroCardWrappedType.ARTICLE ->
                            interaction.heroCard.wrappedContentId?.let { AppDeepLinks.Article.create(it).uri.uri }
                        // A store CTA wraps the button url, not the card's primaryLink, in the
                        // shop deep link.
                        HeroCardWrappedType.STORE ->
                            interaction.url?.let { AppDeepLinks.Shop.withEncodedUrl(it).uri.uri }
                        else -> interaction.url
                    },
                    interaction.heroCard.id
                )

            is MerchandiseActions.OnMerchandiseItemClicked ->
                Resolution(
                    (interaction.action as? FeedItemAction.DeepLink)?.url
                        ?.takeIf { it.contains(shopBaseUrl.value, ignoreCase = true) }
                        ?.let { AppDeepLinks.Shop.withEncodedUrl(it).uri.uri },
                    interaction.item.id
                )

            // A merchandise CTA pointing at the shop routes to the shop home rather than
            // to the encoded URL.
            is MerchandiseActions.OnMerchandiseCTAClicked ->
                Resolution(
                    if ((interaction.action as? FeedItemAction.DeepLink)?.url
                            ?.takeIf { it.contains(shopBaseUrl.value, ignoreCase = true) } != null
                    ) {
                        // A match only decides whether the CTA navigates. The matched URL is then
                        // dropped in favour of shop home. The item tap above, in contrast, wraps
                        // the matched URL itself. A non-DeepLink action, or a URL not containing
                        // shopBaseUrl (case-insensitive), gives null.
                        AppDeepLinks.Shop.home.uri.uri
                    } else null,
                    interaction.card.id
                )

            // Deep-link-tap archetypes share the DeepLinkAction interface.
            is CompetitionActions.OnCompetitionCTAClicked,
            is PromoBannerActions.OnPromoBannerCTAClicked,
            is UpgradeBannerActions.OnUpgradeBannerCTAClicked,
            is SessionSummaryActions.OnSessionSummaryClicked -> {
                // All four matched types are read through DeepLinkAction. A type listed here that
                // does not implement it throws on this cast.
                val deepLinkInteraction = interaction as DeepLinkAction
                // Only a FeedItemAction.DeepLink action produces a URL; other action kinds give
                // null. Upgrade banner taps fall to the else branch and log cardId=unknown.
                Resolution(
                    url = deepLinkInteraction.action.let { (it as? FeedItemAction.DeepLink)?.url },
                    cardId = when (interaction) {
                        is CompetitionActions.OnCompetitionCTAClicked -> interaction.item.id
                        is PromoBannerActions.OnPromoBannerCTAClicked -> interaction.banner.id
                        is SessionSummaryActions.OnSessionSummaryClicked -> interaction.item.id
                        else -> null
                    }
                )
            }

            is FeedItemInteractions.OnFeedItemClicked -> {
                // An article tap always goes to the in-app article by its id, even when it has a
                // primaryLink. Other items use primaryLink or null.
                val feedItem = interaction.feedItem
                Resolution(
                    when (feedItem) {
                        is FeedItem.Article ->
                            AppDeepLinks.Article.create(feedItem.id).uri.uri

                        else -> feedItem.primaryLink?.url
                    },
                    interaction.feedItem.id
                )
            }

            // Generic text-card link tap.
            // Link.Internal routes back through App deep-link resolution; Link.External
            // opens in browser. Any other link yields an empty url.
            is LinkInteraction -> {
                // A blank external URL or a blank internal path becomes null, meaning no
                // navigation. A Link of any other kind yields "", which is returned as a non-null
                // empty string.
                val url = when (val link = interaction.link) {
                    is Link.External -> link.url.ifBlank { null }
                    is Link.Internal -> when (link.linkType) {
                        LinkType.Article -> AppDeepLinks.Article.create(link.path).uri.uri
                        // Screen and Deeplink paths are returned as-is, without wrapping in an app
                        // deep link.
                        LinkType.Screen -> link.path.ifBlank { null }
                        LinkType.Deeplink -> link.path.ifBlank { null }
                    }
                    else -> ""
                }
                Resolution(url, cardId = null)
            }

            is ImageCarouselActions,
            is VideoActions,
            is HeroCardActions.OnCountdownExpired,  // not a navigation interaction
            is HeroCardActions.OnRefreshRequired,   // not a navigation interaction
            is StandingsActions.OnDriverClicked,
            is StandingsActions.OnTeamClicked,
            is StandingsActions.OnTabSwitched,            // state change only — no navigation
            is StandingsActions.UpdateSelectedTabIndex,   // programmatic scroll — no navigation
            is DriverProfileCardActions.OnDriverCarouselPageChanged,
            is MerchandiseActions.OnMerchandiseScrolled,  // impression telemetry only — no navigation
            is MerchandiseActions.OnMerchandiseBlockImpression, // impression telemetry only — no navigation
            is TrackMapActions.OnSeeMoreClicked ->
                Resolution(null, null)
        }

        // Only a direct feed item tap adds the item type and attribute links to the log line.
        val itemMetadata = (interaction as? FeedItemInteractions.OnFeedItemClicked)
            ?.feedItem?.let { fi ->
                "itemType=${fi::class.simpleName}" +
                    ", attributeLinks=${fi.base.attributeLinks}"
            }
        // A null url logs as "none" and a null cardId as "unknown". For example: "Resolved
        // navigation url for OnEventClicked: none, cardId=e1".
        logger.d(
            "Resolved navigation url for ${interaction::class.simpleName}: " +
                "${resolution.url ?: "none"}, cardId=${resolution.cardId ?: "unknown"}" +
                (itemMetadata?.let { ", $it" } ?: "")
        )
        // cardId is used only for logging; callers receive the URL alone.
        return resolution.url
    }

    /**
     * Promo banner, schedule and merchandise interactions carry items under other names but return
     * null here, so gating sees no item for them.
     */
    companion object {
        /**
         * Extracts the [FeedItem] from a [FeedItemInteractions] for security gating,
         * or null if the interaction does not expose a feed item directly.
         */
        fun getFeedItemForGating(interaction: FeedItemInteractions): FeedItem? = when (interaction) {
            is FeedItemInteractions.OnFeedItemClicked -> interaction.feedItem
            // HeroCardActions.WithHeroCard wraps the hero card item directly.
            is HeroCardActions.WithHeroCard -> interaction.heroCard
            // HeroCardActions.OnHeroCardButtonClicked carries heroCard.
            is HeroCardActions.OnHeroCardButtonClicked -> interaction.heroCard
            // CompetitionActions.OnCompetitionCTAClicked carries item directly.
            is CompetitionActions.OnCompetitionCTAClicked -> interaction.item
            else -> null
        }
    }
}
