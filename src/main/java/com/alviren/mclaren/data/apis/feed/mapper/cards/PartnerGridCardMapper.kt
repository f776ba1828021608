/*
 * Turns a partner-grid activity item into a FeedItem.PartnerGrid. map first checks that the
 * payload is a PartnerGridPayloadDto that passes its required rules. Only then does it resolve
 * partner lists per tier from the included resources, through resolvePartnerTiers, mapTierPartners
 * and findPartners. A payload failure is returned before any partner-resolution failure. Every
 * failure comes back as ActivityItemMapResult.Failure rather than being thrown, and on success the
 * base item is built and the title and subtitle are formatted.
 */
package com.alviren.mclaren.data.apis.feed.mapper.cards

import com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper
import com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper
import com.alviren.mclaren.data.apis.feed.mapper.PartnerMapper
import com.alviren.mclaren.data.apis.feed.mapper.validation.model.ResourceResult
import com.alviren.mclaren.data.apis.feed.mapper.validation.model.TypedValidationResult
import com.alviren.mclaren.data.apis.feed.mapper.validation.required
import com.alviren.mclaren.data.apis.feed.model.ActivityItemAttributesDto
import com.alviren.mclaren.data.apis.feed.model.ActivityItemDto
import com.alviren.mclaren.data.apis.feed.model.ActivityItemMapResult
import com.alviren.mclaren.data.apis.feed.model.ActivityKindDto
import com.alviren.mclaren.data.apis.feed.model.cards.PartnerGridPayloadDto
import com.alviren.mclaren.data.apis.feed.model.resources.PartnerResourceDto
import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.validation.FailureDetails
import com.alviren.mclaren.data.validation.model.MappingResult
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.Partner
import com.alviren.mclaren.domain.feed.model.PartnerGridAttributes
import com.alviren.mclaren.domain.feed.model.PartnerTier
import com.alviren.mclaren.domain.feed.model.Sponsor
import com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter
import com.alviren.mclaren.domain.toolkit.formatter.TeamNameFormatter
import com.alviren.mclaren.domain.user.model.UserProfile
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentHashMapOf
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import org.koin.core.annotation.Single

