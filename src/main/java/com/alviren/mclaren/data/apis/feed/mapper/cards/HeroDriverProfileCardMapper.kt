/*
 * Turns an activity item of the hero driver profile kind into a FeedItem.HeroDriverProfileCard
 * wrapped in a success result, or into a failure result naming what is missing. The payload is
 * validated and the "driver" relationship is resolved against the included resources before either
 * outcome is inspected. The payload failure is checked before the driver failure, so a bad payload
 * is the one reported when both are wrong. Once both inputs are present, DriverMapper formats the
 * driver in uppercase, FeedItemBaseMapper builds the shared base fields, and the payload
 * statistics are wrapped into domain statistics.
 */
package com.alviren.mclaren.data.apis.feed.mapper.cards

import com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper
import com.alviren.mclaren.data.apis.feed.mapper.DriverMapper
import com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper
import com.alviren.mclaren.data.apis.feed.mapper.common.TextCasing
import com.alviren.mclaren.data.apis.feed.mapper.validation.model.ResourceResult
import com.alviren.mclaren.data.apis.feed.mapper.validation.validateAs
import com.alviren.mclaren.data.apis.feed.model.ActivityItemAttributesDto
import com.alviren.mclaren.data.apis.feed.model.ActivityItemDto
import com.alviren.mclaren.data.apis.feed.model.ActivityItemMapResult
import com.alviren.mclaren.data.apis.feed.model.ActivityKindDto
import com.alviren.mclaren.data.apis.feed.model.cards.HeroDriverProfileCardPayloadDto
import com.alviren.mclaren.data.common.model.DriverResourceAttributesDto
import com.alviren.mclaren.data.common.model.DriverResourceDto
import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.validation.FailureDetails
import com.alviren.mclaren.domain.common.model.Statistic
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.HeroDriverProfileCardAttributes
import com.alviren.mclaren.domain.feed.model.Sponsor
import com.alviren.mclaren.domain.user.model.UserProfile
import org.koin.core.annotation.Single

@Single
class HeroDriverProfileCardMapper(
    private val driverMapper: DriverMapper,
    private val feedItemBaseMapper: FeedItemBaseMapper,
) : ActivityItemMapper() {

    /**
     * Only HeroDriverProfile activities are claimed by this mapper.
     */
    override val kinds = setOf(ActivityKindDto.HeroDriverProfile)

    override suspend fun map(
        id: String,
        publishedAt: String,
        sponsor: Sponsor?,
        attrs: ActivityItemAttributesDto,
        from: ActivityItemDto,
        included: List<Resource>?,
        currentUser: UserProfile,
    ): ActivityItemMapResult? {

        // Holds either the parsed payload or a failure, and is destructured further down; it is
        // computed even when the driver lookup fails.
        val heroPayloadResult = attrs.payload
            .validateAs<HeroDriverProfileCardPayloadDto>()

        val repDriverRelId = from.getRelationshipId("driver")
        // With no relationship id, the failure uses resourceType "Driver" and the literal text
        // "null" as its id.
        val repDriverAttributesResult = if (repDriverRelId == null) {
            ResourceResult<DriverResourceAttributesDto>(
                null,
                ActivityItemMapResult.Failure(
                    FailureDetails.MissingResource(
                        resourceType = "Driver",
                        resourceId = "null",
                    )
                )
            )
        } else {
            // Takes the first included driver whose id equals the relationship id; a null included
            // list, no match, or a match with null attributes all end in the same
            // "DriverAttributes" failure below.
            val driver = included?.filterIsInstance<DriverResourceDto>()
                ?.firstOrNull { it.id == repDriverRelId }
                ?.attributes

            if (driver == null) {
                ResourceResult<DriverResourceAttributesDto>(
                    null,
                    ActivityItemMapResult.Failure(
                        FailureDetails.MissingResource(
                            resourceType = "DriverAttributes",
                            resourceId = repDriverRelId,
                        )
                    )
                )
            } else {
                ResourceResult<DriverResourceAttributesDto>(driver, null)
            }
        }

        // Returning the payload failure first gives it precedence over any driver failure.
        val (payload, failure) = heroPayloadResult
        if (failure != null) return failure

        // Reached only when the payload validated without a failure.
        val (driver, driverFailure) = repDriverAttributesResult
        if (driverFailure != null) return driverFailure

        // build feed item model if all inputs are valid
        if (payload == null || driver == null)
            // Covers a result that carries neither a value nor a failure, so it is reported as an
            // unexpected error instead of being dereferenced.
            return ActivityItemMapResult.Failure(
                FailureDetails.UnexpectedError(
                    exception = Exception("HeroDriverProfile: payloadResult or driversResult has null value with null failure")
                )
            )

        val mappedDriverAttributes = driverMapper.mapDriverInfo(driver, TextCasing.UPPERCASE)
        // The user's tier is passed so the base fields can depend on it.
        val feedItemBase = feedItemBaseMapper.create(
            id = id,
            publishedAt = publishedAt,
            sponsor = sponsor,
            attrs = attrs,
            currentUserTier = currentUser.tier,
        )
        // A missing title becomes an empty string, and each missing statistic stays null; for
        // example, wins = 3 becomes Statistic.Wins(3), and championships are wrapped as
        // Statistic.Titles.
        return ActivityItemMapResult.Success(
            FeedItem.HeroDriverProfileCard(
                base = feedItemBase,
                attributes = HeroDriverProfileCardAttributes(
                    title = payload.title.orEmpty(),
                    wins = payload.wins?.let { Statistic.Wins(it) },
                    podiums = payload.podiums?.let { Statistic.Podiums(it) },
                    championships = payload.championships?.let { Statistic.Titles(it) },
                    isPrimary = mappedDriverAttributes.isPrimaryDriver,
                    driver = mappedDriverAttributes
                )
            )
        )
    }
}
