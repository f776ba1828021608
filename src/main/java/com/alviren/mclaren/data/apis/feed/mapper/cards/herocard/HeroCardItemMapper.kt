/*
 * Turns a hero-card activity into a FeedItem.HeroCard, or into a Failure when the payload is
 * unusable. map casts the payload and lets WrappedActivityResolver split it into a primary block
 * and an optional live block. It validates that result, builds the optional live WrappedContent,
 * and then assembles the card from the payload, the partner attributes and the current user.
 * Validation has to run before the non-null assertions, because it is the only thing that
 * guarantees they hold.
 */
package com.alviren.mclaren.data.apis.feed.mapper.cards.herocard

import com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper
import com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper
import com.alviren.mclaren.data.apis.feed.model.ActivityItemAttributesDto
import com.alviren.mclaren.data.apis.feed.model.ActivityItemDto
import com.alviren.mclaren.data.apis.feed.model.ActivityItemMapResult
import com.alviren.mclaren.data.apis.feed.model.ActivityKindDto
import com.alviren.mclaren.data.apis.feed.model.cards.HeroCardPayloadDto
import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.data.validation.FailureDetails
import com.alviren.mclaren.datetime.UiDateTimeFormatter
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.HeroCardAttributes
import com.alviren.mclaren.domain.feed.model.HeroCardType
import com.alviren.mclaren.domain.feed.model.HeroCardWrappedType
import com.alviren.mclaren.domain.feed.model.Sponsor
import com.alviren.mclaren.domain.feed.model.WrappedContent
import com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter
import com.alviren.mclaren.domain.toolkit.formatter.TeamNameFormatter
import com.alviren.mclaren.domain.user.model.UserProfile
import org.koin.core.annotation.Single

/**
 * Every constructor dependency is a private val and the class holds no other state, so one shared
 * instance serves all calls.
 */
