/*
 * Base for feed mappers that turn an activity DTO into an ActivityItemMapResult. Each subclass
 * declares the activity kinds it handles and implements map. For that it uses shared helpers: one
 * validates attributes, two wrap engagement data and deep links as required resources, and one
 * rejects items outside the current user's tier. The validation and tier helpers report problems
 * as an ActivityItemMapResult.Failure value, which callers must check.
 */
package com.alviren.mclaren.data.apis.feed.mapper

import com.alviren.mclaren.data.apis.feed.mapper.validation.requireProperties
import com.alviren.mclaren.data.apis.feed.mapper.validation.requireResources
import com.alviren.mclaren.data.apis.feed.mapper.validation.requireThat
import com.alviren.mclaren.data.apis.feed.mapper.validation.required
import com.alviren.mclaren.data.apis.feed.mapper.validation.model.MultiResourceResult
import com.alviren.mclaren.data.apis.feed.mapper.validation.model.TypedValidationResult
import com.alviren.mclaren.data.apis.feed.model.ActivityItemAttributesDto
import com.alviren.mclaren.data.apis.feed.model.ActivityItemDto
import com.alviren.mclaren.data.apis.feed.model.ActivityItemMapResult
import com.alviren.mclaren.data.apis.feed.model.ActivityKindDto
import com.alviren.mclaren.data.common.mapper.TierMapper
import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.validation.FailureDetails
import com.alviren.mclaren.data.validation.model.MappingResult
import com.alviren.mclaren.data.validation.model.RequiredResource
import com.alviren.mclaren.domain.common.model.Tier
import com.alviren.mclaren.domain.feed.model.FeedItemAction
import com.alviren.mclaren.domain.feed.model.Sponsor
import com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter
import com.alviren.mclaren.domain.user.model.UserProfile

abstract class ActivityItemMapper {
    abstract val kinds: Set<ActivityKindDto>

    abstract suspend fun map(
        id: String,
        publishedAt: String,
        sponsor: Sponsor?,
        attrs: ActivityItemAttributesDto,
        from: ActivityItemDto,
        included: List<Resource>?,
        currentUser: UserProfile
    ): ActivityItemMapResult?

    fun ActivityItemDto.getRelationshipId(key: String): String? =
        relationships?.get(key)?.data?.id

    /**
     * Returns an empty list when relationships, the key or its many list is absent, so callers can
     * iterate without null checks.
     */
    fun ActivityItemDto.getRelationshipIds(key: String): List<String> =
        relationships?.get(key)?.many?.map { it.id } ?: emptyList()

    /**
     * Wraps the extracted engagement data as a single required resource tagged with the
     * EngagementData class and the item id, leaving requireResources to decide the outcome.
     */
    fun fetchEngagementResult(
        from: ActivityItemDto,
        id: String,
        likesFormatter: GenericFormatter<Int, String>
    ): MultiResourceResult<EngagementData> =
        requireResources(
            RequiredResource(
                EngagementDataExtractor.extract(from, likesFormatter),
                EngagementData::class,
                id
            ),
        )

    /**
     * Same pattern as fetchEngagementResult, but the deep link must be a FeedItemAction.DeepLink.
     */
    fun fetchDeeplinkResult(
        from: ActivityItemDto,
        id: String,
        linkMapper: LinkMapper
    ): MultiResourceResult<FeedItemAction> =
        requireResources(
            RequiredResource(
                linkMapper.mapDeepLink(from),
                FeedItemAction.DeepLink::class,
                id
            )
        )

    suspend fun assertPrimaryLink(
        attrs: ActivityItemAttributesDto
    ): TypedValidationResult<ActivityItemAttributesDto> {
        val linksProperty = ActivityItemAttributesDto::links
        // There are two rules: links must be present, and the rule named primaryLink needs
        // links.primary to be non-null. An item with links but no primary fails only the second
        // rule.
        val rules = arrayOf(
            required(linksProperty),
            requireThat<ActivityItemAttributesDto>("primaryLink") { it.links?.primary != null }
        )
        val requiredPropertiesMappingResult = attrs.requireProperties(*rules)
        // Exactly one side is set. Success carries the checked attributes, and Failure carries an
        // ActivityItemMapResult.Failure with the details.
        return when (requiredPropertiesMappingResult) {
            is MappingResult.Success -> TypedValidationResult(requiredPropertiesMappingResult.item, null)
            is MappingResult.Failure ->
                TypedValidationResult(null, ActivityItemMapResult.Failure(requiredPropertiesMappingResult.details))
        }
    }

    suspend fun checkTierAccessFailure(
        currentUserTier: Tier,
        attrs: ActivityItemAttributesDto,
        tierMapper: TierMapper
    ): ActivityItemMapResult.Failure? {
        val itemTiers = tierMapper.mapAllToImmutable(attrs.tiers)
        // An empty tier list means no restriction. If an item allows tiers X and Y and the user is
        // tier Z, the result is TierNotAllowed listing X and Y. A tier-X user gets null.
        return if (itemTiers.isNotEmpty() && currentUserTier !in itemTiers) {
            ActivityItemMapResult.Failure(
                details = FailureDetails.TierNotAllowed(
                    userTier = currentUserTier,
                    allowedTiers = itemTiers
                )
            )
        } else null
    }
}
