/*
 * Turns an image-card activity item into a domain article feed item, or into a failure result. map
 * validates the payload through fetchPayloadResult, then reads engagement data with the inherited
 * fetchEngagementResult, and returns the first failure it finds. Only when both give data does it
 * merge base fields from FeedItemBaseMapper with the payload's title, subtitle and image URL and
 * the likes data.
 */
package com.alviren.mclaren.data.apis.feed.mapper.cards

import com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper
import com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper
import com.alviren.mclaren.data.apis.feed.mapper.validation.model.TypedValidationResult
import com.alviren.mclaren.data.apis.feed.mapper.validation.requiredNotBlank
import com.alviren.mclaren.data.apis.feed.mapper.validation.requiredUrl
import com.alviren.mclaren.data.apis.feed.model.ActivityItemAttributesDto
import com.alviren.mclaren.data.apis.feed.model.ActivityItemDto
import com.alviren.mclaren.data.apis.feed.model.ActivityItemMapResult
import com.alviren.mclaren.data.apis.feed.model.ActivityKindDto
import com.alviren.mclaren.data.apis.feed.model.cards.ImageCardPayloadDto
import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.validation.FailureDetails
import com.alviren.mclaren.data.validation.model.MappingResult
import com.alviren.mclaren.domain.feed.model.ArticleAttributes
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.ImageStyle
import com.alviren.mclaren.domain.feed.model.Sponsor
import com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter
import com.alviren.mclaren.domain.toolkit.formatter.LikesFormatter
import com.alviren.mclaren.domain.user.model.UserProfile
import org.koin.core.annotation.Single

/**
 * Koin creates one shared instance of this mapper, and the likes formatter is picked by its
 * qualifier annotation.
 */
@Single
class ImageCardItemMapper(
    @LikesFormatter private val likesFormatter: GenericFormatter<Int, String>,
    private val feedItemBaseMapper: FeedItemBaseMapper,
    ) : ActivityItemMapper()  {

    override val kinds: Set<ActivityKindDto> = setOf(ActivityKindDto.ImageCard)

    /**
     * Checks that the raw payload is an image-card payload that passes every rule, then wraps the
     * outcome so the caller gets exactly one of a value or a failure.
     */
    suspend fun fetchPayloadResult(
        dto: ActivityItemAttributesDto
    ): TypedValidationResult<ImageCardPayloadDto> {
        val raw = dto.payload
        // A payload of any other type, or null, becomes InvalidPayload carrying its text form, or
        // null text.
        val typedResult = if ((raw is ImageCardPayloadDto)) {
            val missing = mutableListOf<String>()
            val rules = listOf(
                requiredNotBlank(ImageCardPayloadDto::title),
                requiredUrl("image.url") { payload: ImageCardPayloadDto -> payload.image?.url }
            )
            // All rules run without stopping at the first failure, so one result can name several
            // missing properties, joined with ", " as in "a, b".
            rules.forEach {
                if (!it.validator.invoke(it.valueProvider(raw))) {
                    missing.add(it.name)
                }
            }
            if (missing.isEmpty())
                MappingResult.Success(raw)
            else
                MappingResult.Failure(FailureDetails.RequiredPropertyMissing(expectedType = ImageCardPayloadDto::class, propertyName = missing.joinToString(", ")))
        } else
            MappingResult.Failure(FailureDetails.InvalidPayload(expectedType = ImageCardPayloadDto::class, actualValue = raw?.toString()))

        // Success becomes a value with no failure, while Failure keeps its details inside an
        // activity-item failure so map can return it directly.
        return when (typedResult) {
            is MappingResult.Success -> TypedValidationResult(value = typedResult.item, failure = null)
            is MappingResult.Failure -> TypedValidationResult(value = null, failure = ActivityItemMapResult.Failure(typedResult.details))
        }
    }

    override suspend fun map(
        id: String,
        publishedAt: String,
        sponsor: Sponsor?,
        attrs: ActivityItemAttributesDto,
        from: ActivityItemDto,
        included: List<Resource>?,
        currentUser: UserProfile) : ActivityItemMapResult?{

        // Both results are fetched before any check, so engagement is computed even when the
        // payload has already failed.
        val payloadResult = fetchPayloadResult(attrs)
        val engagementResult = fetchEngagementResult(from, id, likesFormatter)

        // failure handling
        when {
            // Payload failures take priority over engagement failures, so only one failure is ever
            // reported.
            payloadResult.failure != null ->
                return payloadResult.failure

            engagementResult.failure != null ->
                return engagementResult.failure

            // Catches results that carry neither a failure nor data, which also keeps the non-null
            // assertion and first() below from throwing.
            payloadResult.value == null || engagementResult.values.isEmpty() ->
                return ActivityItemMapResult.Failure(
                    FailureDetails.UnexpectedError(
                        Exception("ImageCardItemMapper: payloadResult and engagementResult both have null failure/value")
                    )
                )

        }

        val payload = payloadResult.value!!
        // Only the first engagement entry is used, and any others are ignored.
        val engagementData = engagementResult.values.first()

        val base = feedItemBaseMapper.create(
            id = id,
            publishedAt = publishedAt,
            sponsor = sponsor ,
            attrs = attrs,
            currentUserTier = currentUser.tier
        )

        val title = payload.title.orEmpty()
        // A blank or missing subtitle becomes null, so "  " gives null.
        val description: String? = payload.subtitle?.takeIf { it.isNotBlank() }
        // A missing image or URL becomes an empty string.
        val imageUrl = payload.image?.url.orEmpty()
        val likes = engagementData.likes
        val liked = engagementData.liked
        // The style is always Photo here, whatever the payload holds.
        val imageStyle = ImageStyle.Photo

        return ActivityItemMapResult.Success(
            FeedItem.Article(
                base,
                ArticleAttributes(
                    title = title,
                    subtitle = description,
                    imageUrl = imageUrl,
                    likes = likes,
                    liked = liked,
                    imageStyle = imageStyle
                )
            )
        )
    }
}
