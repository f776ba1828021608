/*
 * Converts a social media card activity item into a feed item. map validates the raw payload and
 * requires a url field, then hands the typed payload to buildItem. buildItem detects the platform,
 * builds the shared base item and checks the URL. A bad URL gives an Unavailable card; a good one
 * is resolved if needed and becomes a Content card with a domain SocialPlatform. buildItem is
 * public, so a caller that already holds a payload can skip map's validation.
 */
package com.alviren.mclaren.data.apis.feed.mapper.cards

import com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper
import com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper
import com.alviren.mclaren.data.apis.feed.mapper.validation.model.TypedValidationResult
import com.alviren.mclaren.data.apis.feed.mapper.validation.requiredUrl
import com.alviren.mclaren.data.apis.feed.mapper.validation.validateAs
import com.alviren.mclaren.data.apis.feed.model.ActivityItemAttributesDto
import com.alviren.mclaren.data.apis.feed.model.ActivityItemDto
import com.alviren.mclaren.data.apis.feed.model.ActivityItemMapResult
import com.alviren.mclaren.data.apis.feed.model.ActivityKindDto
import com.alviren.mclaren.data.apis.feed.model.cards.SocialMediaCardPayloadDto
import com.alviren.mclaren.data.common.model.SocialPlatformDto
import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.validation.FailureDetails
import com.alviren.mclaren.data.validation.socials.validation.SocialPlatformResolver
import com.alviren.mclaren.data.validation.socials.validation.SocialUrlValidationResult
import com.alviren.mclaren.data.validation.socials.validation.SocialUrlValidator
import com.alviren.mclaren.data.validation.socials.validation.TwitterShortUrlResolver
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.SocialMediaCardAttributes
import com.alviren.mclaren.domain.feed.model.Sponsor
import com.alviren.mclaren.domain.user.model.UserProfile
import org.koin.core.annotation.Single

@Single
class SocialMediaCardItemMapper(
    private val feedItemBaseMapper: FeedItemBaseMapper,
    private val platformResolver: SocialPlatformResolver,
    private val urlValidator: SocialUrlValidator,
    private val shortUrlResolver: TwitterShortUrlResolver,
) : ActivityItemMapper() {

    /**
     * Declares the one activity kind this mapper answers for.
     */
    override val kinds: Set<ActivityKindDto> = setOf(ActivityKindDto.SocialMediaCard)

    override suspend fun map(
        id: String,
        publishedAt: String,
        sponsor: Sponsor?,
        attrs: ActivityItemAttributesDto,
        from: ActivityItemDto,
        included: List<Resource>?,
        currentUser: UserProfile,
    ): ActivityItemMapResult {
        // The requiredUrl rule reads the url field of the typed payload, so map rejects a card
        // whose url fails that rule before buildItem runs.
        val payloadResult: TypedValidationResult<SocialMediaCardPayloadDto> = attrs
            .payload
            .validateAs<SocialMediaCardPayloadDto>(
                requiredUrl("url") { it.url }
            )
        // Early-return on failure; a result with neither failure nor value is an unexpected error
        payloadResult.failure?.let { return it }
        // A missing value is reported as an UnexpectedError failure rather than thrown.
        val payload = payloadResult.value
            ?: return ActivityItemMapResult.Failure(
                FailureDetails.UnexpectedError(Exception("SocialMediaCardItemMapper: payloadResult has null failure and null value"))
            )

        return buildItem(id, publishedAt, sponsor, attrs, payload, currentUser)
    }

    /**
     * Builds the card from a validated payload; an invalid social URL yields an unavailable card.
     */
    suspend fun buildItem(
        id: String,
        publishedAt: String,
        sponsor: Sponsor?,
        attrs: ActivityItemAttributesDto,
        payload: SocialMediaCardPayloadDto,
        currentUser: UserProfile,
    ): ActivityItemMapResult {
        // A null url becomes an empty string, so the resolver and validator always get a non-null
        // string; this matters when buildItem is called directly with an unvalidated payload.
        val rawUrl = payload.url ?: ""
        val detectedPlatform: SocialPlatformDto? = platformResolver.resolve(payload.type, rawUrl)
        // The base is built before URL validation, so the Unavailable and Content cards share the
        // same id, date, sponsor and tier data.
        val base = feedItemBaseMapper.create(id, publishedAt, sponsor, attrs, currentUser.tier)

        return when (val validationResult = urlValidator.validate(rawUrl, detectedPlatform)) {
            is SocialUrlValidationResult.Invalid -> {
                // An invalid URL still returns Success: the card is kept as unavailable and
                // carries the raw, unnormalized URL rather than failing the whole item.
                ActivityItemMapResult.Success(
                    FeedItem.SocialMediaCard.Unavailable(base, rawUrl)
                )
            }

            is SocialUrlValidationResult.Valid -> {
                // The validator decides through requiresResolution whether the normalized URL
                // needs the suspending Twitter short-link lookup; otherwise it is used as is.
                val finalUrl = if (!validationResult.requiresResolution) {
                    validationResult.normalizedUrl
                } else {
                    shortUrlResolver.resolveTwitterUrl(validationResult.normalizedUrl)
                }
                // The platform comes from the earlier detection on the raw URL, not from finalUrl,
                // so a resolved link keeps the platform found before resolution.
                val domainPlatform = SocialPlatformMapper.map(
                    type = detectedPlatform,
                    url = finalUrl,
                    videoId = payload.videoId,
                )
                // A missing title becomes an empty string.
                ActivityItemMapResult.Success(
                    FeedItem.SocialMediaCard.Content(
                        base = base,
                        attributes = SocialMediaCardAttributes(
                            title = payload.title ?: "",
                            socialPlatform = domainPlatform,
                        )
                    )
                )
            }
        }
    }
}
