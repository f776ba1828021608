/*
 * Provides a single profile-hero feed item to Compose previews, wrapped in a one-element list
 * inside a one-element sequence.
 */
package com.alviren.mclaren.presentation.feed.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.alviren.mclaren.domain.common.model.Tier
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.FeedItemBase
import com.alviren.mclaren.domain.feed.model.ProfileHeroAttributes
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

class ProfileHeroCardPreviewProvider :
    PreviewParameterProvider<ImmutableList<FeedItem.ProfileHero>> {
    /**
     * Visible at the anonymous tier: tiers holds only Tier.ANONYMOUS and minimumTier matches it.
     * No sponsor is set. background, backgroundPattern and driverImage all use the same
     * imagePlaceholder, so the preview varies only in its text fields.
     */
    val profileHero =
        FeedItem.ProfileHero(
            feedItemBase =
                FeedItemBase(
                    id = "driver_card_card_two",
                    publishedAt = "2024-01-15T10:30:00Z",
                    sponsor = null,
                    tiers = persistentListOf(Tier.ANONYMOUS),
                    minimumTier = Tier.ANONYMOUS,
                ),
            attributes =
                ProfileHeroAttributes(
                    background = imagePlaceholder,
                    backgroundPattern = imagePlaceholder,
                    driverImage = imagePlaceholder,
                    firstName = "LLANDO",
                    lastName = "CALRISSIAN",
                    countryFlag = "flag url of some place in the star wars universe",
                    car = "EQ",
                    dateLabel = "10/1976",
                ),
        )

    /**
     * Builds a new sequence and list on each read, but profileHero is created once per provider,
     * so every list holds the same instance.
     */
    override val values: Sequence<ImmutableList<FeedItem.ProfileHero>>
        get() =
            sequenceOf(
                persistentListOf(
                    profileHero,
                ),
            )
}
