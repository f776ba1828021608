/*
 * Turns a session-summary activity item into a domain FeedItem.SessionSummary, or into a failure
 * result. The map method checks the payload's type and required fields, reads engagement through
 * fetchEngagementResult, and finds the driver by matching the "driver" relationship id against the
 * included resources. All three are computed before any failure is returned, and failures are then
 * reported in a fixed order: payload, then engagement, then driver. The session is looked up the
 * same way but is optional. The common item fields come from FeedItemBaseMapper and the driver
 * details from DriverMapper.
 */
package com.alviren.mclaren.data.apis.feed.mapper.cards

import com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper
import com.alviren.mclaren.data.apis.feed.mapper.DriverMapper
import com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper
import com.alviren.mclaren.data.apis.feed.mapper.validation.model.ResourceResult
import com.alviren.mclaren.data.apis.feed.mapper.validation.model.TypedValidationResult
import com.alviren.mclaren.data.apis.feed.mapper.validation.required
import com.alviren.mclaren.data.apis.feed.model.ActivityItemAttributesDto
import com.alviren.mclaren.data.apis.feed.model.ActivityItemDto
import com.alviren.mclaren.data.apis.feed.model.ActivityItemMapResult
import com.alviren.mclaren.data.apis.feed.model.ActivityKindDto
import com.alviren.mclaren.data.apis.feed.model.cards.SessionSummaryCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.resources.SessionResourceDto
import com.alviren.mclaren.data.common.mapper.toDomain
import com.alviren.mclaren.data.common.model.DriverResourceAttributesDto
import com.alviren.mclaren.data.common.model.DriverResourceDto
import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.validation.FailureDetails
import com.alviren.mclaren.data.validation.model.MappingResult
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.SessionSummaryAttributes
import com.alviren.mclaren.domain.feed.model.SessionSummarySession
import com.alviren.mclaren.domain.feed.model.Sponsor
import com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter
import com.alviren.mclaren.domain.toolkit.formatter.LikesFormatter
import com.alviren.mclaren.domain.user.model.UserProfile
import org.koin.core.annotation.Single

/**
 * Registered with Koin as a single shared instance; likesFormatter is the formatter qualified by
 * LikesFormatter and is only passed on to fetchEngagementResult.
 */
