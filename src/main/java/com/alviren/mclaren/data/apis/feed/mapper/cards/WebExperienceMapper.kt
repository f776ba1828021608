/*
 * Turns quiz-card and poll-card feed activities into domain feed items. `map` builds the shared
 * `FeedItemBase` and then hands off to one handler per kind, chosen by `attrs.kind`. Each handler
 * checks that the payload has the expected DTO type and that its project and event ids pass
 * `requiredNotBlank`. On success it asks `preloadFlow` to preload the web experience, then wraps
 * the two ids in a `FeedItem.Quiz` or `FeedItem.Poll`. Any type or validation problem comes back
 * as an `ActivityItemMapResult.Failure`, and no preload is sent in that case.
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
import com.alviren.mclaren.data.apis.feed.model.cards.PollCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.cards.QuizCardPayloadDto
import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.toolkit.preload.WebExperiencePreloadRequestSender
import com.alviren.mclaren.data.validation.FailureDetails
import com.alviren.mclaren.data.validation.model.MappingResult
import com.alviren.mclaren.domain.common.model.WebExperienceItem
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.FeedItemBase
import com.alviren.mclaren.domain.feed.model.Sponsor
import com.alviren.mclaren.domain.feed.model.WebExperienceAttributes
import com.alviren.mclaren.domain.user.model.UserProfile
import com.alviren.mclaren.domain.web_experience.PreloadWebExperienceEvent
import org.koin.core.annotation.Single

/**
 * Koin keeps one instance of this mapper, so the base mapper and preload sender are injected once
 * and shared by every item mapped.
 */
