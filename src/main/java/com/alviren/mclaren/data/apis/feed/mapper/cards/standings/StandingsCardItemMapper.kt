/*
 * Turns a standings-card activity item from the feed API into a domain FeedItem.Standings. map
 * first checks the payload's type, indexes the included driver and team resources by id, and
 * confirms that every referenced id resolves. Only then does mapStandings build the shared base
 * item, the engagement data and the driver and team lists through the injected mappers. Problems
 * come back as ActivityItemMapResult.Failure rather than exceptions, and a payload-type failure is
 * reported before a missing-resource failure.
 */
package com.alviren.mclaren.data.apis.feed.mapper.cards.standings

import com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper
import com.alviren.mclaren.data.apis.feed.mapper.EngagementDataExtractor
import com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper
import com.alviren.mclaren.data.apis.feed.mapper.validation.model.TypedValidationResult
import com.alviren.mclaren.data.apis.feed.model.ActivityItemAttributesDto
import com.alviren.mclaren.data.apis.feed.model.ActivityItemDto
import com.alviren.mclaren.data.apis.feed.model.ActivityItemMapResult
import com.alviren.mclaren.data.apis.feed.model.ActivityKindDto
import com.alviren.mclaren.data.apis.feed.model.cards.StandingsCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.resources.TeamResourceAttributesDto
import com.alviren.mclaren.data.apis.feed.model.resources.TeamResourceDto
import com.alviren.mclaren.data.common.model.DriverResourceAttributesDto
import com.alviren.mclaren.data.common.model.DriverResourceDto
import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.validation.FailureDetails
import com.alviren.mclaren.data.validation.model.MappingResult
import com.alviren.mclaren.data.validation.model.ValidationRule
import com.alviren.mclaren.domain.common.model.Tier
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.Sponsor
import com.alviren.mclaren.domain.feed.model.StandingsAttributes
import com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter
import com.alviren.mclaren.domain.toolkit.formatter.LikesFormatter
import com.alviren.mclaren.domain.user.model.UserProfile

import org.koin.core.annotation.Single

/**
 * Registered as a Koin single instance; it keeps no per-call state, only its injected
 * collaborators.
 */
