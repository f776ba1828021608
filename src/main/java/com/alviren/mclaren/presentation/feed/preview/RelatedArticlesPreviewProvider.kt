/*
 * Supplies Compose previews with one related-articles feed item that nests three article feed
 * items under a RELATED ARTICLES header. The item is built once as the articlesList field when the
 * provider is constructed. The values getter wraps it in a one-element list inside a one-element
 * sequence, giving a single preview render. The nested articles share their sponsor, featured
 * image, proportions, crop flag and image style, and differ only in id and description. As a
 * result, the rows in the preview differ only in their text.
 */
package com.alviren.mclaren.presentation.feed.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.alviren.mclaren.domain.common.model.Tier
import com.alviren.mclaren.domain.feed.model.ArticleAttributes
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.FeedItemBase
import com.alviren.mclaren.domain.feed.model.ImageStyle
import com.alviren.mclaren.domain.feed.model.RelatedArticlesAttributes
import com.alviren.mclaren.domain.feed.model.Sponsor
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Each article has its own FeedItemBase with an id distinct from the wrapper's id 123: 111, 222
 * and 333. The previewed composable therefore has a unique id for every row and for the container.
 */
class RelatedArticlesPreviewProvider :
    PreviewParameterProvider<ImmutableList<FeedItem.RelatedArticles>> {
    /**
     * The wrapper and its articles carry different tiers. The wrapper is FREE for both tiers and
     * minimumTier, while each nested article is ANONYMOUS. The null after the named header
     * argument is passed positionally. Kotlin accepts this only because header is in its own first
     * position and the null fills the second parameter, so reordering the
     * RelatedArticlesAttributes parameters would break this call. The wrapper's publishedAt uses a
     * short label form, while the articles use ISO-8601 instants.
     */
    val articlesList =
        FeedItem.RelatedArticles(
            feedItemBase =
                FeedItemBase(
                    id = "123",
                    publishedAt = "03/08",
                    sponsor = null,
                    tiers = persistentListOf(Tier.FREE),
                    minimumTier = Tier.FREE,
                ),
            attributes =
                RelatedArticlesAttributes(
                    header = "RELATED ARTICLES",
                    null,
                    articles =
                        persistentListOf(
                            FeedItem.Article(
                                feedItemBase =
                                    FeedItemBase(
                                        id = "111",
                                        publishedAt = "2025-09-01T18:00:00Z",
                                        sponsor =
                                            Sponsor(
                                                image = null,
                                                url = "https://example.com/northwind-logo.png",
                                            ),
                                        tiers = persistentListOf(Tier.ANONYMOUS),
                                        minimumTier = Tier.ANONYMOUS,
                                    ),
                                attributes =
                                    ArticleAttributes(
                                        description = "Lando Norris Scores Podium at Monza",
                                        content = "",
                                        featuredImage = "https://example.com/monza-race.jpg",
                                        imageProportions = "1200",
                                        shouldCropImage = true,
                                        imageStyle = ImageStyle.Article,
                                    ),
                            ),
                            FeedItem.Article(
                                feedItemBase =
                                    FeedItemBase(
                                        id = "222",
                                        publishedAt = "2025-09-01T18:00:00Z",
                                        sponsor =
                                            Sponsor(
                                                image = null,
                                                url = "https://example.com/northwind-logo.png",
                                            ),
                                        tiers = persistentListOf(Tier.ANONYMOUS),
                                        minimumTier = Tier.ANONYMOUS,
                                    ),
                                attributes =
                                    ArticleAttributes(
                                        description = "Lando Norris Wins GP",
                                        content = "",
                                        featuredImage = "https://example.com/monza-race.jpg",
                                        imageProportions = "1200",
                                        shouldCropImage = true,
                                        imageStyle = ImageStyle.Article,
                                    ),
                            ),
                            FeedItem.Article(
                                feedItemBase =
                                    FeedItemBase(
                                        id = "333",
                                        publishedAt = "2025-09-01T18:00:00Z",
                                        sponsor =
                                            Sponsor(
                                                image = null,
                                                url = "https://example.com/northwind-logo.png",
                                            ),
                                        tiers = persistentListOf(Tier.ANONYMOUS),
                                        minimumTier = Tier.ANONYMOUS,
                                    ),
                                attributes =
                                    ArticleAttributes(
                                        description = "Lando Norris Crash",
                                        content = "",
                                        featuredImage = "https://example.com/monza-race.jpg",
                                        imageProportions = "1200",
                                        shouldCropImage = true,
                                        imageStyle = ImageStyle.Article,
                                    ),
                            ),
                        ),
                ),
        )

    /**
     * Builds a new sequence and list on each read, always around the same articlesList instance.
     * Adding another persistentListOf to the sequenceOf call would give a second preview render.
     */
    override val values: Sequence<ImmutableList<FeedItem.RelatedArticles>>
        get() =
            sequenceOf(
                persistentListOf(
                    articlesList,
                ),
            )
}
