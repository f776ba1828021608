/*
 * Turns an activity item of the profile hero card kind into a FeedItem.ProfileHero, or into a
 * failure result. map checks the payload type, runs payload validation, then rejects the item
 * unless the current user's tier is among the item's mapped tiers. Only after these checks pass
 * does it build the shared base through FeedItemBaseMapper and map the three optional images. The
 * name, flag, country and membership date come from the current user profile rather than the
 * payload, so the same item yields a different card for each user.
 */
package com.alviren.mclaren.data.apis.feed.mapper.cards

import com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper
import com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper
import com.alviren.mclaren.data.apis.feed.mapper.validation.validate
import com.alviren.mclaren.data.apis.feed.model.ActivityItemAttributesDto
import com.alviren.mclaren.data.apis.feed.model.ActivityItemDto
import com.alviren.mclaren.data.apis.feed.model.ActivityItemMapResult
import com.alviren.mclaren.data.apis.feed.model.ActivityKindDto
import com.alviren.mclaren.data.apis.feed.model.cards.ProfileHeroCardPayloadDto
import com.alviren.mclaren.data.common.mapper.ImageMapper
import com.alviren.mclaren.data.common.mapper.TierMapper
import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.validation.FailureDetails
import com.alviren.mclaren.domain.common.model.Tier
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.FeedItemBase
import com.alviren.mclaren.domain.feed.model.ProfileHeroAttributes
import com.alviren.mclaren.domain.feed.model.Sponsor
import com.alviren.mclaren.domain.user.model.UserProfile
import kotlinx.collections.immutable.ImmutableList
import org.koin.core.annotation.Single

/**
 * Registered with Koin as a single instance; its only fields are the three injected mappers.
 */
@Single
class ProfileHeroCardMapper(
    private val imageMapper: ImageMapper,
    private val tierMapper: TierMapper,
    private val feedItemBaseMapper: FeedItemBaseMapper,
) : ActivityItemMapper() {

    /**
     * Declares the one activity kind this mapper handles.
     */
    override val kinds: Set<ActivityKindDto> =
        setOf(ActivityKindDto.ProfileHeroCard)

    override suspend fun map(
        id: String,
        publishedAt: String,
        sponsor: Sponsor?,
        attrs: ActivityItemAttributesDto,
        from: ActivityItemDto,
        included: List<Resource>?,
        currentUser: UserProfile
    ): ActivityItemMapResult {

        // A missing payload or one of another type fails the item, and actualValue is null when the
        // payload is absent.
        val payload = (attrs.payload as? ProfileHeroCardPayloadDto)
            ?: return ActivityItemMapResult.Failure(
                FailureDetails.InvalidPayload(
                    expectedType = ProfileHeroCardPayloadDto::class,
                    actualValue = attrs.payload?.toString()
                )
            )

        // Validate payload (no rules are configured for this card)
        payload.validate<ProfileHeroCardPayloadDto>()?.let { return it }

        // Validate tiers
        val allowed: ImmutableList<Tier> = tierMapper.mapAllToImmutable(attrs.tiers)

        // Membership is checked by equality on the mapped list, so an item whose tiers map to an
        // empty list fails for every user.
        if (!allowed.contains(currentUser.tier)) {
            // The failure carries both the user's tier and the allowed list, so the rejection can
            // be traced from the result alone.
            return ActivityItemMapResult.Failure(
                FailureDetails.TierNotAllowed(
                    userTier = currentUser.tier,
                    allowedTiers = allowed,
                )
            )
        }

        // Create the base model
        val base: FeedItemBase = feedItemBaseMapper.create(
            id = id,
            publishedAt = publishedAt,
            sponsor = sponsor,
            attrs = attrs,
            currentUserTier = currentUser.tier,
        )

        // An absent image stays null and imageMapper is not called for it.
        val background = payload.background?.let { imageMapper.map(it) }
        val mrcLogo = payload.mrcLogo?.let { imageMapper.map(it) }
        val image = payload.image?.let { imageMapper.map(it) }

        // Only the three images come from the payload; every other field is copied from
        // currentUser.
        val profileHero = ProfileHeroAttributes(
            backgroundImage = background,
            mrcLogo = mrcLogo,
            image = image,
            givenName = currentUser.givenName,
            familyName = currentUser.familyName,
            flagUrl = currentUser.flagUrl,
            country = currentUser.country,
            memberSince = currentUser.createdAt,
        )

        val feedItem: FeedItem = FeedItem.ProfileHero(
            base = base,
            attributes = profileHero,
        )

        // Success is returned only after the payload, validation and tier checks above have all
        // passed.
        return ActivityItemMapResult.Success(feedItem)
    }
}
