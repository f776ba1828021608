/*
 * Turns a feed card interaction into the analytics event for opening that card, or null when there
 * is nothing to send. `CardOpenEventMapper.map` first looks for a dedicated event builder for the
 * specific action. Only when none applies does it fall back to a generic open event. That event
 * takes its source from `InteractionSourceResolver` and its item id from
 * `InteractionMetadataResolver`. The `url` argument feeds most builders, but some actions carry
 * their own link and ignore it.
 */
package com.alviren.mclaren.presentation.feed.analytics

import com.alviren.mclaren.domain.analytics.events.ArticleCardEvents
import com.alviren.mclaren.domain.analytics.events.CardOpenEvent
import com.alviren.mclaren.domain.analytics.events.FeedCardEvents
import com.alviren.mclaren.domain.analytics.events.HeroCardEvents
import com.alviren.mclaren.domain.analytics.events.ProductCardEvents
import com.alviren.mclaren.domain.analytics.events.generic
import com.alviren.mclaren.domain.feed.model.FeedItemAction
import com.alviren.mclaren.domain.navigation.interaction.CompetitionActions
import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions
import com.alviren.mclaren.domain.navigation.interaction.HeroCardActions
import com.alviren.mclaren.domain.navigation.interaction.ImageCarouselActions
import com.alviren.mclaren.domain.navigation.interaction.ListCardActions
import com.alviren.mclaren.domain.navigation.interaction.MerchandiseActions
import com.alviren.mclaren.domain.navigation.interaction.PartnerGridActions
import com.alviren.mclaren.domain.navigation.interaction.PromoBannerActions
import com.alviren.mclaren.domain.navigation.interaction.ScheduleActions
import com.alviren.mclaren.domain.navigation.interaction.StandingsActions
import com.alviren.mclaren.domain.navigation.interaction.UpgradeBannerActions
import com.alviren.mclaren.domain.navigation.resolver.InteractionMetadataResolver

/**
 * Has no fields, so `map` can be called wherever the interaction and its link are at hand, with no
 * setup or call order to respect.
 */
object CardOpenEventMapper {
    /**
     * Returns a dedicated event when the interaction matches one of the cases below. Otherwise it
     * returns a generic open event when `url` is non-null, and null when it is not. Promo, hero,
     * schedule, merchandise and competition actions pass the `url` argument through as the event
     * url. Standings, upgrade banner, featured link and partner grid take their link from the
     * interaction itself. The image tap sends no url at all.
     */
    fun map(
        interaction: FeedItemInteractions,
        url: String?,
    ): CardOpenEvent? {
        // Nested whens match the sealed parent first and then the subtype. The hero and
        // merchandise branches end in `else -> null`, so their unlisted subtypes drop to the
        // generic path. The schedule branch has no else, so as a when expression it must name
        // every `ScheduleActions` subtype, and a new subtype will not compile here until it is
        // added. The "schedule" and "schedule_event" type labels tell apart the two schedule taps
        // that share one builder.
        val event: CardOpenEvent? =
            when (interaction) {
                // Promo banner
                is PromoBannerActions.OnPromoBannerCTAClicked ->
                    FeedCardEvents.promoCta(
                        itemId = interaction.banner.id,
                        type = "promo",
                        url = url,
                        ctaLabel = interaction.banner.subtitle,
                    )

                // Hero card
                is HeroCardActions ->
                    when (interaction) {
                        is HeroCardActions.OnHeroCardButtonClicked ->
                            HeroCardEvents.nonLiveCta(interaction.heroCard.id, url)

                        is HeroCardActions.OnLiveCommentaryClicked ->
                            HeroCardEvents.liveCta(interaction.heroCard.id, url)

                        is HeroCardActions.OnHeroCardClicked ->
                            HeroCardEvents.buildupCta(interaction.heroCard.id, url)

                        is HeroCardActions.OnPartnerLogoClicked ->
                            HeroCardEvents.partner(url)

                        else -> null
                    }

                // Schedule
                is ScheduleActions ->
                    when (interaction) {
                        is ScheduleActions.OnSeeFullScheduleClicked ->
                            FeedCardEvents.scheduleCta(
                                itemId = interaction.schedule.id,
                                type = "schedule",
                                url = url,
                            )

                        is ScheduleActions.OnEventClicked ->
                            FeedCardEvents.scheduleCta(
                                itemId = interaction.event.id,
                                type = "schedule_event",
                                url = url,
                            )
                    }

                // Standings
                is StandingsActions.OnSeeFullStandingsClicked ->
                    FeedCardEvents.standingsSeeMore(
                        type = "standings",
                        url = interaction.url,
                    )

                // Merchandise
                is MerchandiseActions ->
                    when (interaction) {
                        is MerchandiseActions.OnMerchandiseItemClicked ->
                            ProductCardEvents.carouselPageTap(
                                blockId = interaction.cardId,
                                itemId = interaction.item.id,
                                type = "product",
                                url = url,
                            )

                        is MerchandiseActions.OnMerchandiseCTAClicked ->
                            ProductCardEvents.carouselCta(
                                blockId = interaction.card.id,
                                type = "product",
                                url = url,
                            )

                        else -> null
                    }

                // Competition
                is CompetitionActions.OnCompetitionCTAClicked ->
                    FeedCardEvents.competitionEntryCta(
                        itemId = interaction.item.id,
                        type = "competition",
                        url = url,
                    )

                // Upgrade banner
                is UpgradeBannerActions.OnUpgradeBannerCTAClicked ->
                    FeedCardEvents.upgradeBannerCta(
                        type = "upgrade_banner",
                        url = (interaction.action as? FeedItemAction.DeepLink)?.url,
                    )

                // Featured link
                is ListCardActions.OnFeatureLinkClicked ->
                    ArticleCardEvents.featuredLink(
                        itemId = interaction.featureLink.title,
                        type = "featured_link",
                        url = interaction.featureLink.linkUrl,
                    )

                // Partner grid
                is PartnerGridActions.PartnerGridCellClicked ->
                    HeroCardEvents.partner(url = interaction.url)

                // Image
                is ImageCarouselActions.OnImageTapped ->
                    ArticleCardEvents.image(
                        itemId = interaction.carouselId,
                        type = "image",
                    )

                // Nested / general card — generic 'open' with resolved source
                else -> null
            }

        // When no branch produced an event, a non-null `url` turns the interaction into a generic
        // open event. For example, `VideoActions` has no branch above, so a video tap with a url
        // yields a generic event with source "video". The same tap with a null url makes `map`
        // return null.
        return event
            ?: url?.let {
                // Inside `let`, `url` is smart-cast to non-null, so the generic event always
                // carries the link passed into `map` rather than one read from the interaction.
                CardOpenEvent.generic(
                    source = InteractionSourceResolver.getSource(interaction),
                    itemId = InteractionMetadataResolver.getItemId(interaction),
                    url = url,
                )
            }
    }
}