@Single
class SessionSummaryCardItemMapper(
    @LikesFormatter private val likesFormatter: GenericFormatter<Int, String>,
    private val driverMapper: DriverMapper,
    private val feedItemBaseMapper: FeedItemBaseMapper,
): ActivityItemMapper() {
    /**
     * SessionSummaryCard is the one kind this mapper declares.
     */
    override val kinds = setOf(ActivityKindDto.SessionSummaryCard)

    override suspend fun map(
        id: String,
        publishedAt: String,
        sponsor: Sponsor?,
        attrs: ActivityItemAttributesDto,
        from: ActivityItemDto,
        included: List<Resource>?,
        currentUser: UserProfile
    ): ActivityItemMapResult {
        // Each rule supplies a name, a valueProvider and a validator, which the loop below uses;
        // fastestLap and position are the two properties checked.
        val validationRules = arrayOf(
            required(SessionSummaryCardPayloadDto::fastestLap),
            required(SessionSummaryCardPayloadDto::position),
        )

        // Check the payload type, then collect the names of every rule that fails
        val payloadDto = attrs.payload
        // A null payload also fails this type check, and its string form is then passed as null.
        val mappingResult: MappingResult<SessionSummaryCardPayloadDto> = if (payloadDto !is SessionSummaryCardPayloadDto) {
            MappingResult.Failure(
                FailureDetails.InvalidPayload(SessionSummaryCardPayloadDto::class, payloadDto?.toString())
            )
        } else {
            val missingProperties = ArrayList<String>()
            // Every rule is evaluated rather than stopping at the first miss, so one failure names
            // all missing properties; rules named a and b that both fail give "a, b".
            for (rule in validationRules) {
                val value = rule.valueProvider(payloadDto)
                if (!rule.validator(value)) {
                    missingProperties.add(rule.name)
                }
            }
            if (missingProperties.isEmpty()) {
                MappingResult.Success(payloadDto)
            } else {
                MappingResult.Failure(
                    FailureDetails.RequiredPropertyMissing(
                        SessionSummaryCardPayloadDto::class,
                        missingProperties.joinToString(", ")
                    )
                )
            }
        }

        // Exactly one of value or failure is set here, depending on which branch produced
        // mappingResult.
        val payloadResult: TypedValidationResult<SessionSummaryCardPayloadDto> = when (mappingResult) {
            is MappingResult.Success -> TypedValidationResult(mappingResult.item, null)
            is MappingResult.Failure -> TypedValidationResult(null, ActivityItemMapResult.Failure(mappingResult.details))
        }
        // Engagement is read even when the payload already failed, but its failure is returned
        // only if the payload succeeded.
        val engagementResult = fetchEngagementResult(from, id, likesFormatter)

        val driverId = from.relationships?.get("driver")?.data?.id
        // A missing relationship produces MissingResource with the literal string "null" as its
        // id.
        val driverResult: ResourceResult<Pair<String, DriverResourceAttributesDto>> = if (driverId == null) {
            ResourceResult(null, ActivityItemMapResult.Failure(FailureDetails.MissingResource("Driver", "null")))
        } else {
            // The first DriverResourceDto whose id matches is used; a null included list or no
            // match leads to a DriverAttributes failure that carries the id.
            val driverAttributes = included?.filterIsInstance<DriverResourceDto>()
                ?.firstOrNull { it.id == driverId }
                ?.attributes
            if (driverAttributes == null) {
                ResourceResult(
                    null,
                    ActivityItemMapResult.Failure(FailureDetails.MissingResource("DriverAttributes", driverId))
                )
            } else {
                ResourceResult(driverId to driverAttributes, null)
            }
        }

        // Handle failure cases
        payloadResult.failure?.let { return it }
        // The order of these checks decides which failure the caller sees when several results
        // failed.
        engagementResult.failure?.let { return it }
        driverResult.failure?.let { return it }

        // Ensure we have success values
        if (payloadResult.value == null || engagementResult.values.isEmpty() || driverResult.value == null) {
            // This guard catches a result that has neither a value nor a failure, including an
            // empty engagement list.
            return ActivityItemMapResult.Failure(
                FailureDetails.UnexpectedError("SessionSummaryCardItemMapper: payloadResult, engagementResult or driverResult has null value with null failure")
            )
        }

        val payload = payloadResult.value!!
        // Only the first engagement value is used.
        val engagement = engagementResult.values.first()
        val driverRef = driverResult.value!!

        // A missing relationship, a null included list or no matching resource yields a null
        // session rather than a failure.
        val sessionResourceDto = from.relationships?.get("session")?.data?.id?.let { sessionId ->
            included?.filterIsInstance<SessionResourceDto>()?.firstOrNull { it.id == sessionId }
        }
        val sessionAttr = sessionResourceDto?.attributes

        // The user's tier is passed in so the base item can depend on it.
        val base = feedItemBaseMapper.create(
            id = id,
            publishedAt = publishedAt,
            sponsor = sponsor,
            attrs = attrs,
            currentUserTier = currentUser.tier
        )

        val driverInfo = driverMapper.mapDriverInfo(
            from = driverRef.second
        )

        // A null fastestLap becomes an empty string.
        val fastestLapValue  = payload.fastestLap ?: ""
        val positionRaw = (payload.position ?: "").trim()
        // A numeric position is re-serialised through Int, so " 03 " becomes "3"; any other text
        // is kept trimmed and uppercased, so "dnf" becomes "DNF" and a null position becomes "".
        val positionValue = positionRaw.toIntOrNull()?.toString() ?: positionRaw.uppercase()

        return ActivityItemMapResult.Success(
            FeedItem.SessionSummary(
                base = base,
                attributes = SessionSummaryAttributes(
                    driverId = driverRef.first,
                    driver = driverInfo,
                    fastestLap = fastestLapValue,
                    position = positionValue,
                    session = sessionAttr?.let {
                        SessionSummarySession(
                            grandPrixName = it.grandPrixName,
                            sessionTitle = it.sessionTitle,
                            sessionType = it.sessionType.toDomain(),
                            startsAt = it.startsAt
                        )
                    },
                    likes = engagement.likes,
                    liked = engagement.liked,
                )
            )
        )
    }
}
