/*
 * Maps a promo-card activity item to a FeedItem.PromoBanner for the current user. The payload is
 * checked for type and required fields, and the user's tier access is checked. Then
 * FeedItemBaseMapper builds the shared base, and the banner attributes are filled from the
 * payload. Every problem is returned as an ActivityItemMapResult.Failure rather than thrown.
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
import com.alviren.mclaren.data.apis.feed.model.cards.PromoCardPayloadDto
import com.alviren.mclaren.data.common.mapper.TierMapper
import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.validation.FailureDetails
import com.alviren.mclaren.domain.common.model.Image
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.PromoBannerAttributes
import com.alviren.mclaren.domain.feed.model.PromoBannerAttributes.PromoBannerVariant
import com.alviren.mclaren.domain.feed.model.Sponsor
import com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter
import com.alviren.mclaren.domain.toolkit.formatter.TeamNameFormatter
import com.alviren.mclaren.domain.user.model.UserProfile

import org.koin.core.annotation.Single

@Single
class PromoBannerMapper(
    private val feedItemBaseMapper: FeedItemBaseMapper,
    private val tierMapper: TierMapper,
    @TeamNameFormatter private val teamNameFormatter: GenericFormatter<String, String>
) : ActivityItemMapper() {

    private val supportedKinds = setOf(ActivityKindDto.PromoCard)

    /**
     * PromoCard is the only kind this mapper reports.
     */
    override val kinds: Set<ActivityKindDto> = supportedKinds

    /**
     * Returns the typed payload with a null failure on success, or a null value with a failure
     * otherwise; the shown branches never set both.
     */
    private suspend fun fetchPayloadResult(attributes: ActivityItemAttributesDto): TypedValidationResult<PromoCardPayloadDto> {
        val payload = attributes.payload
        // A null payload also fails here, and then the failure details receive null instead of a
        // string.
        if (payload !is PromoCardPayloadDto) {
            return TypedValidationResult(
                value = null,
                failure = ActivityItemMapResult.Failure(
                    FailureDetails.InvalidPayload(PromoCardPayloadDto::class, payload?.toString())
                )
            )
        }
        val requiredValidationRules = listOf(
            requiredNotBlank(PromoCardPayloadDto::title),
            requiredNotBlank(PromoCardPayloadDto::description),
            requiredUrl("image.url") { dto: PromoCardPayloadDto -> dto.image?.url }
        )
        val missingPropertyNames = mutableListOf<String>()
        // Every rule runs even after one fails, so a payload missing several fields reports all of
        // their rule names in one failure.
        for (rule in requiredValidationRules) {
            val value = rule.valueProvider(payload)
            // The validator is a suspending check
            if (!rule.validator(value)) {
                missingPropertyNames.add(rule.name)
            }
        }
        // The names are joined with ", ", so two failing rules give one string such as "image.url"
        // preceded by the other rule's name.
        if (missingPropertyNames.isNotEmpty()) {
            return TypedValidationResult(
                value = null,
                failure = ActivityItemMapResult.Failure(
                    FailureDetails.RequiredPropertyMissing(
                        PromoCardPayloadDto::class,
                        missingPropertyNames.joinToString(", ")
                    )
                )
            )
        }
        return TypedValidationResult(value = payload, failure = null)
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
        // Fetch the payload result
        val payloadResult = fetchPayloadResult(attrs)

        // Extract the tier from user
        val tier = currentUser.tier

        // Check tier access failure
        val tierFailure = checkTierAccessFailure(tier, attrs, tierMapper)

        // Early return if the payload has an error or tier access has failed.
        if (payloadResult.failure != null) {
            // The payload failure is checked first, so when both the payload and the tier check
            // fail, only the payload failure is returned.
            return payloadResult.failure!!
        }
        if (tierFailure != null) {
            return tierFailure
        }

        // Get valid payload
        val payload = payloadResult.value
            ?: return ActivityItemMapResult.Failure(
                FailureDetails.UnexpectedError(Exception("PromoCardItemMapper: payloadResult has null failure and null value"))
            )

        // Construct the common properties of model
        val base = feedItemBaseMapper.create(id, publishedAt, sponsor, attrs, currentUser.tier)
        // A null title is formatted as an empty string.
        val formattedTitle = teamNameFormatter.format(payload.title ?: "")

        // A missing image id or url becomes an empty string, while the dark-mode url and alt text
        // stay null.
        val image = Image(
            payload.image?.id ?: "",
            0,
            payload.image?.url ?: "",
            payload.image?.darkModeUrl,
            payload.image?.alt
        )
        // Matching is exact and case-sensitive, so "large" gives Large, but "Large", null or any
        // unknown value falls back to Small.
        val variant = when (payload.variant) {
            "small" -> PromoBannerVariant.Small
            "large" -> PromoBannerVariant.Large
            else -> PromoBannerVariant.Small
        }
        // A null description becomes an empty string.
        val bannerAttributes = PromoBannerAttributes(
            formattedTitle,
            payload.description ?: "",
            image,
            variant
        )
        val banner = FeedItem.PromoBanner(base, bannerAttributes)
        // Success is reached only after both checks pass and a payload value exists.
        return ActivityItemMapResult.Success(banner)
    }
}
