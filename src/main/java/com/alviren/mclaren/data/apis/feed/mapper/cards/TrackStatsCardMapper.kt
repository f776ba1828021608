/*
 * Turns a feed activity item of the track stats card kind into a TrackStats feed item, or into a
 * failure result. map first validates the payload through fetchPayloadResult and returns any
 * failure from it unchanged. Only then does it build the shared base fields with the injected base
 * mapper and copy the title and three counts into the domain attributes. Validation checks the
 * payload's concrete type first, then runs every required rule and collects each failing rule's
 * name, so one failure reports all missing fields together.
 */
package com.alviren.mclaren.data.apis.feed.mapper.cards

import com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper
import com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper
import com.alviren.mclaren.data.apis.feed.mapper.validation.model.TypedValidationResult
import com.alviren.mclaren.data.apis.feed.mapper.validation.required
import com.alviren.mclaren.data.apis.feed.mapper.validation.requiredNotBlank
import com.alviren.mclaren.data.apis.feed.model.ActivityItemAttributesDto
import com.alviren.mclaren.data.apis.feed.model.ActivityItemDto
import com.alviren.mclaren.data.apis.feed.model.ActivityItemMapResult
import com.alviren.mclaren.data.apis.feed.model.ActivityKindDto
import com.alviren.mclaren.data.apis.feed.model.cards.TrackStatsCardPayloadDto
import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.validation.FailureDetails
import com.alviren.mclaren.data.validation.model.MappingResult
import com.alviren.mclaren.domain.common.model.Statistic
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.Sponsor
import com.alviren.mclaren.domain.feed.model.TrackStatsAttributes
import com.alviren.mclaren.domain.user.model.UserProfile
import org.koin.core.annotation.Factory

@Factory
internal class TrackStatsCardMapper(
    private val feedItemBaseMapper: FeedItemBaseMapper
) : ActivityItemMapper() {

    /**
     * The single activity kind this mapper declares it handles.
     */
    override val kinds: Set<ActivityKindDto> = setOf(ActivityKindDto.TrackStatsCard)

    override suspend fun map(
        id: String,
        publishedAt: String,
        sponsor: Sponsor?,
        attrs: ActivityItemAttributesDto,
        from: ActivityItemDto,
        included: List<Resource>?,
        currentUser: UserProfile,
    ): ActivityItemMapResult {

        val payloadResult = attrs.fetchPayloadResult()
        // A wrong payload type or missing fields stop mapping here, before the base item is built.
        payloadResult.failure?.let { return it }
        // fetchPayloadResult sets exactly one of value and failure in both of its branches, so
        // this failure is only a fallback for a result carrying neither.
        val payload = payloadResult.value ?: return ActivityItemMapResult.Failure(
            FailureDetails.UnexpectedError(Exception("TrackStatsCardMapper: payloadResult has null failure and null value"))
        )

        val base = feedItemBaseMapper.create(
            id, publishedAt, sponsor,
            attrs, currentUser.tier
        )
        // These null fallbacks run only after the required rules have passed for title, wins,
        // poles and podiums.
        val trackTitle = payload.title ?: ""
        val wins = payload.wins?.let { Statistic.Wins(it.toInt()) }
        val poles = payload.poles?.let { Statistic.Poles(it.toInt()) }
        val podiums = payload.podiums?.let { Statistic.Podiums(it.toInt()) }

        return ActivityItemMapResult.Success(
            FeedItem.TrackStats(
                base = base,
                attributes = TrackStatsAttributes(trackTitle, podiums, poles, wins)
            )
        )
    }


    private suspend fun ActivityItemAttributesDto.fetchPayloadResult(): TypedValidationResult<TrackStatsCardPayloadDto> {
        // The local val gives the is-check a stable value, so payload can be smart cast to
        // TrackStatsCardPayloadDto below.
        val payload = payload
        // The order of these rules is the order of the names joined into the failure text, so
        // missing title and wins yields those two names in that order, comma separated.
        val rules = arrayOf(
            requiredNotBlank(TrackStatsCardPayloadDto::title),
            required(TrackStatsCardPayloadDto::poles),
            required(TrackStatsCardPayloadDto::podiums),
            required(TrackStatsCardPayloadDto::wins),
        )
        // A null payload or one of another type fails as InvalidPayload, with its toString text,
        // or null when the payload is null.
        val result = if (payload !is TrackStatsCardPayloadDto) {
            MappingResult.Failure(FailureDetails.InvalidPayload(TrackStatsCardPayloadDto::class, payload?.toString()))
        } else {
            // Names of all rules whose value failed validation
            val missing = rules.mapNotNull { rule ->
                if (!rule.validator(rule.valueProvider(payload))) rule.name else null
            }
            if (missing.isEmpty()) {
                MappingResult.Success(payload)
            } else {
                MappingResult.Failure(
                    FailureDetails.RequiredPropertyMissing(TrackStatsCardPayloadDto::class, missing.joinToString(", "))
                )
            }
        }
        // Converts MappingResult into the typed pair map expects: success carries the payload with
        // no failure, and failure wraps the details in an ActivityItemMapResult.Failure.
        return when (result) {
            is MappingResult.Success -> TypedValidationResult(result.item, null)
            is MappingResult.Failure -> TypedValidationResult(null, ActivityItemMapResult.Failure(result.details))
        }
    }
}
