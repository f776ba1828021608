/*
 * Turns a membership hero activity item into a FeedItem.MembershipHero, or into a failure result
 * when it cannot be shown. The raw payload is validated first, then the current user's tier is
 * checked against the item's allowed tiers, and only then are the shared base fields and card
 * attributes built. Image and tier conversion are handed to injected mappers. Failures are
 * returned early as results rather than thrown.
 */
package com.alviren.mclaren.data.apis.feed.mapper.cards

import com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper
import com.alviren.mclaren.data.apis.feed.mapper.validation.validateAs
import com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper
import com.alviren.mclaren.data.apis.feed.model.ActivityItemAttributesDto
import com.alviren.mclaren.data.apis.feed.model.ActivityItemDto
import com.alviren.mclaren.data.apis.feed.model.ActivityItemMapResult
import com.alviren.mclaren.data.apis.feed.model.ActivityKindDto
import com.alviren.mclaren.data.apis.feed.model.cards.MembershipHeroCardPayloadDto
import com.alviren.mclaren.data.common.mapper.ImageMapper
import com.alviren.mclaren.data.common.mapper.TierMapper
import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.validation.FailureDetails
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.MembershipHeroAttributes
import com.alviren.mclaren.domain.feed.model.Sponsor
import com.alviren.mclaren.domain.user.model.UserProfile
import org.koin.core.annotation.Single

@Single
class MembershipHeroCardMapper(
    private val imageMapper: ImageMapper,
    private val tierMapper: TierMapper,
    private val feedItemBaseMapper: FeedItemBaseMapper,
) : ActivityItemMapper() {
    /**
     * Declares the one activity kind this mapper accepts.
     */
    override val kinds = setOf(ActivityKindDto.MembershipHeroCard)

    override suspend fun map(
        id: String,
        publishedAt: String,
        sponsor: Sponsor?,
        attrs: ActivityItemAttributesDto,
        from: ActivityItemDto,
        included: List<Resource>?,
        currentUser: UserProfile,
    ): ActivityItemMapResult {
        val payloadResult = attrs.payload.validateAs<MembershipHeroCardPayloadDto>()

        // A validation failure is passed back unchanged, so the caller sees the original failure
        // details.
        payloadResult.failure?.let { return it }
        // If validation reports neither a failure nor a value, the result is an unexpected-error
        // failure.
        val payload = payloadResult.value ?: return ActivityItemMapResult.Failure(
            FailureDetails.UnexpectedError(
                Exception("ProfileHeroCardMapper: payloadResult has null failure/value")
            )
        )

        // The user's tier must appear among the mapped allowed tiers. If that list is empty, every
        // user is rejected with TierNotAllowed.
        val tiers = tierMapper.mapAllToImmutable(attrs.tiers)
        if (!tiers.contains(currentUser.tier)) {
            return ActivityItemMapResult.Failure(
                FailureDetails.TierNotAllowed(
                    userTier = currentUser.tier,
                    allowedTiers = tiers
                )
            )
        }

        // The base is built only after the payload and tier checks pass, using the current user's
        // tier.
        val feedItemBase = feedItemBaseMapper.create(
            id = id,
            publishedAt = publishedAt,
            sponsor = sponsor,
            attrs = attrs,
            currentUserTier = currentUser.tier
        )

        // Missing images stay null, while a missing title or subtitle becomes an empty string.
        return ActivityItemMapResult.Success(
            FeedItem.MembershipHero(
                base = feedItemBase,
                attributes = MembershipHeroAttributes(
                    mrcLogo = payload.mrcLogo?.let { imageMapper.map(it) },
                    image = payload.image?.let { imageMapper.map(it) },
                    title = payload.title ?: "",
                    subtitle = payload.subtitle ?: ""
                )
            )
        )
    }
}
