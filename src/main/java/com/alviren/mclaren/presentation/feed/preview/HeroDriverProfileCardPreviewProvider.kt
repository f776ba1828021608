/*
 * Supplies Compose previews with one list of hero driver profile cards in two states. Both cards
 * are built once per provider instance. They differ only in isHero and in the driver's ninth
 * constructor argument; every other value matches. The values getter wraps the list as the
 * sequence's only element, so the tooling renders a single preview holding every entry.
 */
package com.alviren.mclaren.presentation.feed.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.alviren.mclaren.domain.common.model.Driver
import com.alviren.mclaren.domain.common.model.Statistic
import com.alviren.mclaren.domain.common.model.Tier
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.FeedItemBase
import com.alviren.mclaren.domain.feed.model.HeroDriverProfileCardAttributes
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Preview provider for HeroDriverProfileCard component.
 *
 * Provides sample data for preview functions with active and inactive card configurations.
 */
class HeroDriverProfileCardPreviewProvider :
    PreviewParameterProvider<ImmutableList<FeedItem.HeroDriverProfileCard>> {

    /**
     * Used by the active card only. The inactive card builds its own Driver rather than copying
     * this one. imagePlaceholder fills four positions and the trailing list is empty.
     */
    private val activeDriver = Driver(
        "Oscar",
        "Piastri",
        "OP81",
        imagePlaceholder,
        "AUS",
        imagePlaceholder,
        1L,
        true,
        true,
        imagePlaceholder,
        imagePlaceholder,
        imagePlaceholder,
        emptyList()
    )

    /**
     * Active state: isHero is true and the driver's ninth argument is true. All three statistics
     * hold 10, the same as the inactive card, so only the two flags vary between states.
     */
    private val activeHeroCard = FeedItem.HeroDriverProfileCard(
        base = FeedItemBase(
            "driver_card_card_two",
            "2024-01-15T10:30:00Z",
            null,
            persistentListOf(Tier.ANONYMOUS),
            Tier.ANONYMOUS
        ),
        attributes = HeroDriverProfileCardAttributes(
            type = "HeroDriverProfile",
            wins = Statistic.Wins(value = 10),
            podiums = Statistic.Podiums(value = 10),
            titles = Statistic.Titles(value = 10),
            isHero = true,
            driver = activeDriver
        )
    )

    /**
     * Inactive state: isHero is false. Its FeedItemBase matches the active card's argument for
     * argument, including the first string.
     */
    private val inactiveHeroCard = FeedItem.HeroDriverProfileCard(
        base = FeedItemBase(
            "driver_card_card_two",
            "2024-01-15T10:30:00Z",
            null,
            persistentListOf(Tier.ANONYMOUS),
            Tier.ANONYMOUS
        ),
        attributes = HeroDriverProfileCardAttributes(
            type = "HeroDriverProfile",
            wins = Statistic.Wins(value = 10),
            podiums = Statistic.Podiums(value = 10),
            titles = Statistic.Titles(value = 10),
            isHero = false,
            // Same driver with the ninth flag switched off
            driver = Driver(
                "Oscar",
                "Piastri",
                "OP81",
                imagePlaceholder,
                "AUS",
                imagePlaceholder,
                1L,
                true,
                false,
                imagePlaceholder,
                imagePlaceholder,
                imagePlaceholder,
                emptyList()
            )
        )
    )

    /**
     * Order is inactive, active, inactive, so the one inactive object appears twice around the
     * active card. Each read builds a new sequence and list around the same card objects.
     */
    override val values: Sequence<ImmutableList<FeedItem.HeroDriverProfileCard>>
        get() = sequenceOf(persistentListOf(inactiveHeroCard, activeHeroCard, inactiveHeroCard))
}
