/*
 * Supplies Compose previews with upgrade banner feed cards. Each banner combines a FeedItemBase
 * carrying click links with UpgradeBannerCardAttributes for the message, link text, a two-colour
 * hex gradient and a background image. The values getter returns both banners as one list.
 */
package com.alviren.mclaren.presentation.feed.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.alviren.mclaren.deeplink.AppDeepLinks
import com.alviren.mclaren.domain.common.model.Tier
import com.alviren.mclaren.domain.feed.model.AttributesLinks
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.FeedItemAction
import com.alviren.mclaren.domain.feed.model.FeedItemBase
import com.alviren.mclaren.domain.feed.model.UpgradeBannerCardAttributes
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Consumers receive ImmutableList<FeedItem.UpgradeBannerCard> rather than single cards.
 */
class UpgradeBannerPreviewProvider : PreviewParameterProvider<ImmutableList<FeedItem.UpgradeBannerCard>> {

    /**
     * The click action is a deep link formed by appending /onboarding to AppDeepLinks.BASE, so
     * changing that base also changes the preview URL. Secondary and dismiss are null, leaving
     * only the primary action.
     */
    private val freeUserBanner = FeedItem.UpgradeBannerCard(
        base = FeedItemBase(
            id = "upgrade_free_user",
            timestamp = "2024-01-15T10:30:00Z",
            tier = Tier.FREE,
            allowedTiers = persistentListOf(Tier.FREE),
            links = AttributesLinks(
                click = FeedItemAction.DeepLink(
                    url = "${AppDeepLinks.BASE}/onboarding",
                    text = "Join Now"
                ),
                secondary = null,
                dismiss = null
            )
        ),
        attributes = UpgradeBannerCardAttributes(
            upgradeMessage = "Join the team",
            linkText = "Upgrade now",
            gradientStartColor = "#FFFFFF",
            gradientEndColor = "#000000",
            backgroundImageUrl = "https://fastly.picsum.photos/id/29/400/400.jpg",
        )
    )

    /**
     * Every field matches freeUserBanner apart from the id, including tier, allowed tiers, links
     * and attributes.
     */
    private val paidUserBanner = FeedItem.UpgradeBannerCard(
        base = FeedItemBase(
            id = "upgrade_paid_user",
            timestamp = "2024-01-15T10:30:00Z",
            tier = Tier.FREE,
            allowedTiers = persistentListOf(Tier.FREE),
            links = AttributesLinks(
                click = FeedItemAction.DeepLink(
                    url = "${AppDeepLinks.BASE}/onboarding",
                    text = "Join Now"
                ),
                secondary = null,
                dismiss = null
            )
        ),
        attributes = UpgradeBannerCardAttributes(
            upgradeMessage = "Join the team",
            linkText = "Upgrade now",
            gradientStartColor = "#FFFFFF",
            gradientEndColor = "#000000",
            backgroundImageUrl = "https://fastly.picsum.photos/id/29/400/400.jpg",
        )
    )

    /**
     * Both banners sit in one sequence element, so the tooling shows a single preview with the
     * free banner first.
     */
    override val values: Sequence<ImmutableList<FeedItem.UpgradeBannerCard>>
        get() = sequenceOf(
            persistentListOf(
                freeUserBanner,
                paidUserBanner
            )
        )
}
