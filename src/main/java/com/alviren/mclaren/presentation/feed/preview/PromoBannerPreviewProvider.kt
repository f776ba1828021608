/*
 * Feeds Compose previews four promo-banner feed items that each vary one thing: title length,
 * description length, sponsor presence or banner variant. The banners are built once as private
 * fields when the provider is constructed, and the values getter gathers them into one list, so a
 * single preview renders all four together. All four are visible at the anonymous tier. They share
 * the same main action, a deep link labelled Shop Now, with the other two AttributesLinks
 * arguments passed positionally as null.
 */
package com.alviren.mclaren.presentation.feed.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.alviren.mclaren.domain.common.model.Image
import com.alviren.mclaren.domain.common.model.Tier
import com.alviren.mclaren.domain.feed.model.AttributesLinks
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.FeedItemAction
import com.alviren.mclaren.domain.feed.model.FeedItemBase
import com.alviren.mclaren.domain.feed.model.PromoBannerAttributes
import com.alviren.mclaren.domain.feed.model.Sponsor
import com.alviren.mclaren.domain.feed.model.SponsorImage
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Unlike providers that copy a shared empty image, each banner here builds its Image in full, with
 * its own id, a url and a separate dark url. Variants alternate Small, Large, Small, Large, so
 * each size is paired with different text. The first and third banners are Small with short text.
 * The second is Large with a long title. The fourth is Large with a description long enough to be
 * split over two concatenated literals, which still form one string.
 */
class PromoBannerPreviewProvider :
    PreviewParameterProvider<ImmutableList<FeedItem.PromoBanner>> {
    // Short title, short description
    private val firstBanner =
        FeedItem.PromoBanner(
            feedItemBase =
                FeedItemBase(
                    id = "promo_short_title",
                    publishedAt = "2024-01-15T10:30:00Z",
                    sponsor = null,
                    tiers = persistentListOf(Tier.ANONYMOUS),
                    minimumTier = Tier.ANONYMOUS,
                    links =
                        AttributesLinks(
                            mainAction =
                                FeedItemAction.DeepLink(
                                    url = "",
                                    label = "Shop Now",
                                ),
                            null,
                            null,
                        ),
                ),
            attributes =
                PromoBannerAttributes(
                    title = "10% OFF",
                    description = "Get 10% off your next purchase with this exclusive offer",
                    image =
                        Image(
                            id = "img_1",
                            blurHash = 0,
                            url = "https://fastly.picsum.photos/id/29/400/400.jpg",
                            dark = "https://fastly.picsum.photos/id/30/400/400.jpg",
                            description = "10% off promotion",
                        ),
                    variant = PromoBannerAttributes.PromoBannerVariant.Small,
                ),
        )

    /**
     * Has the same shape as firstBanner apart from its id, a later publishedAt, its texts, its
     * image and the Large variant. Comparing the two renders therefore isolates how the Large
     * variant handles a long all-caps title and a two-sentence description. The ids
     * promo_short_title, promo_long_title, promo_with_sponsor and promo_long_desc differ for each
     * banner. This matters if the previewed composable keys its items by id. The publishedAt
     * values rise from the first banner to the fourth.
     */
    private val secondBanner =
        // Long title, short description
        FeedItem.PromoBanner(
            feedItemBase =
                FeedItemBase(
                    id = "promo_long_title",
                    publishedAt = "2024-01-15T11:00:00Z",
                    sponsor = null,
                    tiers = persistentListOf(Tier.ANONYMOUS),
                    minimumTier = Tier.ANONYMOUS,
                    links =
                        AttributesLinks(
                            mainAction =
                                FeedItemAction.DeepLink(
                                    url = "",
                                    label = "Shop Now",
                                ),
                            null,
                            null,
                        ),
                ),
            attributes =
                PromoBannerAttributes(
                    title = "EXCLUSIVE MEMBER DISCOUNT AVAILABLE NOW FOR LIMITED TIME",
                    description = "Limited time offer for Northwind members only. Don't miss out on this amazing deal that expires soon.",
                    image =
                        Image(
                            id = "img_2",
                            blurHash = 0,
                            url = "https://fastly.picsum.photos/id/31/400/400.jpg",
                            dark = "https://fastly.picsum.photos/id/32/400/400.jpg",
                            description = "Member exclusive discount",
                        ),
                    variant = PromoBannerAttributes.PromoBannerVariant.Large,
                ),
        )

    // & with sponsor
    private val thirdBanner =
        FeedItem.PromoBanner(
            feedItemBase =
                FeedItemBase(
                    id = "promo_with_sponsor",
                    publishedAt = "2024-01-15T12:00:00Z",
                    sponsor =
                        Sponsor(
                            image =
                                SponsorImage(
                                    light = "https://fastly.picsum.photos/id/33/100/50.jpg",
                                    dark = "https://fastly.picsum.photos/id/34/100/50.jpg",
                                    description = "Sponsor logo",
                                ),
                            url = "https://sponsor.example.com",
                        ),
                    tiers = persistentListOf(Tier.ANONYMOUS),
                    minimumTier = Tier.ANONYMOUS,
                    links =
                        AttributesLinks(
                            mainAction =
                                FeedItemAction.DeepLink(
                                    url = "",
                                    label = "Shop Now",
                                ),
                            null,
                            null,
                        ),
                ),
            attributes =
                PromoBannerAttributes(
                    title = "NEW ARRIVALS",
                    description = "Check out the latest Northwind merchandise and gear",
                    image =
                        Image(
                            id = "img_3",
                            blurHash = 0,
                            url = "https://fastly.picsum.photos/id/35/400/400.jpg",
                            dark = "https://fastly.picsum.photos/id/36/400/400.jpg",
                            description = "New arrivals banner",
                        ),
                    variant = PromoBannerAttributes.PromoBannerVariant.Small,
                ),
        )

    // long desc
    private val fourthBanner =
        FeedItem.PromoBanner(
            feedItemBase =
                FeedItemBase(
                    id = "promo_long_desc",
                    publishedAt = "2024-01-15T13:00:00Z",
                    sponsor = null,
                    tiers = persistentListOf(Tier.ANONYMOUS),
                    minimumTier = Tier.ANONYMOUS,
                    links =
                        AttributesLinks(
                            mainAction =
                                FeedItemAction.DeepLink(
                                    url = "",
                                    label = "Shop Now",
                                ),
                            null,
                            null,
                        ),
                ),
            attributes =
                PromoBannerAttributes(
                    title = "CHAMPIONSHIP SALE",
                    description =
                        "Celebrate our championship victory with exclusive deals on official Northwind merchandise. " +
                            "Limited quantities available while stocks last. Get yours before they're gone forever.",
                    image =
                        Image(
                            id = "img_4",
                            blurHash = 0,
                            url = "https://fastly.picsum.photos/id/37/400/400.jpg",
                            dark = "https://fastly.picsum.photos/id/38.jpg",
                            description = "Championship celebration sale",
                        ),
                    variant = PromoBannerAttributes.PromoBannerVariant.Large,
                ),
        )

    /**
     * Builds a fresh one-element sequence on each read, but the four banners are the same field
     * instances every time. The order here is the order in which the previewed composable receives
     * them. To preview a banner on its own, wrap it in its own persistentListOf and add that list
     * as a further element of sequenceOf. Each element of the sequence yields a separate preview
     * render.
     */
    override val values: Sequence<ImmutableList<FeedItem.PromoBanner>>
        get() =
            sequenceOf(
                persistentListOf(
                    firstBanner,
                    secondBanner,
                    thirdBanner,
                    fourthBanner,
                ),
            )
}
