/*
 * Converts article-card activity items from the feed API into domain article feed items. map first
 * runs validatePayload, which checks the payload's type and its required image URL, and calls
 * fetchEngagementResult for likes. It returns the first failure found, before building anything.
 * On success it joins a base item from FeedItemBaseMapper with article-specific attributes into a
 * FeedItem.Article.
 */
package com.alviren.mclaren.data.apis.feed.mapper.cards

import com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper
import com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper
import com.alviren.mclaren.data.apis.feed.mapper.validation.requiredUrl
import com.alviren.mclaren.data.apis.feed.mapper.validation.model.TypedValidationResult
import com.alviren.mclaren.data.apis.feed.model.ActivityItemAttributesDto
import com.alviren.mclaren.data.apis.feed.model.ActivityItemDto
import com.alviren.mclaren.data.apis.feed.model.ActivityItemMapResult
import com.alviren.mclaren.data.apis.feed.model.ActivityKindDto
import com.alviren.mclaren.data.apis.feed.model.cards.ArticleCardPayloadDto
import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.validation.FailureDetails
import com.alviren.mclaren.data.validation.model.MappingResult
import com.alviren.mclaren.data.validation.model.ValidationRule
import com.alviren.mclaren.domain.feed.model.ArticleAttributes
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.Sponsor
import com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter
import com.alviren.mclaren.domain.toolkit.formatter.LikesFormatter
import com.alviren.mclaren.domain.user.model.UserProfile
import org.koin.core.annotation.Single

@Single
class ArticleCardItemMapper(
    @LikesFormatter private val likesFormatter: GenericFormatter<Int, String>,
    private val feedItemBaseMapper: FeedItemBaseMapper,
) : ActivityItemMapper() {

    /**
     * Declares ArticleCard as the single activity kind this mapper handles.
     */
    override val kinds = setOf(ActivityKindDto.ArticleCard)

    private suspend fun validatePayload(attributes: ActivityItemAttributesDto): TypedValidationResult<ArticleCardPayloadDto> {
        val payload = attributes.payload
        // Each rule pairs a name reported on failure with a value extractor and a check. Only the
        // image URL is checked, so an article with no image fails while a missing title or
        // subtitle does not.
        val rules = arrayOf(
            ValidationRule("article.image", { dto: ArticleCardPayloadDto -> dto.image?.url }, requiredUrl())
        )

        // A payload of any other type, including null, fails with its toString text, or null,
        // recorded as the actual value.
        val mappingResult: MappingResult<ArticleCardPayloadDto> = if (payload !is ArticleCardPayloadDto) {
            MappingResult.Failure(
                FailureDetails.InvalidPayload(
                    expectedType = ArticleCardPayloadDto::class,
                    actualValue = payload?.toString()
                )
            )
        } else {
            // Collect the names of all rules whose validator rejects the provided value
            val missing = ArrayList<String>()
            for (rule in rules) {
                val value = rule.valueProvider(payload)
                val name = if (!rule.validator(value)) rule.name else null
                if (name != null) {
                    missing.add(name)
                }
            }
            // Example: if the image URL fails requiredUrl, missing holds "article.image" and the
            // failure names that property. Several failing rules would be joined as a
            // comma-separated list.
            if (missing.isEmpty()) {
                MappingResult.Success(payload)
            } else {
                MappingResult.Failure(
                    FailureDetails.RequiredPropertyMissing(
                        ArticleCardPayloadDto::class,
                        missing.joinToString(", ")
                    )
                )
            }
        }

        // Converts the result so that exactly one of value or failure is set.
        return when (mappingResult) {
            is MappingResult.Success -> TypedValidationResult(
                value = mappingResult.item,
                failure = null
            )
            is MappingResult.Failure -> TypedValidationResult(
                value = null,
                failure = ActivityItemMapResult.Failure(mappingResult.details)
            )
        }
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
        // Both steps run before either result is checked, so engagement is fetched even for an
        // invalid payload. A payload failure is returned in preference to an engagement failure.
        val validationResult = validatePayload(attrs)
        val engagementResult = fetchEngagementResult(from, id, likesFormatter)

        validationResult.failure?.let { return it }
        engagementResult.failure?.let { return it }

        // Covers a result with neither value nor failure set. validatePayload never produces that
        // case, but its nullable fields allow it.
        val payload = validationResult.value ?: return ActivityItemMapResult.Failure(
            FailureDetails.UnexpectedError("ArticleCardMapper had no failure or value")
        )
        // An empty engagement list with no failure is treated as unexpected. Otherwise only the
        // first entry is used.
        if (engagementResult.values.isEmpty()) {
            return ActivityItemMapResult.Failure(
                FailureDetails.UnexpectedError("ArticleCardMapper had no failure or value")
            )
        }
        val engagements = engagementResult.values.first()

        val tier = currentUser.tier

        val base = feedItemBaseMapper.create(
            id = id,
            publishedAt = publishedAt,
            sponsor = sponsor,
            attrs = attrs,
            currentUserTier = tier
        )

        // A blank or whitespace-only subtitle becomes null. A missing title or image URL becomes
        // an empty string instead.
        val optionalTextToDisplay = payload
            .subtitle?.takeIf { it.isNotBlank() }

        // The image style is derived from the payload's type through IconStyleMapper, and likes
        // and liked come from the engagement entry.
        val mainAttributes = ArticleAttributes(
            title = payload.title.orEmpty(),
            subtitle = optionalTextToDisplay,
            imageUrl = payload.image?.url.orEmpty(),
            likes = engagements.likes,
            liked = engagements.liked,
            imageStyle = IconStyleMapper
                .map(payload.type)
        )

        val mappedItem = FeedItem.Article(
            base = base,
            attributes = mainAttributes
        )

        return ActivityItemMapResult.Success(
            item = mappedItem
        )
    }
}
