/*
 * Provides Compose previews with one social media card for each platform variant used here. Each
 * private field builds a FeedItem.SocialMediaCard.Content whose attributes pair a title with a
 * SocialPlatform variant, and values returns the three as one list.
 */
package com.alviren.mclaren.presentation.feed.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.alviren.mclaren.domain.common.model.SocialPlatform
import com.alviren.mclaren.domain.common.model.Tier
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.FeedItemBase
import com.alviren.mclaren.domain.feed.model.SocialMediaCardAttributes
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

class SocialMediaPreviewProvider : PreviewParameterProvider<ImmutableList<FeedItem.SocialMediaCard>> {

    /**
     * The YouTube variant takes both the watch URL and a separate id. The id here matches the v
     * query value in the URL, so keep the two in step when changing the sample.
     */
    private val youtubeContent = FeedItem.SocialMediaCard.Content(
        base = FeedItemBase(
            id = "youtube_day",
            timestamp = "2024-01-15T10:30:00Z",
            tier = Tier.FREE,
            allowedTiers = persistentListOf(Tier.FREE)
        ),
        attributes = SocialMediaCardAttributes(
            title = "youtube_title",
            platform = SocialPlatform.YouTube("https://www.youtube.com/watch?v=CVoE9SV39ao", "CVoE9SV39ao")
        )
    )

    /**
     * The Instagram and Twitter variants take only a post URL. All three cards share the same
     * timestamp and FREE tier and differ only in id, title and platform.
     */
    private val instagramContent = FeedItem.SocialMediaCard.Content(
        base = FeedItemBase(
            id = "instagram_day",
            timestamp = "2024-01-15T10:30:00Z",
            tier = Tier.FREE,
            allowedTiers = persistentListOf(Tier.FREE)
        ),
        attributes = SocialMediaCardAttributes(
            title = "instagram_title",
            platform = SocialPlatform.Instagram("https://www.instagram.com/p/DPbf-KsiDh4")
        )
    )

    private val twitterContent = FeedItem.SocialMediaCard.Content(
        base = FeedItemBase(
            id = "twitter_day",
            timestamp = "2024-01-15T10:30:00Z",
            tier = Tier.FREE,
            allowedTiers = persistentListOf(Tier.FREE)
        ),
        attributes = SocialMediaCardAttributes(
            title = "twitter_title",
            platform = SocialPlatform.Twitter("https://twitter.com/ExampleTeam/status/1977736078074536376")
        )
    )

    /**
     * A single list element in the sequence gives one preview containing all three cards, in
     * YouTube, Instagram, Twitter order.
     */
    override val values: Sequence<ImmutableList<FeedItem.SocialMediaCard>>
        get() = sequenceOf(
            persistentListOf(
                youtubeContent,
                instagramContent,
                twitterContent
            )
        )
}
