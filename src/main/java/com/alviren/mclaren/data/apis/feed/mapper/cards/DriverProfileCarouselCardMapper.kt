/*
 * Builds a driver-profile carousel feed card from an activity item. The payload is checked for the
 * expected payload type, and the "drivers" relationship ids are resolved against the included
 * resources. A payload failure is returned first, then a driver failure. Each resolved driver is
 * then mapped together with its link from the payload, and the card is produced only when at least
 * two items survive.
 */
package com.alviren.mclaren.data.apis.feed.mapper.cards

import com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper
import com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper
import com.alviren.mclaren.data.apis.feed.mapper.validation.model.ResourceResult
import com.alviren.mclaren.data.apis.feed.mapper.validation.model.TypedValidationResult
import com.alviren.mclaren.data.apis.feed.model.ActivityItemAttributesDto
import com.alviren.mclaren.data.apis.feed.model.ActivityItemDto
import com.alviren.mclaren.data.apis.feed.model.ActivityItemMapResult
import com.alviren.mclaren.data.apis.feed.model.ActivityKindDto
import com.alviren.mclaren.data.apis.feed.model.cards.DriverProfileCarouselCardPayloadDto
import com.alviren.mclaren.data.common.model.DriverResourceDto
import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.validation.FailureDetails
import com.alviren.mclaren.data.validation.model.MappingResult
import com.alviren.mclaren.domain.feed.model.DriverProfileCardAttributes
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.Sponsor
import com.alviren.mclaren.domain.user.model.UserProfile
import kotlinx.collections.immutable.toImmutableList
import org.koin.core.annotation.Single

@Single
class DriverProfileCarouselCardMapper(
    private val driverProfileCarouselItemMapper: DriverProfileCarouselItemMapper,
    private val feedItemBaseMapper: FeedItemBaseMapper
) : ActivityItemMapper() {

    override val kinds: Set<ActivityKindDto> = setOf(ActivityKindDto.CarouselDriversProfiles)

    override suspend fun map(
        id: String,
        publishedAt: String,
        sponsor: Sponsor?,
        attrs: ActivityItemAttributesDto,
        from: ActivityItemDto,
        included: List<Resource>?,
        currentUser: UserProfile
    ): ActivityItemMapResult {
        // A null payload also fails the type check, and is recorded as a null string in the
        // failure details.
        val rawPayload = attrs.payload
        val mappingResult: MappingResult<DriverProfileCarouselCardPayloadDto> =
            if (rawPayload is DriverProfileCarouselCardPayloadDto) {
                MappingResult.Success(rawPayload)
            } else {
                MappingResult.Failure(
                    FailureDetails.InvalidPayload(DriverProfileCarouselCardPayloadDto::class, rawPayload?.toString())
                )
            }

        val payloadResult: TypedValidationResult<DriverProfileCarouselCardPayloadDto> = when (mappingResult) {
            is MappingResult.Success -> TypedValidationResult(mappingResult.item, null)
            is MappingResult.Failure -> TypedValidationResult(null, ActivityItemMapResult.Failure(mappingResult.details))
        }

        // An item with no driver relationship ids fails outright, which differs from ids that
        // merely resolve to nothing.
        val relationshipIds = from.getRelationshipIds("drivers")
        val driversResult: ResourceResult<List<DriverResourceDto>> = if (relationshipIds.isEmpty()) {
            ResourceResult(
                null,
                ActivityItemMapResult.Failure(FailureDetails.MissingResource("DriverItemId", "none found"))
            )
        } else {
            // Resolve the related driver resources by id, keeping the relationship order
            val resolved = if (included == null) {
                // A missing included list is not a failure here; it yields no drivers, so the item
                // count check below rejects the card instead.
                emptyList()
            } else {
                // Resources with a null id are dropped; if two included drivers share an id, toMap
                // keeps the later one.
                val driversById = included
                    .filterIsInstance<DriverResourceDto>()
                    .mapNotNull { resource -> resource.id?.let { it to resource } }
                    .toMap()
                // Ids with no matching included driver are skipped silently; a repeated
                // relationship id yields the same driver twice.
                relationshipIds.mapNotNull { driversById[it] }
            }
            ResourceResult(resolved, null)
        }

        // When both the payload and the drivers fail, only the payload failure is reported.
        payloadResult.failure?.let { return it }
        driversResult.failure?.let { return it }

        val payload = payloadResult.value
        val drivers = driversResult.value
        // The branches above always set either a value or a failure, so this guards that pairing
        // rather than a normal input case.
        if (payload == null || drivers == null) {
            return ActivityItemMapResult.Failure(
                FailureDetails.UnexpectedError(
                    Exception("DriverProfileCardItemMapper: payloadResult or driversResult has null value with null failure")
                )
            )
        }

        // Drivers keep relationship order; a driver with no payload entry matching its id gets a
        // null link, and drivers the item mapper returns null for are dropped.
        val items = drivers.mapNotNull { driver ->

            val driverLink =
                payload.drivers?.find { it.driverId == driver.id }?.link

            driverProfileCarouselItemMapper.map(driver, driverLink)
        }

        // Example: three relationship ids, one absent from included and one rejected by the item
        // mapper, leave one item, so the card fails.
        if (items.size < 2) {

            return ActivityItemMapResult.Failure(
                FailureDetails.MissingResource(
                    "DriverProfileCardItems",
                    "fewer than 2 valid drivers"
                )
            )

        }

        // The title is uppercased, and a null title becomes an empty string.
        return ActivityItemMapResult.Success(
            FeedItem.DriverProfileCarouselCard(
                base = feedItemBaseMapper.create(id, publishedAt, sponsor, attrs, currentUser.tier),
                attributes = DriverProfileCardAttributes(
                    title = payload.title?.uppercase().orEmpty(),
                    items = items.toImmutableList()
                )
            )
        )
    }
}
