/*
 * Turns a race-weekend-sessions feed activity into a FeedItem.RaceWeekendSessions by checking the
 * payload, resolving the activity's "event" relationship against the included resources and
 * mapping that event's related sessions. map runs fetchPayloadResult, the event lookup and
 * sessionMapper, then checks their failures in a fixed order (payload, event, sessions) and
 * returns the first one found. Only when all three yield values does buildRaceWeekendItem join the
 * FeedItemBaseMapper base with the payload title and a RaceWeekend. Session times come from
 * SessionTimesMapper, using the event's track time zone.
 */
package com.alviren.mclaren.data.apis.feed.mapper.cards

import com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper
import com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper
import com.alviren.mclaren.data.apis.feed.mapper.validation.requiredNotBlank
import com.alviren.mclaren.data.apis.feed.mapper.validation.model.ResourceResult
import com.alviren.mclaren.data.apis.feed.mapper.validation.model.TypedValidationResult
import com.alviren.mclaren.data.apis.feed.model.ActivityItemAttributesDto
import com.alviren.mclaren.data.apis.feed.model.ActivityItemDto
import com.alviren.mclaren.data.apis.feed.model.ActivityItemMapResult
import com.alviren.mclaren.data.apis.feed.model.ActivityKindDto
import com.alviren.mclaren.data.apis.feed.model.cards.RaceWeekendSessionsCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.resources.EventResourceDto
import com.alviren.mclaren.data.apis.feed.model.resources.SessionResourceDto
import com.alviren.mclaren.data.common.mapper.SessionTimesMapper
import com.alviren.mclaren.data.common.mapper.toDomain
import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.validation.FailureDetails
import com.alviren.mclaren.data.validation.model.MappingResult
import com.alviren.mclaren.domain.common.model.session.RaceWeekend
import com.alviren.mclaren.domain.common.model.session.Session
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.RaceWeekendSessionsAttributes
import com.alviren.mclaren.domain.feed.model.Sponsor
import com.alviren.mclaren.domain.user.model.UserProfile
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import org.koin.core.annotation.Single

/**
 * Koin keeps a single instance; its only fields are the two injected read-only mappers, so calls
 * share no per-item state.
 */
