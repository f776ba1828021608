/*
 * Turns a quote-card activity item from the feed API into a driver-quote feed item. map first
 * checks that the payload is a QuoteCardPayloadDto whose validation rules all pass, then calls the
 * inherited fetchEngagementResult for likes. A payload failure is returned before an engagement
 * failure. Only when both succeed is the shared base built by FeedItemBaseMapper and wrapped
 * together with the quote, like counts and attribution.
 */
package com.alviren.mclaren.data.apis.feed.mapper.cards

import com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper
import com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper
import com.alviren.mclaren.data.apis.feed.mapper.validation.model.TypedValidationResult
import com.alviren.mclaren.data.apis.feed.mapper.validation.requiredNotBlank
import com.alviren.mclaren.data.apis.feed.model.ActivityItemAttributesDto
import com.alviren.mclaren.data.apis.feed.model.ActivityItemDto
import com.alviren.mclaren.data.apis.feed.model.ActivityItemMapResult
import com.alviren.mclaren.data.apis.feed.model.ActivityKindDto
import com.alviren.mclaren.data.apis.feed.model.cards.QuoteCardPayloadDto
import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.validation.FailureDetails
import com.alviren.mclaren.data.validation.model.MappingResult
import com.alviren.mclaren.domain.common.model.Attribution
import com.alviren.mclaren.domain.feed.model.DriverQuoteAttributes
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.Sponsor
import com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter
import com.alviren.mclaren.domain.toolkit.formatter.LikesFormatter
import com.alviren.mclaren.domain.user.model.UserProfile
import org.koin.core.annotation.Single

/**
 * Koin provides one shared instance, which likesFormatter and feedItemBaseMapper are injected
 * into.
 */
@Single
internal class QuoteCardItemMapper(
    @LikesFormatter private val likesFormatter: GenericFormatter<Int, String>,
    private val feedItemBaseMapper: FeedItemBaseMapper
) : ActivityItemMapper() {

    private val supportedKinds = setOf(ActivityKindDto.QuoteCard)

    /**
     * This mapper only declares the QuoteCard kind.
     */
    override val kinds: Set<ActivityKindDto> = supportedKinds

    /**
     * Returns Failure for a wrong payload type, failed rules or failed engagement, and Success
     * with a FeedItem.DriverQuote otherwise.
     */
    override suspend fun map(
        id: String,
        publishedAt: String,
        sponsor: Sponsor?,
        attrs: ActivityItemAttributesDto,
        from: ActivityItemDto,
        included: List<Resource>?,
        currentUser: UserProfile
    ): ActivityItemMapResult {
        val rawPayload = attrs.payload
        // Each rule pairs a name with a value provider and a validator. The second rule reads a
        // nested field, so it names itself explicitly.
        val rules = arrayOf(
            requiredNotBlank(QuoteCardPayloadDto::quote),
            requiredNotBlank<QuoteCardPayloadDto>("attribution.name") { it.attribution?.name },
        )

        // Payload must be a quote card, and every rule must pass; failing rule names are collected
        val mappingResult: MappingResult<QuoteCardPayloadDto> = if (rawPayload !is QuoteCardPayloadDto) {
            MappingResult.Failure(
                FailureDetails.InvalidPayload(QuoteCardPayloadDto::class, rawPayload?.toString())
            )
        } else {
            // Every rule runs, so all failures are reported at once. If both fail, the names are
            // joined with ", " in rule order, and if only the attribution name is blank, the
            // details read "attribution.name".
            val missingProperties = rules.mapNotNull { rule ->
                if (!rule.validator(rule.valueProvider(rawPayload))) rule.name else null
            }
            val missing = if (missingProperties.isEmpty()) {
                null
            } else {
                FailureDetails.RequiredPropertyMissing(
                    QuoteCardPayloadDto::class,
                    missingProperties.joinToString(", ")
                )
            }
            if (missing == null) MappingResult.Success(rawPayload) else MappingResult.Failure(missing)
        }

        // This moves the validation failure into the feed result type, so it can be returned
        // directly below.
        val payloadResult = when (mappingResult) {
            is MappingResult.Success -> TypedValidationResult(mappingResult.item, null)
            is MappingResult.Failure -> TypedValidationResult(
                null,
                ActivityItemMapResult.Failure(mappingResult.details)
            )
        }
        // Engagement is fetched even when the payload already failed.
        val engagementResult = fetchEngagementResult(from, id, likesFormatter)

        // Check for failures
        payloadResult.failure?.let { return@map it }
        // Because the payload check comes first, the payload failure is the one reported when both
        // results fail.
        engagementResult.failure?.let { return@map it }

        val payload = payloadResult.value
        // Only the first engagement value is used, and an empty list makes engagement null.
        val engagement = engagementResult.values.firstOrNull()

        // This guards against a result that carries neither a value nor a failure, including the
        // case of no engagement values.
        if (payload == null || engagement == null) {
            return@map ActivityItemMapResult.Failure(
                FailureDetails.UnexpectedError(
                    Exception("QuoteCardItemMapper: payloadResult has null failure and null value")
                )
            )
        }

        val base = feedItemBaseMapper.create(
            id = id,
            publishedAt = publishedAt,
            sponsor = sponsor,
            attrs = attrs,
            currentUserTier = currentUser.tier
        )

        // The rules already require quote and attribution name to be non-blank, so orEmpty only
        // satisfies their nullable types.
        val feedItem = FeedItem.DriverQuote(
            base = base,
            attributes = DriverQuoteAttributes(
                quote = payload.quote.orEmpty(),
                likes = engagement.likes,
                liked = engagement.liked,
                attribution = Attribution(name = payload.attribution?.name.orEmpty())
            )
        )

        return@map ActivityItemMapResult.Success(feedItem)
    }

}
