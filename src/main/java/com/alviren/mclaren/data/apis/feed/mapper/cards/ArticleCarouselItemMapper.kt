/*
 * Turns an article-carousel activity item into a FeedItem.ArticleCarousel. map validates the
 * payload and collects the included article-card items named by the "activityItems" relationship.
 * It then checks the current user's tier against the item's allowed tiers and only after that
 * builds the carousel. Each collected article is mapped by ArticleCardItemMapper, and any article
 * that fails to map is dropped instead of failing the whole carousel.
 */
package com.alviren.mclaren.data.apis.feed.mapper.cards

import com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper
import com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper
import com.alviren.mclaren.data.apis.feed.mapper.validation.model.ResourceResult
import com.alviren.mclaren.data.apis.feed.mapper.validation.model.TypedValidationResult
import com.alviren.mclaren.data.apis.feed.mapper.validation.requiredNotBlank
import com.alviren.mclaren.data.apis.feed.model.ActivityItemAttributesDto
import com.alviren.mclaren.data.apis.feed.model.ActivityItemDto
import com.alviren.mclaren.data.apis.feed.model.ActivityItemMapResult
import com.alviren.mclaren.data.apis.feed.model.ActivityKindDto
import com.alviren.mclaren.data.apis.feed.model.cards.ArticleCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.ArticleCarouselPayloadDto
import com.alviren.mclaren.data.common.mapper.TierMapper
import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.validation.FailureDetails
import com.alviren.mclaren.data.validation.model.MappingResult
import com.alviren.mclaren.domain.feed.model.ArticleCarouselAttributes
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.FeedItemBase
import com.alviren.mclaren.domain.feed.model.Sponsor
import com.alviren.mclaren.domain.user.model.UserProfile
import kotlinx.collections.immutable.toImmutableList
import org.koin.core.annotation.Single

