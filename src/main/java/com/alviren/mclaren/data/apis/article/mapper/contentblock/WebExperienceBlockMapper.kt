/*
 * Converts poll and quiz content blocks from an article payload into domain blocks, requiring both
 * the project id and the event id to be non-blank. map picks the payload method from the block's
 * subtype. That method runs the validation rules and returns a failure listing the names of the
 * rules that failed. Otherwise it sends a preload request for the web experience and builds the
 * domain block. Each successful map call therefore also preloads, while each invalid block returns
 * before any preload is sent.
 */
package com.alviren.mclaren.data.apis.article.mapper.contentblock

import com.alviren.mclaren.data.apis.article.model.ContentBlockDto
import com.alviren.mclaren.data.apis.article.model.ContentTypeDto
import com.alviren.mclaren.data.toolkit.preload.WebExperiencePreloadRequestSender
import com.alviren.mclaren.data.validation.FailureDetails
import com.alviren.mclaren.data.validation.model.MappingResult
import com.alviren.mclaren.data.validation.model.ValidationRule
import com.alviren.mclaren.domain.articles.model.PollBlock
import com.alviren.mclaren.domain.articles.model.QuizBlock
import com.alviren.mclaren.domain.common.model.WebExperienceItem
import com.alviren.mclaren.domain.common.model.content.ContentBlock
import com.alviren.mclaren.domain.web_experience.PreloadWebExperienceEvent
import org.koin.core.annotation.Single

/**
 * Koin registers this mapper as a single instance, so every map call shares the one preload sender
 * it holds.
 */
@Single
class WebExperienceBlockMapper(
    private val preloadFlow: WebExperiencePreloadRequestSender,
) : ContentBlockMapper {
    /**
     * map checks the DTO's subtype rather than this set; the set also appears in map's error
     * message for other subtypes.
     */
    override val contentTypes: Set<ContentTypeDto> = setOf(
        ContentTypeDto.Poll,
        ContentTypeDto.Quiz,
    )

    private suspend fun mapPollPayload(poll: ContentBlockDto.Poll?): MappingResult<PollBlock> {
        // Rule names come from the property names. Renaming a property changes the failure text,
        // e.g. "evratoProjectId, evratoEventId" when both are blank.
        val rules = arrayOf(
            ValidationRule(
                ContentBlockDto.Poll::evratoProjectId.name,
                { entity: ContentBlockDto.Poll -> ContentBlockDto.Poll::evratoProjectId.get(entity) },
                { value: Any? -> (value as? String)?.isNotBlank() == true },
            ),
            ValidationRule(
                ContentBlockDto.Poll::evratoEventId.name,
                { entity: ContentBlockDto.Poll -> ContentBlockDto.Poll::evratoEventId.get(entity) },
                { value: Any? -> (value as? String)?.isNotBlank() == true },
            ),
        )
        val result: MappingResult<ContentBlockDto.Poll> = if (poll == null) {
            MappingResult.Failure(FailureDetails.InvalidPayload(ContentBlockDto.Poll::class, poll?.toString()))
        } else {
            // Names of the rules whose values failed validation
            val missing = rules.mapNotNull { rule ->
                if (!rule.validator(rule.valueProvider(poll))) rule.name else null
            }
            // An empty list means every rule passed. For example, a project id of only spaces
            // fails isNotBlank, so missing is ["evratoProjectId"] and the failure text names only
            // that property.
            if (missing.isEmpty()) {
                MappingResult.Success(poll)
            } else {
                MappingResult.Failure(
                    FailureDetails.RequiredPropertyMissing(ContentBlockDto.Poll::class, missing.joinToString(", ")),
                )
            }
        }
        // A failure is returned as is, so an invalid block never triggers a preload; a success
        // unwraps the validated DTO for the steps below.
        val mapped = when (result) {
            is MappingResult.Failure -> return result
            is MappingResult.Success -> result.item
        }
        // The preload is awaited before the domain block is built, so a slow send delays this
        // mapping and an exception from the sender ends it without a result.
        preload(
            eventId = mapped.evratoEventId,
            projectId = mapped.evratoProjectId,
        )
        // Validation has already rejected null ids, so the empty-string fallbacks only satisfy the
        // nullable property types.
        return MappingResult.Success(
            PollBlock(
                mapped.id,
                WebExperienceItem(mapped.evratoProjectId ?: "", mapped.evratoEventId ?: ""),
            ),
        )
    }

    /**
     * Follows the same steps as mapPollPayload for quiz blocks. Its rule names come from the Quiz
     * property names, so the failure text reads "evratoEventId" when only the event id is blank.
     */
    private suspend fun mapQuizPayload(quiz: ContentBlockDto.Quiz?): MappingResult<QuizBlock> {
        val rules = arrayOf(
            ValidationRule(
                ContentBlockDto.Quiz::evratoProjectId.name,
                { entity: ContentBlockDto.Quiz -> ContentBlockDto.Quiz::evratoProjectId.get(entity) },
                { value: Any? -> (value as? String)?.isNotBlank() == true },
            ),
            ValidationRule(
                ContentBlockDto.Quiz::evratoEventId.name,
                { entity: ContentBlockDto.Quiz -> ContentBlockDto.Quiz::evratoEventId.get(entity) },
                { value: Any? -> (value as? String)?.isNotBlank() == true },
            ),
        )
        val result: MappingResult<ContentBlockDto.Quiz> = if (quiz == null) {
            MappingResult.Failure(FailureDetails.InvalidPayload(ContentBlockDto.Quiz::class, quiz?.toString()))
        } else {
            // Names of the rules whose values failed validation
            val missing = rules.mapNotNull { rule ->
                if (!rule.validator(rule.valueProvider(quiz))) rule.name else null
            }
            if (missing.isEmpty()) {
                MappingResult.Success(quiz)
            } else {
                MappingResult.Failure(
                    FailureDetails.RequiredPropertyMissing(ContentBlockDto.Quiz::class, missing.joinToString(", ")),
                )
            }
        }
        val mapped = when (result) {
            is MappingResult.Failure -> return result
            is MappingResult.Success -> result.item
        }
        preload(
            eventId = mapped.evratoEventId,
            projectId = mapped.evratoProjectId,
        )
        return MappingResult.Success(
            QuizBlock(
                mapped.id,
                WebExperienceItem(mapped.evratoProjectId ?: "", mapped.evratoEventId ?: ""),
            ),
        )
    }

    /**
     * This method tests for null or empty, not blank, but both callers reach it only after the
     * blank checks have passed.
     */
    private suspend fun preload(
        eventId: String?,
        projectId: String?,
    ) {
        if (!eventId.isNullOrEmpty() && !projectId.isNullOrEmpty()) {
            val event = PreloadWebExperienceEvent(eventId, projectId)
            preloadFlow.preload(event)
        }
    }

    /**
     * Smart casts route each DTO to its payload method. Any other subtype yields an
     * UnexpectedError failure whose message contains the handled types and the DTO's own content
     * type.
     */
    override suspend fun map(dto: ContentBlockDto): MappingResult<out ContentBlock> {
        return when (dto) {
            is ContentBlockDto.Poll -> mapPollPayload(dto)
            is ContentBlockDto.Quiz -> mapQuizPayload(dto)
            else -> MappingResult.Failure(
                FailureDetails.UnexpectedError(
                    exception = Exception("Unexpected payload for $contentTypes, ${dto.contentType}"),
                ),
            )
        }
    }
}
