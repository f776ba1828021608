/*
 * Picks, by the interaction's variant, the id of the feed item, banner, hero card, schedule,
 * event, merchandise item or card, competition item or image carousel that the user acted on. One
 * stateless when expression does this, so callers need no setup or call order.
 */
package com.alviren.mclaren.domain.navigation.resolver

import com.alviren.mclaren.domain.navigation.interaction.CompetitionActions
import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions
import com.alviren.mclaren.domain.navigation.interaction.HeroCardActions
import com.alviren.mclaren.domain.navigation.interaction.ImageCarouselActions
import com.alviren.mclaren.domain.navigation.interaction.MerchandiseActions
import com.alviren.mclaren.domain.navigation.interaction.PromoBannerActions
import com.alviren.mclaren.domain.navigation.interaction.ScheduleActions

/**
 * Extracts the item or card ID from a [FeedItemInteractions], or null if the
 * interaction carries none.
 */
object InteractionMetadataResolver {

    /**
     * Branches are tried top to bottom and the first matching type wins. Variants not listed, such
     * as link taps, video actions or standings actions, fall to else and give null.
     */
    fun getItemId(interaction: FeedItemInteractions): String? = when (interaction) {
        is FeedItemInteractions.OnFeedItemClicked -> interaction.feedItem.id
        is PromoBannerActions.OnPromoBannerCTAClicked -> interaction.banner.id
        is HeroCardActions.WithHeroCard -> interaction.heroCard.id
        is ScheduleActions.OnSeeFullScheduleClicked -> interaction.schedule.id
        is ScheduleActions.OnEventClicked -> interaction.event.id
        is MerchandiseActions.OnMerchandiseItemClicked -> interaction.item.id
        // MerchandiseActions.OnMerchandiseCTAClicked has a card with an id.
        is MerchandiseActions.OnMerchandiseCTAClicked -> interaction.card.id
        is CompetitionActions.OnCompetitionCTAClicked -> interaction.item.id
        // ImageCarouselActions.OnImageTapped uses the carousel id.
        is ImageCarouselActions.OnImageTapped -> interaction.carouselId
        else -> null
    }
}
