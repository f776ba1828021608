/*
 * Turns an image-carousel activity item from the feed API into a domain feed item. map first
 * requires the payload to be an ImageCarouselPayloadDto with a non-blank title. It then gets
 * engagement through the inherited fetchEngagementResult and keeps only the images whose URL
 * passes validation. Failures are returned in a fixed order: payload first, then engagement, then
 * images. One surviving image becomes a photo-style Article, and two or more become an
 * ImageCarousel, with the shared item fields built by feedItemBaseMapper.
 */
package com.alviren.mclaren.data.apis.feed.mapper.cards

import com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper
import com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper
import com.alviren.mclaren.data.apis.feed.mapper.validation.RequiredNotBlankValidator
import com.alviren.mclaren.data.apis.feed.mapper.validation.RequiredUrlValidator
import com.alviren.mclaren.data.apis.feed.mapper.validation.asTypedResult
import com.alviren.mclaren.data.apis.feed.mapper.validation.model.ResourceResult
import com.alviren.mclaren.data.apis.feed.model.ActivityItemAttributesDto
import com.alviren.mclaren.data.apis.feed.model.ActivityItemDto
import com.alviren.mclaren.data.apis.feed.model.ActivityItemMapResult
import com.alviren.mclaren.data.apis.feed.model.ActivityKindDto
import com.alviren.mclaren.data.apis.feed.model.cards.ImageCarouselPayloadDto
import com.alviren.mclaren.data.common.model.ImageDto
import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.validation.FailureDetails
import com.alviren.mclaren.data.validation.model.MappingResult
import com.alviren.mclaren.data.validation.model.ValidationRule
import com.alviren.mclaren.data.validation.validateAs
import com.alviren.mclaren.domain.common.model.Image
import com.alviren.mclaren.domain.feed.model.ArticleAttributes
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.ImageCarouselAttributes
import com.alviren.mclaren.domain.feed.model.ImageStyle
import com.alviren.mclaren.domain.feed.model.Sponsor
import com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter
import com.alviren.mclaren.domain.toolkit.formatter.LikesFormatter
import com.alviren.mclaren.domain.user.model.UserProfile
import kotlinx.collections.immutable.toImmutableList
import org.koin.core.annotation.Single