@Single
internal class PartnerGridCardMapper(
    private val partnerMapper: PartnerMapper,
    private val feedItemBaseMapper: FeedItemBaseMapper,
    @TeamNameFormatter
    private val teamNameFormatter: GenericFormatter<String, String>
) : ActivityItemMapper() {

    /**
     * The getter builds a new single-element set on each access, so this mapper declares only
     * PartnerGrid items.
     */
    override val kinds: Set<ActivityKindDto>
        get() = setOf(
            ActivityKindDto.PartnerGrid
        )

    override suspend fun map(
        id: String,
        publishedAt: String,
        sponsor: Sponsor?,
        attrs: ActivityItemAttributesDto,
        from: ActivityItemDto,
        included: List<Resource>?,
        currentUser: UserProfile
    ): ActivityItemMapResult {

        val payload = attrs.payload
        // Each rule that fails adds its name to missingProperties, so adding a rule here extends
        // the RequiredPropertyMissing check with no other change.
        val payloadRules = arrayOf(required(PartnerGridPayloadDto::title))

        // Check the payload type, then collect the names of required properties that failed validation
        val mappingResult = if (payload !is PartnerGridPayloadDto) {
            MappingResult.Failure(
                FailureDetails.InvalidPayload(PartnerGridPayloadDto::class, payload?.toString())
            )
        } else {
            // If the title rule fails, missingProperties holds one name, and the failure message
            // is that name; with several failures the names are joined with ", ".
            val missingProperties = payloadRules.mapNotNull { rule ->
                if (rule.validator(rule.valueProvider(payload))) null else rule.name
            }
            if (missingProperties.isEmpty()) {
                MappingResult.Success(payload)
            } else {
                MappingResult.Failure(
                    FailureDetails.RequiredPropertyMissing(
                        PartnerGridPayloadDto::class,
                        missingProperties.joinToString(", ")
                    )
                )
            }
        }

        val payloadResult: TypedValidationResult<PartnerGridPayloadDto> = when (mappingResult) {
            is MappingResult.Success -> TypedValidationResult(mappingResult.item, null)
            is MappingResult.Failure -> TypedValidationResult(null, ActivityItemMapResult.Failure(mappingResult.details))
        }

        // Partner resolution runs only for a valid payload; otherwise partnersResult stays null,
        // and the payload failure below is what gets returned.
        val partnersResult = payloadResult.value?.let { resolvePartnerTiers(it, included) }

        // The payload failure is checked before the partner failure, so payload errors win when
        // both could apply.
        payloadResult.failure?.let {
            return it
        }

        partnersResult?.failure?.let {
            return it
        }

        val payloadDto = payloadResult.value
        val partnerTiers = partnersResult?.value

        // Covers the case, which the result types allow, where a value and its failure are both
        // null, and reports UnexpectedError instead of dereferencing null.
        if (payloadDto == null || partnerTiers == null) {
            return ActivityItemMapResult.Failure(FailureDetails.UnexpectedError(
                Exception("PartnerGridItemMapper: payloadResult or partnersResult has null value with null failure")
            ))
        }

        // The current user's tier is passed in so the base item reflects the viewer, not only the
        // item's attributes.
        val baseItem = feedItemBaseMapper.create(
            id,
            publishedAt,
            sponsor,
            attrs,
            currentUser.tier
        )

        return ActivityItemMapResult.Success(
            FeedItem.PartnerGrid(
                base = baseItem,
                attributes = PartnerGridAttributes(
                    title = payloadDto.title?.let(teamNameFormatter::format).orEmpty(),
                    subtitle = payloadDto.subtitle?.let(teamNameFormatter::format).orEmpty(),
                    partners = partnerTiers
                )
            )
        )
    }

    private suspend fun resolvePartnerTiers(
        payloadDto: PartnerGridPayloadDto,
        resources: List<Resource>?
    ): ResourceResult<PersistentMap<PartnerTier, ImmutableList<Partner>>> {
        // At least one entry of tiers must be neither null nor empty; a null tiers list, or one
        // whose entries are all null or empty, yields MissingResource.
        if (payloadDto.tiers?.any { tier -> !tier.isNullOrEmpty() } != true) {
            return ResourceResult(
                value = null,
                failure = ActivityItemMapResult.Failure(FailureDetails.MissingResource(
                    resourceType = "PartnerGridTiers",
                    resourceId = "none found"
                ))
            )
        }

        // Without included resources no partner id can be resolved, so a missing or empty list
        // fails here instead of producing an all-empty grid.
        if (resources.isNullOrEmpty()) {
            return ResourceResult(
                value = null,
                failure = ActivityItemMapResult.Failure(FailureDetails.MissingResource(
                    resourceType = "PartnerGridIncluded",
                    resourceId = "none found"
                ))
            )
        }

        return ResourceResult(
            value = mapTierPartners(payloadDto, resources),
            failure = null
        )
    }

    private suspend fun mapTierPartners(
        payloadDto: PartnerGridPayloadDto,
        resources: List<Resource>?
    ): PersistentMap<PartnerTier, ImmutableList<Partner>> {
        // All five tiers are always keys, even when their lists end up empty because the ids are
        // null or none match.
        return persistentHashMapOf(
            PartnerTier.Tier0 to findPartners(resources, payloadDto.tier0),
            PartnerTier.Tier1 to findPartners(resources, payloadDto.tier1),
            PartnerTier.Tier2 to findPartners(resources, payloadDto.tier2),
            PartnerTier.Tier3 to findPartners(resources, payloadDto.tier3),
            PartnerTier.Tier4 to findPartners(resources, payloadDto.tier4)
        )
    }

    private suspend fun findPartners(
        resources: List<Resource>?,
        partnerIds: List<String>?
    ): ImmutableList<Partner> {
        // A tier with a null id list maps to an empty list, not a failure.
        if (partnerIds == null) return persistentListOf()

        // Builds an id-to-resource map from PartnerResourceDto entries with non-null ids (toMap
        // keeps the last duplicate), then looks up partnerIds in their own order. For example, ids
        // [a, x, b] with resources a and b give the partners for a then b. Unknown ids, null
        // attributes and null mapper results are dropped, and a repeated id yields a repeated
        // partner.
        return resources.orEmpty()
            .filterIsInstance<PartnerResourceDto>()
            .mapNotNull { partnerResourceDto -> partnerResourceDto.id?.to(partnerResourceDto) }
            .toMap()
            .let { partnerIds.mapNotNull(it::get) }
            .map(PartnerResourceDto::attributes)
            .map { it?.let { partnerMapper.map(it) } }
            .filterNotNull()
            .toImmutableList()
    }
}