@Single
class StandingsCardItemMapper(
    @LikesFormatter private val likesFormatter: GenericFormatter<Int, String>,
    private val feedItemBaseMapper: FeedItemBaseMapper,
    private val standingsDriverMapper: StandingsDriverMapper,
    private val standingsTeamMapper: StandingsTeamMapper,
) : ActivityItemMapper() {

    /**
     * Only standings-card activities are routed to this mapper.
     */
    override val kinds = setOf(ActivityKindDto.StandingsCard)

    override suspend fun map(
        id: String,
        publishedAt: String,
        sponsor: Sponsor?,
        attrs: ActivityItemAttributesDto,
        from: ActivityItemDto,
        included: List<Resource>?,
        currentUser: UserProfile,
    ): ActivityItemMapResult {
        val result = validatePayload(attrs)

        // Resources with a null id or null attributes are dropped; with duplicate ids, toMap keeps
        // the last one. A null included list gives an empty map, so every referenced driver then
        // counts as missing.
        val driverMap: Map<String, DriverResourceAttributesDto> = included
            ?.filterIsInstance<DriverResourceDto>()
            ?.mapNotNull { resource ->
                val resourceId = resource.id
                val resourceAttributes = resource.attributes
                if (resourceId != null && resourceAttributes != null) resourceId to resourceAttributes else null
            }
            ?.toMap()
            ?: emptyMap()

        // Built the same way as driverMap, from the team resources.
        val teamMap: Map<String, TeamResourceAttributesDto> = included
            ?.filterIsInstance<TeamResourceDto>()
            ?.mapNotNull { resource ->
                val resourceId = resource.id
                val resourceAttributes = resource.attributes
                if (resourceId != null && resourceAttributes != null) resourceId to resourceAttributes else null
            }
            ?.toMap()
            ?: emptyMap()

        // Null when validation failed, which also skips the reference check below.
        val value = result.value

        // Every driver and team referenced by the payload must be present among the included resources.
        val failure = value?.let { payload ->
            val missingDrivers = payload.drivers
                .mapNotNull { it.driverId }
                .filter { !driverMap.containsKey(it) }
            // Entries whose teamId is null are skipped here, as null driverIds are above, so they
            // never cause a failure.
            val missingTeams = payload.teams
                .mapNotNull { it.teamId }
                .filter { !teamMap.containsKey(it) }

            when {
                // An empty list is reported before any unresolved id, and drivers before teams.
                // For example, drivers [d1, d2] with only d1 included gives
                // MissingResource("Driver", "d2").
                payload.drivers.isEmpty() ->
                    ActivityItemMapResult.Failure(FailureDetails.MissingResource("Driver", "none found"))
                payload.teams.isEmpty() ->
                    ActivityItemMapResult.Failure(FailureDetails.MissingResource("Team", "none found"))
                missingDrivers.isNotEmpty() ->
                    ActivityItemMapResult.Failure(FailureDetails.MissingResource("Driver", missingDrivers.joinToString(",")))
                missingTeams.isNotEmpty() ->
                    ActivityItemMapResult.Failure(FailureDetails.MissingResource("Team", missingTeams.joinToString(",")))
                else -> null
            }
        }

        // A validation failure takes priority over a missing-resource failure.
        result.failure?.let { return it }
        failure?.let { return it }
        // Guards against a result carrying neither a value nor a failure, so value can be passed
        // on as non-null.
        if (value == null) {
            return ActivityItemMapResult.Failure(
                FailureDetails.UnexpectedError(
                    Exception("StandingsCardItemMapper: payloadResult has null failure and null value")
                )
            )
        }

        return mapStandings(
            id,
            publishedAt,
            sponsor,
            attrs,
            from,
            currentUser.tier,
            value,
            driverMap,
            teamMap,
        )
    }

    /**
     * Wraps the outcome as a TypedValidationResult holding either the typed payload or a
     * ready-made mapping failure.
     */
    private suspend fun validatePayload(
        attrs: ActivityItemAttributesDto,
    ): TypedValidationResult<StandingsCardPayloadDto> {
        val payload = attrs.payload
        // No property rules are declared for standings cards; only the payload type is checked.
        val rules = emptyArray<ValidationRule<StandingsCardPayloadDto>>()

        // A null payload also fails this check, and its description is then passed as null.
        val result: MappingResult<StandingsCardPayloadDto> = if (payload !is StandingsCardPayloadDto) {
            MappingResult.Failure(
                FailureDetails.InvalidPayload(StandingsCardPayloadDto::class, payload?.toString())
            )
        } else {
            // Each rule reads its value from the payload, and the names of rules whose validator
            // rejects that value are collected. With the empty rules array this list is always
            // empty.
            val missing = rules.mapNotNull { rule ->
                val ruleValue = rule.valueProvider(payload)
                if (!rule.validator(ruleValue)) rule.name else null
            }
            val missingDetails = if (missing.isEmpty()) {
                null
            } else {
                // Failing rule names are joined with ", " into one message.
                FailureDetails.RequiredPropertyMissing(StandingsCardPayloadDto::class, missing.joinToString(", "))
            }
            if (missingDetails == null) {
                MappingResult.Success(payload)
            } else {
                MappingResult.Failure(missingDetails)
            }
        }

        // Converts the generic MappingResult into the pair shape that map destructures into value
        // and failure.
        return when (result) {
            is MappingResult.Success -> TypedValidationResult(result.item, null)
            is MappingResult.Failure -> TypedValidationResult(null, ActivityItemMapResult.Failure(result.details))
        }
    }

    /**
     * Expects a payload whose driver and team references map has already checked against driverMap
     * and teamMap.
     */
    private suspend fun mapStandings(
        id: String,
        publishedAt: String,
        sponsor: Sponsor?,
        attributes: ActivityItemAttributesDto,
        item: ActivityItemDto,
        currentUserTier: Tier,
        payload: StandingsCardPayloadDto,
        driverMap: Map<String, DriverResourceAttributesDto>,
        teamMap: Map<String, TeamResourceAttributesDto>,
    ): ActivityItemMapResult {

        // Likes and the liked state come from the activity item itself, not from the payload.
        val engagement = EngagementDataExtractor.extract(
            from = item,
            likesFormatter = likesFormatter
        )

        // Fields shared by all feed items, including tier-dependent ones, are built from the raw
        // attributes and the user's tier.
        val base = feedItemBaseMapper.create(
            id = id,
            publishedAt = publishedAt,
            sponsor = sponsor,
            attrs = attributes,
            currentUserTier = currentUserTier
        )

        val standings = FeedItem.Standings(
            base = base,
            attributes = StandingsAttributes(
                title = payload.title.orEmpty(),

                drivers = standingsDriverMapper.mapDrivers(
                    drivers = payload.drivers,
                    includedDrivers = driverMap
                ),

                teams = standingsTeamMapper.mapTeams(
                    teams = payload.teams,
                    includedTeams = teamMap
                ),

                likes = engagement.likes,
                liked = engagement.liked,
            ),
        )

        // Once the earlier checks pass, this path always reports success.
        return ActivityItemMapResult.Success(standings)
    }
}
