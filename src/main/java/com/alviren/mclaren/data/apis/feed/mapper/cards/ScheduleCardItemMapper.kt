/*
 * Maps a schedule-card activity item from the feed into a domain FeedItem.Schedule. map checks the
 * card payload's title. mapEvents then resolves the item's "events" relationship ids against the
 * included EventResourceDto resources and checks each resource's attributes through
 * validateAttributes. Each valid resource is paired with the payload event of the same id to build
 * a ScheduleEvent, whose live state comes from comparing the current time from timeProvider with
 * the parsed start and end. A payload failure is returned ahead of an events failure, and the
 * shared base fields are built by feedItemBaseMapper only when both succeed.
 */
package com.alviren.mclaren.data.apis.feed.mapper.cards

import com.alviren.maclaren.domain.datetime.TimeProvider
import com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper
import com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper
import com.alviren.mclaren.data.apis.feed.mapper.validation.requiredDate
import com.alviren.mclaren.data.apis.feed.mapper.validation.requiredNotBlank
import com.alviren.mclaren.data.apis.feed.mapper.validation.requiredUrl
import com.alviren.mclaren.data.apis.feed.mapper.validation.required
import com.alviren.mclaren.data.apis.feed.mapper.validation.model.ResourceResult
import com.alviren.mclaren.data.apis.feed.mapper.validation.model.TypedValidationResult
import com.alviren.mclaren.data.apis.feed.model.ActivityItemAttributesDto
import com.alviren.mclaren.data.apis.feed.model.ActivityItemDto
import com.alviren.mclaren.data.apis.feed.model.ActivityItemMapResult
import com.alviren.mclaren.data.apis.feed.model.ActivityKindDto
import com.alviren.mclaren.data.apis.feed.model.cards.ScheduleCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.resources.EventResourceAttributesDto
import com.alviren.mclaren.data.apis.feed.model.resources.EventResourceDto
import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.validation.FailureDetails
import com.alviren.mclaren.data.validation.model.MappingResult
import com.alviren.mclaren.datetime.TimestampParser
import com.alviren.mclaren.domain.feed.model.EventResult
import com.alviren.mclaren.domain.feed.model.EventState
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.ScheduleAttributes
import com.alviren.mclaren.domain.feed.model.ScheduleEvent
import com.alviren.mclaren.domain.feed.model.Sponsor
import com.alviren.mclaren.domain.logger.Logger
import com.alviren.mclaren.domain.user.model.UserProfile
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import org.koin.core.annotation.Single

/**
 * Registered as a Koin single definition, so one instance of this mapper and its injected
 * collaborators is reused.
 */
