/*
 * Turns a related-articles feed activity into a FeedItem.RelatedArticles. It checks the payload
 * type and requires a non-blank title. It then resolves the item's "activityItems" relationship
 * ids against the included resources and maps each match through ArticleCardItemMapper. The shared
 * base comes from FeedItemBaseMapper, and the title passes through the team-name formatter. A
 * payload failure is returned before a relationship failure, and the card keeps at most five
 * articles.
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
import com.alviren.mclaren.data.apis.feed.model.cards.RelatedArticlesCardPayloadDto
import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.validation.FailureDetails
import com.alviren.mclaren.data.validation.model.MappingResult
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.RelatedArticlesAttributes
import com.alviren.mclaren.domain.feed.model.Sponsor
import com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter
import com.alviren.mclaren.domain.toolkit.formatter.TeamNameFormatter
import com.alviren.mclaren.domain.user.model.UserProfile
import kotlinx.collections.immutable.toImmutableList
import org.koin.core.annotation.Single

@Single
internal class RelatedArticlesCardItemMapper(
    private val articleCardItemMapper: ArticleCardItemMapper,
    private val feedItemBaseMapper: FeedItemBaseMapper,
    @TeamNameFormatter private val teamNameFormatter: GenericFormatter<String, String>,
) : ActivityItemMapper() {

    /**
     * This mapper handles only the RelatedArticlesCard kind, and kinds returns this same set on
     * every read.
     */
    private val supportedKinds = setOf(ActivityKindDto.RelatedArticlesCard)

    override val kinds: Set<ActivityKindDto> get() {
        return supportedKinds
    }

    override suspend fun map(
        id: String,
        publishedAt: String,
        sponsor: Sponsor?,
        attrs: ActivityItemAttributesDto,
        from: ActivityItemDto,
        included: List<Resource>?,
        currentUser: UserProfile
    ): ActivityItemMapResult? {

        // Checks the payload type first, then collects the names of all required properties that fail validation
        val rawPayload = attrs.payload
        // A null payload or a payload of another type fails with InvalidPayload, which carries the
        // payload's toString (null when the payload is null).
        val payloadValidation = if (rawPayload !is RelatedArticlesCardPayloadDto) {
            MappingResult.Failure(
                FailureDetails.InvalidPayload(RelatedArticlesCardPayloadDto::class, rawPayload?.toString())
            )
        } else {
            // Each rule's valueProvider reads a property and its validator judges it, and the
            // names of failing rules are collected. With this single rule, the joined list holds
            // at most one name.
            val rules = arrayOf(requiredNotBlank(RelatedArticlesCardPayloadDto::title))
            val missingProperties = rules.mapNotNull { rule ->
                val valid = rule.validator(rule.valueProvider(rawPayload))
                if (!valid) rule.name else null
            }
            if (missingProperties.isEmpty()) {
                MappingResult.Success(rawPayload)
            } else {
                MappingResult.Failure(
                    FailureDetails.RequiredPropertyMissing(
                        RelatedArticlesCardPayloadDto::class,
                        missingProperties.joinToString(", ")
                    )
                )
            }
        }

        // On success the payload becomes the value; on failure a ready-to-return
        // ActivityItemMapResult.Failure is stored instead.
        val payloadResult = when (payloadValidation) {
            is MappingResult.Success -> TypedValidationResult(payloadValidation.item, null)
            is MappingResult.Failure -> TypedValidationResult<RelatedArticlesCardPayloadDto>(
                null,
                ActivityItemMapResult.Failure(payloadValidation.details)
            )
        }

        val relatedArticlesIds = from.getRelationshipIds("activityItems")

        // A null or empty id list fails at once with MissingResource. A null included list is not
        // a failure here: it yields an empty match list, which later ends in the "none mapped"
        // failure.
        val relatedArticlesResult = if (relatedArticlesIds.isNullOrEmpty()) {
            ResourceResult<List<ActivityItemDto>>(
                null,
                ActivityItemMapResult.Failure(FailureDetails.MissingResource("RelatedArticlesId", "none found"))
            )
        } else {
            // Resolves the related ids against the included resources, in the order of the ids
            val matchedArticles = if (included == null) {
                emptyList<ActivityItemDto>()
            } else {
                // Included resources without an id are skipped, and on duplicate ids toMap keeps
                // the last one. Ids with no match are dropped, so ids [a, c] against included [a,
                // b] give [a].
                val includedById = included.filterIsInstance<ActivityItemDto>()
                    .mapNotNull { resource -> resource.id?.let { it to resource } }
                    .toMap()
                relatedArticlesIds.mapNotNull { includedById[it] }
            }
            ResourceResult(matchedArticles, null)
        }

        // Both results are computed before either failure is checked, so an invalid payload is
        // reported even when the relationships are also missing.
        payloadResult.failure?.let { return it }
        relatedArticlesResult.failure?.let { return it }

        val payload = payloadResult.value
        val relatedArticles = relatedArticlesResult.value
        // This guards against a result that has neither a value nor a failure.
        if (payload == null || relatedArticles == null) {
            return ActivityItemMapResult.Failure(
                FailureDetails.UnexpectedError(
                    Exception("RelatedArticlesCardItemMapper: payloadResult or relatedArticlesResult has null value with null failure")
                )
            )
        }

        val articles = collectArticles(relatedArticles, publishedAt, sponsor, currentUser)
        // The card fails if none of the matched items mapped to an Article.
        if (articles.isEmpty()) {
            return ActivityItemMapResult.Failure(FailureDetails.MissingResource("RelatedArticles", "none mapped"))
        }

        val base = feedItemBaseMapper.create(
            id = id,
            publishedAt = publishedAt,
            sponsor = sponsor,
            attrs = attrs,
            currentUserTier = currentUser.tier
        )

        // The limit of five applies after mapping and keeps id order, so seven mapped articles
        // leave the first five.
        return ActivityItemMapResult.Success(
            FeedItem.RelatedArticles(
                base = base,
                attributes = RelatedArticlesAttributes(
                    title = teamNameFormatter.format(payload.title.orEmpty()),
                    subtitle = payload.subtitle,
                    articles = articles.take(5).toImmutableList()
                )
            )
        )
    }

    /**
     * Each related item is mapped with the card's own publishedAt, sponsor and profile, and with
     * included set to null, so the nested article cannot resolve its own included resources. Items
     * lacking attributes or an id, failed mappings and non-Article results are all dropped. The
     * remaining articles keep their input order.
     */
    suspend fun collectArticles(
        items: List<ActivityItemDto>,
        publishedAt: String,
        sponsor: Sponsor?,
        profile: UserProfile
    ): List<FeedItem.Article> {
        return buildList {
            items.forEach { related ->
                val relatedLike = related.attributes
                val id = related.id
                if (relatedLike != null && id != null) {
                    val mapped = when (val result = articleCardItemMapper.map(
                        id = id,
                        publishedAt = publishedAt,
                        sponsor = sponsor,
                        attrs = relatedLike,
                        from = related,
                        included = null,
                        currentUser = profile,
                    )) {
                        is ActivityItemMapResult.Success -> result.item as? FeedItem.Article
                        else -> null
                    }
                    mapped?.let { add(it) }
                }
            }
        }
    }
}
