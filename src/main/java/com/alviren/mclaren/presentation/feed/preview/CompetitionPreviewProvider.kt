/*
 * Supplies Compose previews with a fixed set of four competition entry cards, each built once as a
 * private property and handed out together through values. The cards share the same FeedItemBase
 * and CompetitionEntryCardAttributes shape and differ in one thing at a time: title length,
 * presence of a sponsor, or the tiers listed as authorized. Each card carries a single deep link
 * built on AppDeepLinks.BASE with its own path and button label, with the other two
 * AttributesLinks arguments left null.
 */
package com.alviren.mclaren.presentation.feed.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import com.alviren.mclaren.deeplink.AppDeepLinks
import com.alviren.mclaren.domain.common.model.Tier
import com.alviren.mclaren.domain.feed.model.AttributesLinks
import com.alviren.mclaren.domain.feed.model.CompetitionEntryCardAttributes
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.FeedItemAction
import com.alviren.mclaren.domain.feed.model.FeedItemBase
import com.alviren.mclaren.domain.feed.model.Sponsor
import com.alviren.mclaren.domain.feed.model.SponsorImage

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

import kotlin.sequences.Sequence
import kotlin.sequences.sequenceOf

/**
 * Compose tooling renders one preview per element of values; since values holds a single list, a
 * preview function receives all four cards at once and decides itself how to lay them out.
 */
class CompetitionPreviewProvider : PreviewParameterProvider<ImmutableList<FeedItem.CompetitionEntryCard>> {

    /**
     * Baseline card: short title, no sponsor, and ANONYMOUS as both the only authorized tier and
     * the minimum tier.
     */
    private val shortCompetition = FeedItem.CompetitionEntryCard(
        base = FeedItemBase(
            feedItemId = "comp_short_title",
            createdAt = "2024-01-15T10:30:00Z",
            sponsor = null,
            authorizedTiers = persistentListOf(Tier.ANONYMOUS),
            minimumTier = Tier.ANONYMOUS,
            links = AttributesLinks(
                FeedItemAction.DeepLink(url = "${AppDeepLinks.BASE}/competition/short", label = "Enter Now"),
                null,
                null
            )
        ),
        attributes = CompetitionEntryCardAttributes(
            title = "Win Apex Merch",
            imageUrl = "https://fastly.picsum.photos/id/29/400/400.jpg"
        )
    )

    /**
     * Same setup as the baseline but with a title much longer than the baseline's, for checking
     * how the card handles long text.
     */
    private val longCompetition = FeedItem.CompetitionEntryCard(
        base = FeedItemBase(
            feedItemId = "comp_long_title",
            createdAt = "2024-01-15T11:00:00Z",
            sponsor = null,
            authorizedTiers = persistentListOf(Tier.ANONYMOUS),
            minimumTier = Tier.ANONYMOUS,
            links = AttributesLinks(
                FeedItemAction.DeepLink(url = "${AppDeepLinks.BASE}/competition/long", label = "Enter Competition"),
                null,
                null
            )
        ),
        attributes = CompetitionEntryCardAttributes(
            title = "Win the Ultimate Bowers & Wilkins x Apex Audio Bundle Worth £2000",
            imageUrl = "https://fastly.picsum.photos/id/31/400/400.jpg"
        )
    )

    /**
     * The only card with a Sponsor, giving separate light mode and dark mode logo URLs so both
     * themes have an image to show.
     */
    private val sponsoredCompetition = FeedItem.CompetitionEntryCard(
        base = FeedItemBase(
            feedItemId = "comp_with_sponsor",
            createdAt = "2024-01-15T12:00:00Z",
            sponsor = Sponsor(
                logo = SponsorImage(
                    lightModeUrl = "https://fastly.picsum.photos/id/33/100/50.jpg",
                    darkModeUrl = "https://fastly.picsum.photos/id/34/100/50.jpg",
                    alt = "Sponsor logo"
                ),
                name = "https://sponsor.example.com"
            ),
            authorizedTiers = persistentListOf(Tier.ANONYMOUS),
            minimumTier = Tier.ANONYMOUS,
            links = AttributesLinks(
                FeedItemAction.DeepLink(url = "${AppDeepLinks.BASE}/competition/sponsor", label = "Join Now"),
                null,
                null
            )
        ),
        attributes = CompetitionEntryCardAttributes(
            title = "Apex x Partner Giveaway",
            imageUrl = "https://fastly.picsum.photos/id/35/400/400.jpg"
        )
    )

    /**
     * Differs from the baseline in authorizedTiers, which holds only PAID, while minimumTier stays
     * ANONYMOUS.
     */
    private val gatedCompetition = FeedItem.CompetitionEntryCard(
        base = FeedItemBase(
            feedItemId = "comp_gated",
            createdAt = "2024-01-15T13:00:00Z",
            sponsor = null,
            authorizedTiers = persistentListOf(Tier.PAID),
            minimumTier = Tier.ANONYMOUS,
            links = AttributesLinks(
                FeedItemAction.DeepLink(url = "${AppDeepLinks.BASE}/competition/gated", label = "Members Only"),
                null,
                null
            )
        ),
        attributes = CompetitionEntryCardAttributes(
            title = "Exclusive Apex+ Member Prize Draw",
            imageUrl = "https://fastly.picsum.photos/id/37/400/400.jpg"
        )
    )

    /**
     * A new one-element Sequence is built on each read, but it always wraps the same four card
     * instances in the order short, long, sponsored, gated.
     */
    override val values: Sequence<ImmutableList<FeedItem.CompetitionEntryCard>>
        get() = sequenceOf(
            persistentListOf(
                shortCompetition,
                longCompetition,
                sponsoredCompetition,
                gatedCompetition
            )
        )
}