@Single
internal class ScheduleCardItemMapper(
    private val feedItemBaseMapper: FeedItemBaseMapper,
    private val logger: Logger,
    private val timestampParser: TimestampParser,
    private val timeProvider: TimeProvider,
) : ActivityItemMapper() {
    /**
     * ScheduleCard is the only kind declared here.
     */
    override val kinds: Set<ActivityKindDto> = setOf(ActivityKindDto.ScheduleCard)

    /**
     * Returns the first failure found, payload before events, or a Success wrapping
     * FeedItem.Schedule whose events keep the order of the item's relationship ids.
     */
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
        // Each rule carries a name, a valueProvider that reads the value from the payload and a
        // validator that judges it; only the title is required at card level.
        val payloadRules = arrayOf(requiredNotBlank(ScheduleCardPayloadDto::title))
        val payloadResult: MappingResult<ScheduleCardPayloadDto> =
            if (payload !is ScheduleCardPayloadDto) {
                MappingResult.Failure(
                    FailureDetails.InvalidPayload(
                        expectedType = ScheduleCardPayloadDto::class,
                        actualValue = payload?.toString(),
                    ),
                )
            } else {
                // Names of the rules whose value did not pass validation
                val missingNames =
                    payloadRules.mapNotNull { rule ->
                        if (!rule.validator(rule.valueProvider(payload))) rule.name else null
                    }
                // Every rule is evaluated before deciding, so the failure lists all failing names,
                // joined with ", ", rather than just the first.
                if (missingNames.isEmpty()) {
                    MappingResult.Success(payload)
                } else {
                    MappingResult.Failure(
                        FailureDetails.RequiredPropertyMissing(
                            ScheduleCardPayloadDto::class,
                            missingNames.joinToString(", "),
                        ),
                    )
                }
            }
        // Converts the MappingResult into a TypedValidationResult that holds either the payload
        // value or a ready ActivityItemMapResult.Failure, so the when below can test both sides
        // the same way.
        val payloadValidation =
            when (payloadResult) {
                is MappingResult.Success -> TypedValidationResult(value = payloadResult.item)
                is MappingResult.Failure ->
                    TypedValidationResult(
                        failure = ActivityItemMapResult.Failure(payloadResult.details),
                    )
            }
        // Events are mapped even when the payload check failed; the safe cast then gives null
        // payload events, and mapEvents still runs and may log before the payload failure is
        // returned.
        val eventsValidation =
            mapEvents(
                item = from,
                includedResources = included,
                scheduleEvents = (attrs.payload as? ScheduleCardPayloadDto)?.events,
            )

        // Branch order sets precedence: a payload failure wins over an events failure, and success
        // needs values on both sides.
        when {
            payloadValidation.failure != null -> return payloadValidation.failure
            eventsValidation.failure != null -> return eventsValidation.failure
            payloadValidation.value != null && eventsValidation.value != null -> {
                // The user's tier is passed to the base mapper along with the raw attributes.
                val tier = currentUser.tier
                return ActivityItemMapResult.Success(
                    FeedItem.Schedule(
                        base =
                            feedItemBaseMapper.create(
                                id = id,
                                publishedAt = publishedAt,
                                sponsor = sponsor,
                                attrs = attrs,
                                currentUserTier = tier,
                            ),
                        attributes =
                            ScheduleAttributes(
                                title = payloadValidation.value.title ?: "",
                                events = eventsValidation.value,
                            ),
                    ),
                )
            }

            else ->
                return ActivityItemMapResult.Failure(
                    FailureDetails.UnexpectedError(
                        Exception(
                            "ScheduleCardItemMapper: payloadResult and eventsResult both have null failure/value",
                        ),
                    ),
                )
        }
    }

    /**
     * Applies ten rules to one event resource's attributes and returns either the dto or a failure
     * naming every rule that did not pass.
     */
    private suspend fun validateAttributes(eventResourceAttributesDto: EventResourceAttributesDto?): TypedValidationResult<EventResourceAttributesDto> {
        val dto = eventResourceAttributesDto
        val rules =
            arrayOf(
                requiredNotBlank(EventResourceAttributesDto::title),
                requiredNotBlank(EventResourceAttributesDto::subtitle),
                requiredUrl<EventResourceAttributesDto>("image.url") { it.image?.url },
                requiredNotBlank(EventResourceAttributesDto::slug),
                requiredDate(EventResourceAttributesDto::startDate, timestampParser),
                requiredDate(EventResourceAttributesDto::endDate, timestampParser),
                requiredNotBlank(EventResourceAttributesDto::dates),
                requiredNotBlank(EventResourceAttributesDto::location),
                requiredNotBlank(EventResourceAttributesDto::year),
                required(EventResourceAttributesDto::isSprint),
            )

        val result: MappingResult<EventResourceAttributesDto> =
            if (dto == null) {
                // Only reached with a null dto, so actualValue is always null in this failure.
                MappingResult.Failure(
                    FailureDetails.InvalidPayload(
                        expectedType =
                            EventResourceAttributesDto::class,
                        actualValue = dto?.toString(),
                    ),
                )
            } else {
                // Names of the rules whose value did not pass validation
                val missingNames =
                    rules.mapNotNull { rule ->
                        if (!rule.validator(rule.valueProvider(dto))) rule.name else null
                    }
                // For example, a blank subtitle and a missing slug give a RequiredPropertyMissing
                // failure carrying "subtitle, slug".
                if (missingNames.isEmpty()) {
                    MappingResult.Success(dto)
                } else {
                    MappingResult.Failure(
                        FailureDetails.RequiredPropertyMissing(
                            EventResourceAttributesDto::class,
                            missingNames.joinToString(", "),
                        ),
                    )
                }
            }
        return when (result) {
            is MappingResult.Success -> TypedValidationResult(value = result.item)
            is MappingResult.Failure ->
                TypedValidationResult(
                    failure = ActivityItemMapResult.Failure(result.details),
                )
        }
    }

    /**
     * Resolves relationship ids to event resources, builds one ScheduleEvent per resource that has
     * a valid payload counterpart, and fails only when no ids exist or nothing could be mapped.
     */
    private suspend fun mapEvents(
        item: ActivityItemDto,
        includedResources: List<Resource>?,
        scheduleEvents: List<ScheduleCardPayloadDto.ScheduleEventDto>?,
    ): ResourceResult<ImmutableList<ScheduleEvent>> {
        // Ids come from the item's "events" relationship, and their order decides the order of the
        // resulting events.
        val eventIds: List<String> = item.getRelationshipIds("events")
        val eventResourceDtos: List<EventResourceDto> =
            if (eventIds.isEmpty()) {
                // This return leaves mapEvents directly from inside the if expression, so an item
                // with no event ids never looks at the included resources.
                return ResourceResult(
                    failure =
                        ActivityItemMapResult.Failure(
                            FailureDetails.MissingResource(
                                resourceType = "EventId",
                                resourceId = "none found",
                            ),
                        ),
                )
            } else {
                // Only EventResourceDto entries count; associateBy keeps the last resource for a
                // repeated id, and ids with no matching resource are silently dropped here.
                val resources = includedResources.orEmpty().filterIsInstance<EventResourceDto>()
                val resourceResultById = resources.associateBy(EventResourceDto::id)
                eventIds.mapNotNull { resourceResultById[it] }
            }

        val eventsMap: List<ScheduleEvent> =
            eventResourceDtos.mapNotNull { dto ->
                val id: String = dto.id ?: return@mapNotNull null
                val attributes: EventResourceAttributesDto = dto.attributes ?: return@mapNotNull null
                val attrsValidation = validateAttributes(attributes)
                // The payload event is matched by id, first match wins, and supplies the results
                // and link that the resource lacks.
                val draftEvent: ScheduleCardPayloadDto.ScheduleEventDto? = scheduleEvents?.find { it.id == id }
                // A resource is dropped, with a debug log of the validation result, when its
                // attributes fail or the payload has no event with its id.
                if (attrsValidation.failure != null || draftEvent == null) {
                    logger.d("Failed to validate event resource: $attrsValidation")
                    return@mapNotNull null
                }
                val startTs = timestampParser.parse(attributes.startDate ?: "")
                val endTs = timestampParser.parse(attributes.endDate ?: "")
                // The clock is read once per event, so events in one card can be judged against
                // slightly different instants.
                val currentTs = timeProvider.currentEpochMillis()
                ScheduleEvent(
                    id = id,
                    slug = attributes.slug ?: "",
                    title = attributes.title ?: "",
                    subtitle = attributes.subtitle ?: "",
                    dates = attributes.dates ?: "",
                    location = attributes.location ?: "",
                    year = attributes.year ?: "",
                    imageUrl = attributes.image?.url ?: "",
                    imageAlt = attributes.image?.alt ?: "",
                    results =
                        draftEvent.results
                            ?.mapNotNull { result ->
                                val resultName = result.name
                                // Results missing a name or position are dropped, and a null
                                // results list becomes an empty list.
                                val resultPosition = result.position
                                if (resultName != null && resultPosition != null) {
                                    EventResult(
                                        name = resultName,
                                        position = resultPosition,
                                    )
                                } else {
                                    null
                                }
                            }.orEmpty()
                            .toImmutableList(),
                    isSprint = attributes.isSprint ?: false,
                    linkUrl = draftEvent.link?.url,
                    // Before the start the event is upcoming, after the end it is over, otherwise live
                    state =
                        when {
                            // Both bounds are inclusive for LIVE: with start 1000 and end 2000, a
                            // current time of 999 is PRERACE, 1000 through 2000 is LIVE and 2001
                            // is FINISHED.
                            currentTs < startTs -> EventState.PRERACE
                            currentTs > endTs -> EventState.FINISHED
                            else -> EventState.LIVE
                        },
                )
            }

        // Turns the mapped events into an immutable list, the form returned in ResourceResult.
        val finalList = eventsMap.toImmutableList()

        // Only the first matching branch runs, so at most one kind of missing-resource log is
        // written per item.
        return when {
            // Having ids but mapping none of them is the only failure from this point on.
            finalList.isEmpty() -> {
                ResourceResult(
                    failure =
                        ActivityItemMapResult.Failure(
                            FailureDetails.MissingResource(
                                resourceType = "Schedule Event Resources",
                                resourceId = "none mapped",
                            ),
                        ),
                )
            }

            // Partial mapping still succeeds: ids [a, b, c] with only a and c mapped logs b and
            // returns two events; repeated ids in the relationship also cause a mismatch here.
            finalList.size != eventIds.size -> {
                val idsWithResource = finalList.map { it.id }
                logMissingResources(
                    id = item.id ?: "",
                    type = item.attributes?.kind,
                    ids = eventIds - idsWithResource.toSet(),
                )
                ResourceResult(value = finalList)
            }

            // Checked only when every id mapped; a null payload event list makes the comparison
            // true and logs all ids, while a payload with extra events can log an empty list.
            scheduleEvents?.size != eventIds.size -> {
                val idsWithPayload = scheduleEvents?.mapNotNull { it.id }.orEmpty()
                logMissingResources(
                    id = item.id ?: "",
                    type = item.attributes?.kind,
                    ids = eventIds - idsWithPayload.toSet(),
                )
                ResourceResult(value = finalList)
            }

            else -> {
                ResourceResult(value = finalList)
            }
        }
    }

    /**
     * Writes a debug message naming the item kind, the item id and the comma-joined ids that
     * lacked a resource or payload entry.
     */
    private fun logMissingResources(
        id: String,
        type: ActivityKindDto?,
        ids: List<String>,
    ) = logger.d(
        "Mapper ${ScheduleCardItemMapper::class.simpleName ?: "UnknownMapper"} failure for kind='$type', " +
            "id='$id': Missing resource: [ScheduleEvents] for id='${ids.joinToString(", ")}'",
    )
}