@Single
class RaceWeekendSessionsCardItemMapper(
    val feedItemBaseMapper: FeedItemBaseMapper,
    val sessionTimesMapper: SessionTimesMapper,
) : ActivityItemMapper() {

    /**
     * This mapper claims only the RaceWeekendSessionsCard kind.
     */
    override val kinds: Set<ActivityKindDto> =
        setOf(ActivityKindDto.RaceWeekendSessionsCard)

    /**
     * Always returns Success. The base item gets the current user's tier, and a null payload title
     * becomes an empty string. On the path from map, the title has already passed the not-blank
     * rule.
     */
    suspend fun buildRaceWeekendItem(
        id: String,
        publishedAt: String,
        sponsor: Sponsor?,
        dto: ActivityItemAttributesDto,
        user: UserProfile,
        payload: RaceWeekendSessionsCardPayloadDto,
        raceWeekend: RaceWeekend,
    ): ActivityItemMapResult {

        val base = feedItemBaseMapper.create(
            id = id,
            publishedAt = publishedAt,
            sponsor = sponsor,
            attrs = dto,
            currentUserTier = user.tier
        )

        val item = FeedItem.RaceWeekendSessions(
            base = base,
            attributes = RaceWeekendSessionsAttributes(
                title = payload.title ?: "",
                raceWeekend = raceWeekend
            )
        )

        return ActivityItemMapResult.Success(item)
    }

    /**
     * Packs the payload check into a TypedValidationResult that holds either the typed payload as
     * value or an ActivityItemMapResult.Failure, never both.
     */
    suspend fun fetchPayloadResult(from: ActivityItemAttributesDto): TypedValidationResult<RaceWeekendSessionsCardPayloadDto> {
        val payload = from.payload

        val rules = arrayOf(
            requiredNotBlank(RaceWeekendSessionsCardPayloadDto::title),
        )

        // Payload must be of the expected type and pass every rule; failed rule names are collected
        val dtoResult: MappingResult<RaceWeekendSessionsCardPayloadDto> =
            if (payload !is RaceWeekendSessionsCardPayloadDto) {
                // Also taken when the payload is null, because a null is not an instance of the
                // expected type; the failure records the payload's toString or null.
                MappingResult.Failure(
                    FailureDetails.InvalidPayload(
                        RaceWeekendSessionsCardPayloadDto::class,
                        payload?.toString()
                    )
                )
            } else {
                val missing = mutableListOf<String>()
                // Every rule runs, even after one fails, so a single failure lists all broken
                // properties; with a blank title, missing holds that rule's name, and several
                // names are joined with ", ".
                for (rule in rules) {
                    val value = rule.valueProvider(payload)
                    if (!rule.validator(value)) {
                        missing.add(rule.name)
                    }
                }
                if (missing.isEmpty()) {
                    MappingResult.Success(payload)
                } else {
                    MappingResult.Failure(
                        FailureDetails.RequiredPropertyMissing(
                            RaceWeekendSessionsCardPayloadDto::class,
                            missing.joinToString(", ")
                        )
                    )
                }
            }
        // Converts the MappingResult into the value-or-failure shape that map checks in step 4.
        return when (dtoResult) {
            is MappingResult.Success -> {
                TypedValidationResult(value = dtoResult.item, failure = null)
            }

            is MappingResult.Failure -> TypedValidationResult(
                value = null,
                failure = ActivityItemMapResult.Failure(dtoResult.details)
            )
        }
    }

    override suspend fun map(
        id: String,
        publishedAt: String,
        sponsor: Sponsor?,
        attrs: ActivityItemAttributesDto,
        from: ActivityItemDto,
        included: List<Resource>?,
        currentUser: UserProfile,
    ): ActivityItemMapResult {

        // A payload failure is held back until step 4, so the event lookup and session mapping
        // still run even for a bad payload.
        val payloadResult = fetchPayloadResult(attrs)

        // 1 Get event ID from relationships
        val eventId = from.getRelationshipId("event")

        // 2 Get event resource
        val eventDto = eventId?.let {
            // Takes the first included EventResourceDto whose id matches; a null included list
            // gives a null eventDto.
            included?.filterIsInstance<EventResourceDto>()?.firstOrNull { it.id == eventId }
        }
        // Keeps two cases apart: no event relationship at all, and a relationship whose id has no
        // matching included resource. The second case puts the event id in the failure detail.
        val eventResult: ResourceResult<EventResourceDto> = when {
            eventId == null -> ResourceResult(
                failure = ActivityItemMapResult.Failure(
                    FailureDetails.MissingResource("Event", "missing relationship")
                )
            )

            eventDto == null -> ResourceResult(
                failure = ActivityItemMapResult.Failure(
                    FailureDetails.MissingResource("Event", eventId)
                )
            )

            else -> ResourceResult(value = eventDto)
        }

        // 3 Map event sessions
        val sessionsResult = eventResult.value?.let {
            // Runs only when the event resolved; otherwise sessionsResult stays null and the event
            // failure is reported instead.
            sessionMapper(
                event = it,
                included = included,
            )
        }

        // 4 Check for failures
        payloadResult.failure?.let { failure ->
            return failure
        }
        // The order of these checks sets which failure wins: if the payload is invalid and the
        // event is also missing, the payload failure is returned.
        eventResult.failure?.let { failure ->
            return failure
        }
        sessionsResult?.failure?.let { failure ->
            return failure
        }

        //5 Build FeedItem
        val payload = payloadResult.value
        val event = eventResult.value
        val eventAttributes = eventResult.value?.attributes
        val sessions = sessionsResult?.value

        // Covers cases with no recorded failure where a value is still null, for example an event
        // found with null attributes; sessionMapper can still succeed there, but eventAttributes
        // is null, so this ends as UnexpectedError.
        return if (payload != null && event != null && eventAttributes != null && sessions != null) {
            // A missing event title or time zone becomes an empty string here, while session times
            // were built with the raw, possibly null, time zone.
            val raceWeekend = RaceWeekend(
                title = eventAttributes.title ?: "",
                trackSessions = sessions,
                trackTimeZoneIdentifier = eventAttributes.timezone ?: ""
            )
            buildRaceWeekendItem(
                id,
                publishedAt,
                sponsor,
                attrs,
                currentUser,
                payload,
                raceWeekend
            )
        } else {
            ActivityItemMapResult.Failure(
                FailureDetails.UnexpectedError(
                    "RaceWeekendSessionsCardMapper had no failure or value"
                )
            )
        }
    }


    /**
     * Resolves the event's "sessions" relationship ids against the included SessionResourceDto
     * entries and returns either the mapped sessions in relationship order or a MissingResource
     * failure.
     */
    private fun sessionMapper(
        event: EventResourceDto?,
        included: List<Resource>?,
    ): ResourceResult<ImmutableList<Session>> {

        val eventAttrs = event?.attributes
        // Can be null, either from the event or from missing attributes, and is passed as-is to
        // the times mapper.
        val trackTimezone = eventAttrs?.timezone
        // Sessions are related objects to Event
        val sessionIds = event?.relationships?.get("sessions")?.many?.map { it.id }.orEmpty()

        // All available sessions from included resources
        val sessionDtos = included
            ?.filterIsInstance<SessionResourceDto>()
            ?.mapNotNull { sp ->
                val sessionId = sp.id
                val sessionAttrs = sp.attributes
                // Included sessions lacking an id or attributes are left out of the lookup map; if
                // two share an id, toMap keeps the later one.
                if (sessionId != null && sessionAttrs != null) sessionId to sessionAttrs else null
            }
            ?.toMap()
            .orEmpty()

        // Relationship ids that have no usable included session, for example ones dropped for null
        // attributes.
        val missingIds = sessionIds.filter { !sessionDtos.containsKey(it) }
        // Follows the relationship id order, so the output order matches the event's relationship
        // list; a repeated id yields a repeated session.
        val mapped = sessionIds.mapNotNull { sid ->
            val attrs = sessionDtos[sid] ?: return@mapNotNull null
            // When this returns null, both time fields of the Session are null.
            val times = sessionTimesMapper.buildSessionTimesPair(
                startsAt = attrs.startsAt,
                endsAt = attrs.endsAt,
                trackTimeZoneId = trackTimezone
            )

            val sessionType = attrs.sessionType.toDomain()
            Session(
                grandPrixName = attrs.grandPrixName,
                sessionTitle = attrs.sessionTitle,
                sessionType = sessionType,
                isLive = attrs.isLive,
                trackSessionTimes = times?.trackTimes,
                localSessionTimes = times?.localTimes
            )
        }.toImmutableList()

        // Handle failure scenarios
        return when {
            // An event with no session relationships fails first, before any check of the included
            // data.
            sessionIds.isEmpty() -> {
                ResourceResult(
                    failure = ActivityItemMapResult.Failure(
                        FailureDetails.MissingResource(
                            "Session",
                            "no sessions in event relationships"
                        )
                    )
                )
            }

            // One unresolved id fails the whole card: for ids [a, b, c] with only a and c
            // included, the failure detail is "b".
            missingIds.isNotEmpty() -> {
                ResourceResult(
                    failure = ActivityItemMapResult.Failure(
                        FailureDetails.MissingResource(
                            "Session",
                            missingIds.joinToString(",")
                        )
                    )
                )
            }

            mapped.isEmpty() -> {
                ResourceResult(
                    failure = ActivityItemMapResult.Failure(
                        FailureDetails.MissingResource(
                            "Session",
                            "no valid sessions mapped"
                        )
                    )
                )
            }

            else -> {
                // The list of sessions is immutable and keeps the relationship order.
                ResourceResult(value = mapped)
            }
        }
    }

}