@Single
class ArticleCarouselItemMapper(
    private val feedItemBaseMapper: FeedItemBaseMapper,
    private val articleCardItemMapper: ArticleCardItemMapper,
    private val tierMapper: TierMapper,
) : ActivityItemMapper() {

    /**
     * ArticleCarousel is the only activity kind this mapper declares.
     */
    override val kinds: Set<ActivityKindDto> = setOf(ActivityKindDto.ArticleCarousel)

    /**
     * Checks the payload type first and then the rules. It turns the MappingResult into a
     * TypedValidationResult, setting exactly one of value or failure.
     */
    private suspend fun fetchPayloadResult(dto: ActivityItemAttributesDto): TypedValidationResult<ArticleCarouselPayloadDto> {
        val payload = dto.payload
        // The only rule requires a non-blank title. Failing rule names are joined with ", ", so a
        // blank title yields propertyName "title".
        val rules = arrayOf(requiredNotBlank(ArticleCarouselPayloadDto::title))
        // A null payload also fails this check, and actualValue is then null.
        val result: MappingResult<ArticleCarouselPayloadDto> = if (payload !is ArticleCarouselPayloadDto) {
            MappingResult.Failure(
                FailureDetails.InvalidPayload(
                    expectedType = ArticleCarouselPayloadDto::class,
                    actualValue = payload?.toString(),
                ),
            )
        } else {
            // names of the rules whose value fails validation
            val missing = rules.mapNotNull { rule ->
                if (!rule.validator(rule.valueProvider(payload))) rule.name else null
            }
            if (missing.isEmpty()) {
                MappingResult.Success(payload)
            } else {
                MappingResult.Failure(
                    FailureDetails.RequiredPropertyMissing(
                        expectedType = ArticleCarouselPayloadDto::class,
                        propertyName = missing.joinToString(", "),
                    ),
                )
            }
        }

        return when (result) {
            is MappingResult.Success -> TypedValidationResult(
                value = result.item,
                failure = null,
            )

            is MappingResult.Failure -> TypedValidationResult(
                value = null,
                failure = ActivityItemMapResult.Failure(result.details),
            )
        }
    }

    /**
     * Keeps input order but can return fewer articles than it was given, or none. Items without an
     * id or attributes are skipped, as are failed mappings. The card mapper gets the carousel's
     * publishedAt and sponsor, and included is null, so it has no included resources to draw on.
     */
    private suspend fun mapArticleItems(
        items: List<ActivityItemDto>,
        publishedAt: String,
        sponsor: Sponsor?,
        currentUser: UserProfile,
    ): List<FeedItem.Article> = items.mapNotNull { item ->
        if (item.attributes != null && item.id != null) {
            articleCardItemMapper.map(
                id = item.id!!,
                publishedAt = publishedAt,
                sponsor = sponsor,
                attrs = item.attributes!!,
                from = item,
                included = null,
                currentUser = currentUser,
            ).let { articleCardItem ->
                if (articleCardItem is ActivityItemMapResult.Success) {
                    // A successful result that is not a FeedItem.Article is dropped by the safe
                    // cast.
                    articleCardItem.item as? FeedItem.Article
                } else {
                    null
                }
            }
        } else {
            null
        }
    }

    /**
     * Always returns Success. The shared base fields come from the carousel's own id, publishedAt,
     * sponsor, attributes and the user's tier.
     */
    private suspend fun buildArticleCarousel(
        id: String,
        publishedAt: String,
        sponsor: Sponsor?,
        attributes: ActivityItemAttributesDto,
        currentUser: UserProfile,
        payload: ArticleCarouselPayloadDto,
        items: List<ActivityItemDto>,
    ): ActivityItemMapResult {

        val base: FeedItemBase = feedItemBaseMapper.create(
            id = id,
            publishedAt = publishedAt,
            sponsor = sponsor,
            attrs = attributes,
            currentUserTier = currentUser.tier,
        )
        val mappedArticles = mapArticleItems(
            items = items,
            publishedAt = publishedAt,
            sponsor = sponsor,
            currentUser = currentUser,
        )
        val attributes: ArticleCarouselAttributes = ArticleCarouselAttributes(
            title = payload.title.orEmpty().uppercase(),
            items = mappedArticles.toImmutableList(),
        )
        val feedItem = FeedItem.ArticleCarousel(
            base = base,
            attributes = attributes,
        )
        return ActivityItemMapResult.Success(feedItem)
    }

    override suspend fun map(
        id: String,
        publishedAt: String,
        sponsor: Sponsor?,
        attrs: ActivityItemAttributesDto,
        from: ActivityItemDto,
        included: List<Resource>?,
        currentUser: UserProfile,
    ): ActivityItemMapResult {

        val payloadResult: TypedValidationResult<ArticleCarouselPayloadDto> = fetchPayloadResult(attrs)

        // Converting to a set removes duplicate ids and gives the membership test used below.
        val articleItemIds = from.getRelationshipIds("activityItems").toSet()

        // A carousel with no related ids fails right away with a MissingResource failure that has
        // the placeholder id "none found".
        val articleResourcesResult = if (articleItemIds.isEmpty()) {
            ResourceResult(
                value = null,
                failure = ActivityItemMapResult.Failure(
                    FailureDetails.MissingResource(
                        resourceType = "articles",
                        resourceId = "none found",
                    ),
                ),
            )
        } else {
            // Keeps only included ActivityItemDto entries that have an article-card payload and
            // one of the related ids. Order follows included, not the relationship. A null
            // included or no match yields an empty list, which becomes a failure.
            included
                ?.filterIsInstance<ActivityItemDto>()
                ?.filter { it.attributes?.payload is ArticleCardPayloadDto }
                ?.filter { it.id != null && articleItemIds.contains(it.id) }
                ?.toList()
                .orEmpty()
                .let { items ->
                    ResourceResult(
                        value = items.ifEmpty { null },
                        failure = if (items.isEmpty()) {
                            ActivityItemMapResult.Failure(
                                FailureDetails.MissingResource(
                                    resourceType = "articles",
                                    resourceId = "none found",
                                ),
                            )
                        } else null,
                    )
                }
        }

        val tiers = attrs.tiers
        // The tiers are mapped before any failure is returned, so this runs even for items that
        // fail validation.
        val allowedTiers = tierMapper.mapAllToImmutable(tiers)

        // The failure order is fixed: payload first, then resources. A carousel with a blank title
        // and no articles reports only the payload failure.
        payloadResult.failure?.let { return it }
        articleResourcesResult.failure?.let { return it }

        val payload = payloadResult.value
        val articleItems = articleResourcesResult.value
        // This covers results that hold neither a value nor a failure. It also smart-casts both
        // values to non-null for the build step.
        if (payload == null || articleItems == null) {
            return ActivityItemMapResult.Failure(
                FailureDetails.UnexpectedError(
                    exception = Exception("ArticleCarousel: payloadResult has null failure and null value"),
                ),
            )
        }

        // If the mapped tier set is empty, every user fails this check.
        if (currentUser.tier !in allowedTiers) {
            return ActivityItemMapResult.Failure(
                FailureDetails.TierNotAllowed(
                    userTier = currentUser.tier,
                    allowedTiers = allowedTiers,
                ),
            )
        }

        // The original attrs are passed on so the base mapper sees the same attributes that were
        // validated here.
        return buildArticleCarousel(
            id = id,
            publishedAt = publishedAt,
            sponsor = sponsor,
            attributes = attrs,
            currentUser = currentUser,
            payload = payload,
            items = articleItems,
        )
    }
}
