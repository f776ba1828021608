/*
 * Turns an upgrade-banner activity item from the feed API into a domain
 * FeedItem.UpgradeBannerCard. The map method checks the payload's type and required fields, then
 * checks the primary link and the current user's tier with base-class helpers, and returns the
 * first failure it finds. Only when every check passes does it build the shared base through
 * FeedItemBaseMapper and copy the payload strings into UpgradeBannerCardAttributes. TierMapper is
 * used only by the tier check.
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
import com.alviren.mclaren.data.apis.feed.model.cards.UpgradeBannerCardPayloadDto
import com.alviren.mclaren.data.common.mapper.TierMapper
import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.validation.FailureDetails
import com.alviren.mclaren.data.validation.model.MappingResult
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.Sponsor
import com.alviren.mclaren.domain.feed.model.UpgradeBannerCardAttributes
import com.alviren.mclaren.domain.user.model.UserProfile
import org.koin.core.annotation.Single

/**
 * Koin registers this mapper as a single shared instance, so it must keep no per-call state.
 */
@Single
class UpgradeBannerCardItemMapper(
    private val tierMapper: TierMapper,
    private val feedItemBaseMapper: FeedItemBaseMapper,
) : ActivityItemMapper() {
    /**
     * UpgradeBannerCard is the only activity kind this mapper declares.
     */
    override val kinds = setOf(ActivityKindDto.UpgradeBannerCard)

    override suspend fun map(
        id: String,
        publishedAt: String,
        sponsor: Sponsor?,
        attrs: ActivityItemAttributesDto,
        from: ActivityItemDto,
        included: List<Resource>?,
        currentUser: UserProfile,
    ): ActivityItemMapResult {
        val payload = attrs.payload
        val mappingResult: MappingResult<UpgradeBannerCardPayloadDto> =
            when {
                // A null or differently typed payload fails here, before any field rule runs, and
                // its toString() is kept for diagnosis.
                payload !is UpgradeBannerCardPayloadDto -> MappingResult.Failure(
                    FailureDetails.InvalidPayload(
                        expectedType = UpgradeBannerCardPayloadDto::class,
                        actualValue = payload?.toString()
                    )
                )

                else -> {
                    // Each rule pairs a name, a value getter and a validator, and every rule runs
                    // even after one fails. A missing image yields a null URL for the image.url
                    // rule rather than a crash.
                    val validationRules = arrayOf(
                        requiredNotBlank(UpgradeBannerCardPayloadDto::strapline),
                        requiredNotBlank(UpgradeBannerCardPayloadDto::description),
                        requiredNotBlank(UpgradeBannerCardPayloadDto::bgColour),
                        requiredNotBlank(UpgradeBannerCardPayloadDto::fgColour),
                        requiredUrl<UpgradeBannerCardPayloadDto>("image.url") { it.image?.url },
                    )

                    // Names of the rules whose validator rejected the payload's value
                    val missingProperties = validationRules.mapNotNull { rule ->
                        rule.takeUnless { it.validator(rule.valueProvider(payload)) }?.name
                    }

                    when {
                        // The validated payload is passed on as is; no copy or trimming is made.
                        missingProperties.isEmpty() -> MappingResult.Success(item = payload)
                        else -> MappingResult.Failure(
                            FailureDetails.RequiredPropertyMissing(
                                expectedType = UpgradeBannerCardPayloadDto::class,
                                propertyName = missingProperties.joinToString(separator = ", "),
                            )
                        )
                    }
                }
            }

        // Converts the mapping result into a value-or-failure pair so it can be combined with the
        // other checks below.
        val payloadResult = when (mappingResult) {
            is MappingResult.Success -> TypedValidationResult(mappingResult.item, null)
            is MappingResult.Failure -> TypedValidationResult(
                null,
                ActivityItemMapResult.Failure(mappingResult.details)
            )
        }

        // The link check and the tier check run even when the payload already failed; their
        // results are only used if the payload passed.
        val primaryLinkResult = assertPrimaryLink(attrs)
        val tierCheckFailure = checkTierAccessFailure(
            currentUserTier = currentUser.tier,
            attrs = attrs,
            tierMapper = tierMapper
        )
        // Precedence is payload, then primary link, then tier. For example, a bad payload and a
        // tier mismatch together report only the payload failure.
        val failure = payloadResult.failure ?: primaryLinkResult.failure ?: tierCheckFailure
        if (failure != null) return failure

        // Guards the case where the result holds neither a failure nor a value, returning an
        // explicit error instead of continuing with null.
        val value = payloadResult.value ?: return ActivityItemMapResult.Failure(
            FailureDetails.UnexpectedError(
                exception = Exception("UpgradeBannerCardItemMapper: payloadResult has null failure and null value")
            )
        )

        // orEmpty converts the nullable DTO fields, including the nested image URL, into the
        // non-null strings the attributes require.
        return ActivityItemMapResult.Success(
            item = FeedItem.UpgradeBannerCard(
                base = feedItemBaseMapper.create(
                    id = id,
                    publishedAt = publishedAt,
                    sponsor = sponsor,
                    attrs = attrs,
                    currentUserTier = currentUser.tier,
                ),
                attributes = UpgradeBannerCardAttributes(
                    strapline = value.strapline.orEmpty(),
                    description = value.description.orEmpty(),
                    bgColour = value.bgColour.orEmpty(),
                    fgColour = value.fgColour.orEmpty(),
                    imageUrl = value.image?.url.orEmpty(),
                )
            )
        )
    }
}
