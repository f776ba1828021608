/*
 * Turns a feed activity item of the competition entry card kind into a domain CompetitionEntryCard
 * feed item. map runs fetchPayloadResult, which checks the payload's type and applies the title
 * and image URL rules, and then assertPrimaryLink. Only when both checks pass does map build the
 * shared base fields through feedItemBaseMapper and combine them with the payload's title and
 * image URL.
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
import com.alviren.mclaren.data.apis.feed.model.cards.CompetitionEntryCardPayloadDto
import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.validation.FailureDetails
import com.alviren.mclaren.data.validation.model.MappingResult
import com.alviren.mclaren.data.validation.model.ValidationRule
import com.alviren.mclaren.domain.feed.model.CompetitionEntryCardAttributes
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.Sponsor
import com.alviren.mclaren.domain.user.model.UserProfile
import org.koin.core.annotation.Single

@Single
class CompetitionCardItemMapper(
    private val feedItemBaseMapper: FeedItemBaseMapper,
) : ActivityItemMapper() {
    /**
     * Only items of the CompetitionEntryCard kind are routed to this mapper.
     */
    override val kinds: Set<ActivityKindDto> = setOf(ActivityKindDto.CompetitionEntryCard)

    override suspend fun map(
        id: String,
        publishedAt: String,
        sponsor: Sponsor?,
        attrs: ActivityItemAttributesDto,
        from: ActivityItemDto,
        included: List<Resource>?,
        currentUser: UserProfile,
    ): ActivityItemMapResult? {
        // Both checks run before either result is inspected, so the link check happens even when
        // the payload is invalid. When both fail, the payload failure is returned and the link
        // failure is dropped.
        val validationResult = fetchPayloadResult(attrs)
        val primaryLinkResult = assertPrimaryLink(attrs) // Ensure primary link is OK
        return if (validationResult.failure != null) {
            validationResult.failure
        } else if (primaryLinkResult.failure != null) {
            primaryLinkResult.failure
        } else {
            // fetchPayloadResult sets exactly one of value or failure, so this branch should
            // always find a value. The Elvis operator still turns a missing value into an
            // UnexpectedError failure rather than a null return.
            val payload =
                validationResult.value ?: return ActivityItemMapResult.Failure(
                    FailureDetails.UnexpectedError("CompetitionCardMapper had no failure or value"),
                )
            // The base carries the id, publish time, sponsor and the current user's tier, shared
            // with other feed item kinds.
            val base =
                feedItemBaseMapper.create(id, publishedAt, sponsor, attrs, currentUser.tier)
            ActivityItemMapResult.Success(
                FeedItem.CompetitionEntryCard(
                    base,
                    CompetitionEntryCardAttributes(
                        payload.title ?: "",
                        payload.image?.url ?: "",
                    ),
                ),
            )
        }
    }

    @Suppress("CyclomaticComplexMethod")
    private suspend fun fetchPayloadResult(
        dto: ActivityItemAttributesDto,
    ): TypedValidationResult<CompetitionEntryCardPayloadDto> {
        val payload = dto.payload
        // Each rule pairs the field name to report, a getter on the payload and a predicate. The
        // image getter yields null when image is absent, so requiredUrl is then checked against
        // null. The reported names are "title" (from the property reference) and the literal
        // "competition.image".
        val rules =
            listOf(
                ValidationRule(
                    CompetitionEntryCardPayloadDto::title.name,
                    CompetitionEntryCardPayloadDto::title,
                    requiredNotBlank(),
                ),
                ValidationRule(
                    "competition.image",
                    { item: CompetitionEntryCardPayloadDto -> item.image?.url },
                    requiredUrl(),
                ),
            )
        val result: MappingResult<CompetitionEntryCardPayloadDto> =
            when (payload) {
                // Any payload that is not this DTO type, including null, fails here, with its
                // toString text (or null) attached to the failure. In the else branch payload is
                // smart-cast to the DTO.
                !is CompetitionEntryCardPayloadDto -> {
                    MappingResult.Failure(
                        FailureDetails.InvalidPayload(
                            CompetitionEntryCardPayloadDto::class,
                            payload?.toString(),
                        ),
                    )
                }

                else -> {
                    // Every failing rule's name is collected, not just the first. For example, a
                    // blank title and an invalid image URL are reported as "title,
                    // competition.image".
                    val missingFields =
                        rules.mapNotNull { rule ->
                            if (rule.validator(rule.valueProvider(payload))) {
                                null
                            } else {
                                rule.name
                            }
                        }
                    if (missingFields.isEmpty()) {
                        MappingResult.Success(payload)
                    } else {
                        MappingResult.Failure(
                            FailureDetails.RequiredPropertyMissing(
                                CompetitionEntryCardPayloadDto::class,
                                missingFields.joinToString(", "),
                            ),
                        )
                    }
                }
            }

        // The MappingResult becomes a TypedValidationResult in which exactly one of value or
        // failure is non-null, which is what map relies on.
        return when (result) {
            is MappingResult.Failure -> TypedValidationResult(value = null, failure = ActivityItemMapResult.Failure(result.details))
            is MappingResult.Success -> TypedValidationResult(value = result.item, failure = null)
        }
    }
}