@Single
class WebExperienceMapper(
    private val feedItemBaseMapper: FeedItemBaseMapper,
    private val preloadFlow: WebExperiencePreloadRequestSender
) : ActivityItemMapper() {

    /**
     * These two kinds match the branches of the `when` in `map`; any other kind that reaches this
     * mapper ends in the `else` failure.
     */
    override val kinds: Set<ActivityKindDto> = setOf(ActivityKindDto.QuizCard, ActivityKindDto.PollCard)

    override suspend fun map(
        id: String,
        publishedAt: String,
        sponsor: Sponsor?,
        attrs: ActivityItemAttributesDto,
        from: ActivityItemDto,
        included: List<Resource>?,
        currentUser: UserProfile
    ): ActivityItemMapResult {
        // The base is built before the kind is checked, so `feedItemBaseMapper` still runs when
        // the kind is unsupported and the result is a failure.
        val base = feedItemBaseMapper.create(id, publishedAt, sponsor, attrs, currentUser.tier)

        val kind = attrs.kind
        val payload = attrs.payload

        // The `else` branch returns a failure whose message carries both the kind and the
        // payload's text, and no preload is attempted.
        return when (kind) {
            ActivityKindDto.QuizCard -> handleQuizPayload(payload, base)
            ActivityKindDto.PollCard -> handlePollPayload(payload, base)
            else -> ActivityItemMapResult.Failure(
                FailureDetails.UnexpectedError(Exception("Unexpected payload for $kind, $payload"))
            )
        }
    }

    /**
     * Validates a quiz payload, sends the preload request and builds the quiz item;
     * `handlePollPayload` follows the same steps.
     */
    private suspend fun handleQuizPayload(payload: Any?, base: FeedItemBase): ActivityItemMapResult {
        val validationRules = arrayOf(
            requiredNotBlank(QuizCardPayloadDto::evratoProjectId),
            requiredNotBlank(QuizCardPayloadDto::evratoEventId)
        )

        // Collects the names of all properties whose validator rejects their value
        val mappingResult = if (payload !is QuizCardPayloadDto) {
            // A null payload or one of another class ends up here; the payload's `toString()` is
            // kept for diagnostics, and it is null when the payload itself is null.
            MappingResult.Failure(FailureDetails.InvalidPayload(QuizCardPayloadDto::class, payload?.toString()))
        } else {
            // Rules run in array order, so if both ids fail, the project-id rule name comes first
            // in the comma-joined list, followed by the event-id name.
            val missingProperties = validationRules.mapNotNull { rule ->
                if (!rule.validator(rule.valueProvider(payload))) rule.name else null
            }
            if (missingProperties.isEmpty()) {
                MappingResult.Success(payload)
            } else {
                MappingResult.Failure(
                    FailureDetails.RequiredPropertyMissing(QuizCardPayloadDto::class, missingProperties.joinToString(", "))
                )
            }
        }

        // Exactly one side is set here: the payload on success, or the failure already wrapped as
        // an `ActivityItemMapResult` on failure.
        val payloadResult: TypedValidationResult<QuizCardPayloadDto> = when (mappingResult) {
            is MappingResult.Success -> TypedValidationResult(mappingResult.item, null)
            is MappingResult.Failure -> TypedValidationResult(null, ActivityItemMapResult.Failure(mappingResult.details))
        }

        payloadResult.failure?.let { return it }
        // The `when` above never produces both sides null, so this branch is only a guard for the
        // nullable `value`.
        val validPayload = payloadResult.value
            ?: return ActivityItemMapResult.Failure(
                FailureDetails.UnexpectedError(Exception("QuizCardItemMapper: payloadResult has null failure and null value"))
            )

        val eventId = validPayload.evratoEventId
        val projectId = validPayload.evratoProjectId

        // The handler suspends until the preload request is handed to the sender, and only then
        // returns the success.
        preload(eventId, projectId)

        // `WebExperienceItem` takes the project id first and the event id second, which is the
        // reverse of the order `preload` receives them in.
        return ActivityItemMapResult.Success(
            FeedItem.Quiz(
                base,
                WebExperienceAttributes(
                    WebExperienceItem(
                        projectId ?: "",
                        eventId ?: ""
                    )
                )
            )
        )
    }

    /**
     * Same flow as the quiz handler, but it checks against `PollCardPayloadDto` and builds
     * `FeedItem.Poll`.
     */
    private suspend fun handlePollPayload(payload: Any?, base: FeedItemBase): ActivityItemMapResult {
        val validationRules = arrayOf(
            requiredNotBlank(PollCardPayloadDto::evratoProjectId),
            requiredNotBlank(PollCardPayloadDto::evratoEventId)
        )

        // Collects the names of all properties whose validator rejects their value
        val mappingResult = if (payload !is PollCardPayloadDto) {
            // Wrong-type or null payloads fail here with the poll DTO class named in the details.
            MappingResult.Failure(FailureDetails.InvalidPayload(PollCardPayloadDto::class, payload?.toString()))
        } else {
            // Names of the failing rules are collected in declaration order, with the project id
            // first.
            val missingProperties = validationRules.mapNotNull { rule ->
                if (!rule.validator(rule.valueProvider(payload))) rule.name else null
            }
            if (missingProperties.isEmpty()) {
                MappingResult.Success(payload)
            } else {
                MappingResult.Failure(
                    FailureDetails.RequiredPropertyMissing(PollCardPayloadDto::class, missingProperties.joinToString(", "))
                )
            }
        }

        val payloadResult: TypedValidationResult<PollCardPayloadDto> = when (mappingResult) {
            is MappingResult.Success -> TypedValidationResult(mappingResult.item, null)
            is MappingResult.Failure -> TypedValidationResult(null, ActivityItemMapResult.Failure(mappingResult.details))
        }

        // A validation failure returns at once, so no preload is sent for a rejected poll.
        payloadResult.failure?.let { return it }
        val validPayload = payloadResult.value
            ?: return ActivityItemMapResult.Failure(
                FailureDetails.UnexpectedError(Exception("PollCardItemMapper: payloadResult has null failure and null value"))
            )

        val eventId = validPayload.evratoEventId
        val projectId = validPayload.evratoProjectId

        // The ids reaching this call have already passed the poll rules above.
        preload(eventId, projectId)

        return ActivityItemMapResult.Success(
            FeedItem.Poll(
                base,
                WebExperienceAttributes(
                    WebExperienceItem(
                        projectId ?: "",
                        eventId ?: ""
                    )
                )
            )
        )
    }

    /**
     * Skips the preload when either id is null or empty; `isNullOrEmpty` does not reject
     * whitespace-only ids, so those get through this check.
     */
    private suspend fun preload(eventId: String?, projectId: String?) {
        if (eventId.isNullOrEmpty() || projectId.isNullOrEmpty()) return
        // The event is built with the event id first, then the project id.
        preloadFlow.preload(PreloadWebExperienceEvent(eventId, projectId))
    }
}