@Single
class ImageCarouselItemMapper(
    @LikesFormatter private val likesFormatter: GenericFormatter<Int, String>,
    private val feedItemBaseMapper: FeedItemBaseMapper
) : ActivityItemMapper() {

    override val kinds: Set<ActivityKindDto> = setOf(ActivityKindDto.ImageCarouselCard)

    private suspend fun validateImages(dto: ImageCarouselPayloadDto): ResourceResult<List<ImageDto>> {
        //Validate images
        val imagesUrlRule = ValidationRule(
            Image::url.name,
            { image: ImageDto -> image.url },
            RequiredUrlValidator()
        )
        // A null image list counts as empty, and images that fail the URL validator are dropped
        // without failing the item. For example, three images where one has a failing URL leaves
        // two.
        val validImagesDto = dto.images.orEmpty()
            .filter { imagesUrlRule.validator(imagesUrlRule.valueProvider(it)) }
        // The item fails with MissingResource only when no image survives the filter.
        val failure = if (validImagesDto.isEmpty()) {
            ActivityItemMapResult.Failure(
                FailureDetails.MissingResource(
                    resourceType = "ImageCarouselImages",
                    resourceId = "none mapped"
                )
            )
        } else null

        // An empty list is turned into a null value, so the result carries either images or a
        // failure, never an empty list.
        return ResourceResult(
            value = validImagesDto.takeIf { it.isNotEmpty() },
            failure = failure
        )
    }

    override suspend fun map(
        id: String,
        publishedAt: String,
        sponsor: Sponsor?,
        attrs: ActivityItemAttributesDto,
        from: ActivityItemDto,
        included: List<Resource>?,
        currentUser: UserProfile
    ): ActivityItemMapResult {
        val payload = attrs.payload
        val payloadRules = arrayOf(
            ValidationRule(
                ImageCarouselPayloadDto::title.name,
                ImageCarouselPayloadDto::title,
                RequiredNotBlankValidator()
            )
        )
        // Any other payload type, including null, becomes InvalidPayload, which records the
        // payload's string form.
        val payloadResult = when (payload) {
            is ImageCarouselPayloadDto -> {
                payload.validateAs<ImageCarouselPayloadDto>(*payloadRules)
            }

            else -> MappingResult.Failure(
                FailureDetails.InvalidPayload(ImageCarouselPayloadDto::class, payload?.toString())
            )
        }
        val payloadDto = payloadResult.asTypedResult()

        // Engagement is fetched before any failure is checked, so this call runs even when the
        // payload has already failed.
        val engagementDto = fetchEngagementResult(from, id, likesFormatter)
        // Images are validated only when the payload has a value; otherwise imagesDto stays null.
        val imagesDto = payloadDto.value?.let { validateImages(it) }

        // Because of the check order, a payload failure wins over an engagement failure, and an
        // engagement failure wins over an image failure.
        payloadDto.failure?.let { return it }
        engagementDto.failure?.let { return it }
        imagesDto?.failure?.let { return it }

        // This catches results that carry neither a value nor a failure. It also lets the compiler
        // treat the payload and image values as non-null in the lines below.
        if (payloadDto.value == null || imagesDto?.value == null)
            return ActivityItemMapResult.Failure(
                FailureDetails.UnexpectedError(
                    Exception(
                        "ImageCarouselItemMapper: payloadResult has null failure and null value"
                    )
                )
            )

        val requiredPayload = payloadDto.value
        val requiredImages = imagesDto.value
        // Only the first engagement entry supplies likes and liked.
        val requiredEngagement = engagementDto.values.first()
        val userTier = currentUser.tier
        val feedItemBase = feedItemBaseMapper.create(
            id = id,
            publishedAt = publishedAt,
            sponsor = sponsor,
            attrs = attrs,
            currentUserTier = userTier
        )

        val likes = requiredEngagement.likes
        val liked = requiredEngagement.liked
        //If images length == 1, return as article
        if (requiredImages.size == 1) {
            // Exactly one valid image after filtering gives an Article instead of a carousel. For
            // example, four images where three fail URL validation gives an Article. A blank
            // subtitle becomes null, and a missing title becomes an empty string.
            val article = FeedItem.Article(
                base = feedItemBase,
                attributes = ArticleAttributes(
                    title = requiredPayload.title.orEmpty(),
                    subtitle = requiredPayload.subtitle?.takeIf(String::isNotBlank),
                    imageUrl = requiredImages.first().url.orEmpty(),
                    likes = likes,
                    liked = liked,
                    imageStyle = ImageStyle.Photo
                )
            )

            return ActivityItemMapResult.Success(article)
        } else {
            // Each index is the image's position in the filtered list, not in the payload. For
            // example, [failing, valid, valid] gives indices 0 and 1. A missing id or URL becomes
            // an empty string.
            val images = requiredImages.mapIndexed { index, imageDto ->
                Image(
                    id = imageDto.id.orEmpty(),
                    index = index,
                    url = imageDto.url.orEmpty(),
                    darkModeUrl = imageDto.darkModeUrl,
                    alt = imageDto.alt
                )
            }
            // The carousel takes its title, subtitle and engagement values the same way as the
            // single-image Article, and holds the images as an immutable list.
            val imageCarousel = FeedItem.ImageCarousel(
                base = feedItemBase,
                attributes = ImageCarouselAttributes(
                    images = images.toImmutableList(),
                    title = requiredPayload.title.orEmpty(),
                    subtitle = requiredPayload.subtitle?.takeIf(String::isNotBlank),
                    likes = likes,
                    liked = liked
                )
            )

            return ActivityItemMapResult.Success(imageCarousel)
        }
    }
}