@Single
class HeroCardItemMapper(
    private val wrappedActivityResolver: WrappedActivityResolver,
    private val feedItemBaseMapper: FeedItemBaseMapper,
    private val uiDateTimeFormatter: UiDateTimeFormatter,
    @TeamNameFormatter private val teamNameFormatter: GenericFormatter<String, String>
) : ActivityItemMapper() {
    /**
     * HeroCard is the only activity kind this mapper declares.
     */
    override val kinds = setOf(ActivityKindDto.HeroCard)

    override suspend fun map(
        id: String,
        publishedAt: String,
        sponsor: Sponsor?,
        attrs: ActivityItemAttributesDto,
        from: ActivityItemDto,
        included: List<Resource>?,
        currentUser: UserProfile
    ): ActivityItemMapResult {
        // A safe cast, so a payload of another DTO type becomes null instead of throwing, and
        // validation then reports it as an invalid payload.
        val payload = attrs.payload as? HeroCardPayloadDto
        val resolvedActivities =
            payload?.let {
                // The resolver runs only when the cast succeeded; otherwise both primary and
                // liveCardData stay null.
                wrappedActivityResolver.resolve(from, included, it)
            }

        val primary = resolvedActivities?.primary
        val liveCardData = resolvedActivities?.liveCardData

        // This must come first: any Failure returns early, and a null result guarantees a payload
        // and a primary with a non-blank title.
        validateHeroCardPayload(attrs, payload, primary, liveCardData)?.let { return it }
        // This cannot throw once validation has passed, and it smart-casts primary to non-null for
        // the rest of the method.
        primary!!

        val wrapped =
            resolveWrappedContent(
                primary = primary,
                liveCardData = liveCardData
            )
        // This is guaranteed by the first validation branch, and it smart-casts payload for the
        // construction below.
        payload!!

        // Lowercasing makes the match case-insensitive, so "LIVE" becomes LIVE, while a null type
        // or an unrecognised value such as "replay" becomes UNKNOWN.
        val type = payload.type?.lowercase().toHeroCardType()
        val tier = currentUser.tier

        return ActivityItemMapResult.Success(
            item =
                FeedItem.HeroCard(
                    base =
                        feedItemBaseMapper.create(
                            id = id,
                            publishedAt = publishedAt,
                            sponsor = sponsor,
                            attrs = attrs,
                            currentUserTier = tier
                        ),
                    attributes =
                        HeroCardAttributes(
                            userName = currentUser.givenName,
                            upNextLabel =
                                teamNameFormatter.format(
                                    payload.payload?.welcomeMessage.orEmpty()
                                ),
                            heroType = type,
                            partnerUrl = attrs.partner?.image?.url,
                            partnerImageDescription = attrs.partner?.image?.alt,
                            refreshFrequency =
                                primary.refreshFrequency ?: liveCardData?.refreshFrequency,
                            wrappedContent =
                                WrappedContent(
                                    title =
                                        teamNameFormatter
                                            .format(
                                                primary.title ?: primary.session?.grandPrixName ?: ""
                                            ).uppercase(),
                                    backgroundImageUrl = primary.backgroundImageUrl,
                                    wrappedItemType = primary.wrappedItemType,
                                    wrappedContentId = primary.wrappedContentId,
                                    links = primary.links,
                                    link = primary.link,
                                    session = primary.session,
                                    event = primary.event,
                                    sessionState = primary.sessionState,
                                    countdown = primary.countdownTargetTime,
                                    formattedCountdown =
                                        uiDateTimeFormatter
                                            .formatDayMonthFromString(
                                                primary.countdownTargetTime
                                            )
                                            ?.uppercase()
                                ),
                            liveWrappedContent = wrapped,
                            partnerLinkUrl = attrs.partner?.linkURL
                        )
                )
        )
    }

    /**
     * This is true only for SESSION_BUILDUP; a null or any other wrapped type gives false.
     */
    private fun isPrimaryNotNullAndActivityBuildUp(primaryItemType: HeroCardWrappedType?): Boolean =
        primaryItemType == HeroCardWrappedType.SESSION_BUILDUP

    /**
     * The checks run in order and the first match wins. For example, with a payload present, a
     * primary titled "Race week" of type STORE and a live block present, the first two checks pass
     * and the third returns a Failure.
     */
    private fun validateHeroCardPayload(
        attrs: ActivityItemAttributesDto,
        payload: HeroCardPayloadDto?,
        primary: ResolvedWrappedActivity?,
        liveCardData: ResolvedWrappedActivity?
    ): ActivityItemMapResult.Failure? =
        when {
            // A missing payload or one of the wrong type is reported together with the raw
            // payload's string form.
            payload == null ->
                ActivityItemMapResult.Failure(
                    FailureDetails.InvalidPayload(
                        HeroCardPayloadDto::class,
                        attrs.payload?.toString()
                    )
                )

            // A title of null, "" or "   " all fail here, and so does a missing primary.
            primary == null || primary.title.isNullOrBlank() ->
                ActivityItemMapResult.Failure(
                    FailureDetails.InvalidPayload(
                        HeroCardPayloadDto::class,
                        "Hero card requires primary content"
                    )
                )

            // Primary is known to be non-null here because the previous branch handled null. A
            // live block may appear alongside the primary only when the primary is a session
            // build-up.
            liveCardData != null && !isPrimaryNotNullAndActivityBuildUp(primary.wrappedItemType) ->
                ActivityItemMapResult.Failure(
                    FailureDetails.InvalidPayload(
                        HeroCardPayloadDto::class,
                        "Both blocks present, but primary is not SESSION_BUILDUP"
                    )
                )

            else -> null
        }

    /**
     * This builds the live block shown next to the primary content, or returns null when there is
     * none. The takeIf repeats the validation rule, which validateHeroCardPayload has already
     * enforced when this is called from map.
     */
    private fun resolveWrappedContent(
        primary: ResolvedWrappedActivity,
        liveCardData: ResolvedWrappedActivity?
    ): WrappedContent? =
        when {
            // Without a live block, liveWrappedContent is null and only the primary content is
            // shown.
            liveCardData == null -> null
            else -> {
                // The title falls back from the live title to the grand prix name and then to an
                // empty string, before being team-name formatted and uppercased.
                val wrappedTitle =
                    (liveCardData.title ?: liveCardData.session?.grandPrixName ?: "")
                        .let(teamNameFormatter::format)
                        .uppercase()

                // The live block takes its link and event from the primary item
                WrappedContent(
                    title = wrappedTitle,
                    backgroundImageUrl = liveCardData.backgroundImageUrl,
                    wrappedItemType = liveCardData.wrappedItemType,
                    wrappedContentId = liveCardData.wrappedContentId,
                    links = liveCardData.links,
                    link = primary.link,
                    session = liveCardData.session,
                    event = primary.event,
                    sessionState = liveCardData.sessionState,
                    countdown = liveCardData.countdownTargetTime,
                    formattedCountdown =
                        uiDateTimeFormatter.formatDayMonthFromString(
                            liveCardData.countdownTargetTime
                        )
                ).takeIf { primary.wrappedItemType == HeroCardWrappedType.SESSION_BUILDUP }
            }
        }

    /**
     * The caller has already lowercased the string, so only exact matches against the lowercase
     * constants succeed.
     */
    private fun String?.toHeroCardType(): HeroCardType =
        when (this) {
            NON_LIVE -> HeroCardType.NON_LIVE
            LIVE -> HeroCardType.LIVE
            else -> HeroCardType.UNKNOWN
        }

    /**
     * These are lowercase so that they match the lowercased payload type.
     */
    private companion object {
        const val NON_LIVE = "non-live"
        const val LIVE = "live"
    }
}
