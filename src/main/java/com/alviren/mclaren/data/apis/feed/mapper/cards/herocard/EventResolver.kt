/*
 * Turns the event linked to a feed activity into a domain ScheduleEvent. resolve reads the event
 * id from the activity's relationships, finds the matching event resource among the included
 * resources, and then validates its attributes. A missing link, a missing resource, missing
 * attributes or any failed rule yields null instead of an error. Validation checks every rule and
 * collects all the failing names. resolve then discards those failure details and only checks
 * whether a value came back.
 */
package com.alviren.mclaren.data.apis.feed.mapper.cards.herocard

import com.alviren.mclaren.data.apis.feed.mapper.validation.required
import com.alviren.mclaren.data.apis.feed.mapper.validation.requiredNotBlank
import com.alviren.mclaren.data.apis.feed.mapper.validation.requiredUrl
import com.alviren.mclaren.data.apis.feed.mapper.validation.model.TypedValidationResult
import com.alviren.mclaren.data.apis.feed.model.ActivityItemDto
import com.alviren.mclaren.data.apis.feed.model.ActivityItemMapResult
import com.alviren.mclaren.data.apis.feed.model.resources.EventResourceAttributesDto
import com.alviren.mclaren.data.apis.feed.model.resources.EventResourceDto
import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.validation.FailureDetails
import com.alviren.mclaren.data.validation.model.MappingResult
import com.alviren.mclaren.data.validation.model.ValidationRule
import com.alviren.mclaren.domain.feed.model.EventResult
import com.alviren.mclaren.domain.feed.model.EventState
import com.alviren.mclaren.domain.feed.model.ScheduleEvent
import kotlinx.collections.immutable.persistentListOf
import org.koin.core.annotation.Single

@Single
class EventResolver {
    /**
     * Returns null whenever the activity, its relationship, the included list or the matching
     * resource is absent.
     */
    suspend fun resolve(
        activity: ActivityItemDto?,
        included: List<Resource>?,
    ): ScheduleEvent? {
        val eventId = activity?.relationships
            ?.get(EVENT_RELATIONSHIP)
            ?.data
            ?.id
        // Only event resources are searched, and the first one with the same id wins, so a
        // duplicate id resolves to the earliest entry in the list.
        val eventResource = if (eventId != null && included != null) {
            included
                .filterIsInstance<EventResourceDto>()
                .firstOrNull { it.id == eventId }
        } else {
            // Taking this branch, or finding no match, leaves the value null, so the elvis returns
            // null from resolve.
            null
        } ?: return null
        val attributes = eventResource.attributes
            ?: return null

        if (validateAttributes(attributes).value == null) return null

        // Every resolved event gets an empty results list, a null next-to-last argument and the
        // FINISHED state. The orEmpty fallbacks only take effect for fields the rules do not
        // check, such as the id, slug and image alt.
        return ScheduleEvent(
            eventResource.id.orEmpty(),
            eventResource.attributes?.slug.orEmpty(),
            eventResource.attributes?.title.orEmpty(),
            eventResource.attributes?.subtitle.orEmpty(),
            eventResource.attributes?.dates.orEmpty(),
            eventResource.attributes?.location.orEmpty(),
            eventResource.attributes?.year.orEmpty(),
            eventResource.attributes?.image?.url.orEmpty(),
            eventResource.attributes?.image?.alt.orEmpty(),
            persistentListOf<EventResult>(),
            eventResource.attributes?.isSprint ?: false,
            null,
            EventState.FINISHED,
        )
    }

    private suspend fun validateAttributes(
        attributes: EventResourceAttributesDto?,
    ): TypedValidationResult<EventResourceAttributesDto> {
        // The rules are rebuilt on every call, and their order sets the order of the names in the
        // failure message.
        val rules = listOf(
            requiredNotBlank(EventResourceAttributesDto::title),
            requiredNotBlank(EventResourceAttributesDto::subtitle),
            requiredUrl<EventResourceAttributesDto>("image.url") { it.image?.url },
            requiredNotBlank(EventResourceAttributesDto::dates),
            requiredNotBlank(EventResourceAttributesDto::startDate),
            requiredNotBlank(EventResourceAttributesDto::endDate),
            requiredNotBlank(EventResourceAttributesDto::location),
            requiredNotBlank(EventResourceAttributesDto::year),
            requiredNotBlank(EventResourceAttributesDto::timezone),
            required(EventResourceAttributesDto::isSprint),
        )

        // A null input becomes InvalidPayload rather than a missing-property failure, though
        // resolve has already returned before it could pass null.
        val result: MappingResult<EventResourceAttributesDto> = if (attributes == null) {
            MappingResult.Failure(
                FailureDetails.InvalidPayload(EventResourceAttributesDto::class, null),
            )
        } else {
            // No rule short-circuits, so a blank title and a blank timezone together give both
            // rule names joined as "a, b".
            val missing = rules.mapNotNull { it.failedName(attributes) }
            if (missing.isEmpty()) {
                MappingResult.Success(attributes)
            } else {
                MappingResult.Failure(
                    FailureDetails.RequiredPropertyMissing(
                        EventResourceAttributesDto::class,
                        missing.joinToString(", "),
                    ),
                )
            }
        }

        // Exactly one of the value and the failure is set in the returned result.
        return when (result) {
            is MappingResult.Success -> TypedValidationResult(result.item, null)
            is MappingResult.Failure -> TypedValidationResult(null, ActivityItemMapResult.Failure(result.details))
        }
    }

    // Name of the rule when its value does not pass the validator, otherwise null
    private suspend fun <T> ValidationRule<T>.failedName(item: T): String? =
        if (validator(valueProvider(item))) null else name

    private companion object {
        /**
         * Key looked up in the activity's relationships map to find the linked event.
         */
        const val EVENT_RELATIONSHIP = "event"
    }
}
