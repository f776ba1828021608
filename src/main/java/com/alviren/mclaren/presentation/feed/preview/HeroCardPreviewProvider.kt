/*
 * Supplies a fixed set of hero feed cards to Compose previews through the PreviewParameterProvider
 * contract, so a preview can render every hero variant without a backend. Each card is a private
 * property built once when the provider is constructed. The values getter gathers all ten of them
 * into one immutable list and emits that list as the only element of the sequence. The cards vary
 * HeroCardType and HeroCardWrappedType across video, article, session build-up, live, review and
 * unknown content. Session start times are computed from the system clock at construction, so they
 * stay relative to whenever the preview runs.
 */
package com.alviren.mclaren.presentation.feed.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.alviren.mclaren.deeplink.AppDeepLinks
import com.alviren.mclaren.domain.common.model.Tier
import com.alviren.mclaren.domain.common.model.session.Session
import com.alviren.mclaren.domain.common.model.session.SessionType
import com.alviren.mclaren.domain.feed.model.AttributesLinks
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.FeedItemAction
import com.alviren.mclaren.domain.feed.model.FeedItemBase
import com.alviren.mclaren.domain.feed.model.HeroCardAttributes
import com.alviren.mclaren.domain.feed.model.HeroCardType
import com.alviren.mclaren.domain.feed.model.HeroCardWrappedType
import com.alviren.mclaren.domain.feed.model.SessionState
import com.alviren.mclaren.domain.feed.model.WrappedContent
import kotlin.time.Clock
import kotlin.time.Duration.Companion.hours
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Declared without a visibility modifier, so it is public. All cards are eagerly initialised
 * properties, so every card, including its clock read, is built at instantiation even if a preview
 * uses only part of the list.
 */
class HeroCardPreviewProvider : PreviewParameterProvider<ImmutableList<FeedItem.HeroCard>> {
    /**
     * Plain video content with no session data: type VIDEO, hero type NON_LIVE, and session,
     * scheduleEvent, sessionState, formattedStartTime and timeZoneAbbreviation all null. The title
     * link and externalContentUrl carry the same URI, made by appending "/video/123" to
     * AppDeepLinks.BASE; the session cards instead append a path straight after
     * AppDeepLinks.SCHEME with no slash. userFacingLabel is null, so no call-to-action text is
     * supplied. The two positional nulls in AttributesLinks fill the parameters after title, which
     * Kotlin allows because title sits in its own position.
     */
    private val upNextVideoCard = FeedItem.HeroCard(
        base = FeedItemBase(
            id = "hero_1",
            date = "03/08",
            isTopSpacer = null,
            tierAccess = persistentListOf(Tier.FREE),
            minimumTier = Tier.FREE,
        ),
        attributes = HeroCardAttributes(
            upNextLabel = "Up Next: Monaco GP!",
            heroType = HeroCardType.NON_LIVE,
            wrappedContent = WrappedContent(
                title = "Lando's Reaction",
                description = "",
                type = HeroCardWrappedType.VIDEO,
                videoId = "123",
                attributeLinks = AttributesLinks(
                    title = FeedItemAction.DeepLink(uri = "${AppDeepLinks.BASE}/video/123", userFacingLabel = null),
                    null,
                    null,
                ),
                externalContentUrl = "${AppDeepLinks.BASE}/video/123",
                session = null,
                scheduleEvent = null,
                sessionState = null,
                formattedStartTime = null,
                timeZoneAbbreviation = null,
            ),
        ),
    )

    /**
     * Article counterpart of upNextVideoCard with the same base fields. Its type is ARTICLE and
     * its link and externalContentUrl point to "/article/456". Its heroType is LIVE, so it pairs a
     * live hero type with non-session content and no session data at all.
     */
    private val raceDayArticleCard = FeedItem.HeroCard(
        base = FeedItemBase(
            id = "hero_2",
            date = "03/08",
            isTopSpacer = null,
            tierAccess = persistentListOf(Tier.FREE),
            minimumTier = Tier.FREE,
        ),
        attributes = HeroCardAttributes(
            upNextLabel = "It's Race Day!",
            heroType = HeroCardType.LIVE,
            wrappedContent = WrappedContent(
                title = "Race Report",
                description = "",
                type = HeroCardWrappedType.ARTICLE,
                videoId = "456",
                attributeLinks = AttributesLinks(
                    title = FeedItemAction.DeepLink(uri = "${AppDeepLinks.BASE}/article/456", userFacingLabel = null),
                    null,
                    null,
                ),
                externalContentUrl = "${AppDeepLinks.BASE}/article/456",
                session = null,
                scheduleEvent = null,
                sessionState = null,
                formattedStartTime = null,
                timeZoneAbbreviation = null,
            ),
        ),
    )

    /**
     * Session build-up card with a refreshFrequency and a Session. startTimeUtc is
     * Clock.System.now() plus two hours, turned into an ISO-8601 UTC string by Instant.toString().
     * For example, a provider built at 10:00 UTC yields a start of 12:00 UTC, so the session lies
     * in the future relative to construction. It is the only card in this provider that fills
     * formattedStartTime and timeZoneAbbreviation, and both are fixed strings rather than values
     * derived from startTimeUtc.
     */
    private val qualifyingBuildupCard = FeedItem.HeroCard(
        base = FeedItemBase(
            id = "hero_buildup",
            date = "03/08",
            isTopSpacer = null,
            tierAccess = persistentListOf(Tier.FREE),
            minimumTier = Tier.FREE,
        ),
        attributes = HeroCardAttributes(
            upNextLabel = "Monaco Grand Prix",
            heroType = HeroCardType.NON_LIVE,
            refreshFrequency = "PT30S",
            wrappedContent = WrappedContent(
                title = "Qualifying",
                description = "",
                type = HeroCardWrappedType.SESSION_BUILDUP,
                videoId = "session-123",
                attributeLinks = AttributesLinks(
                    title = FeedItemAction.DeepLink(
                        uri = "${AppDeepLinks.SCHEME}session/123",
                        userFacingLabel = "Set Reminder"
                    ),
                    null,
                    null,
                ),
                externalContentUrl = "${AppDeepLinks.SCHEME}session/123",
                session = Session(
                    meetingKey = "Monaco Grand Prix",
                    sessionName = "Qualifying",
                    sessionType = SessionType.Q3,
                    isLive = false,
                    startTimeUtc = Clock.System.now().plus(2.hours).toString()
                ),
                scheduleEvent = null,
                sessionState = null,
                formattedStartTime = "2026-03-06T01:30:00.000Z",
                timeZoneAbbreviation = "6 May"
            ),
        ),
    )

    /**
     * Review card of type SESSION_REVIEW with the call-to-action "Review the race". Its id, label,
     * refreshFrequency, videoId, link URI and Session fields match qualifyingBuildupCard. Its
     * start time comes from a separate clock read, so it can differ from that card's by the time
     * between the two initialisers. It differs in title, wrapped type and label, and its
     * preformatted time strings are null. It is placed first in the values list.
     */
    private val raceReviewCard = FeedItem.HeroCard(
        base = FeedItemBase(
            id = "hero_buildup",
            date = "03/08",
            isTopSpacer = null,
            tierAccess = persistentListOf(Tier.FREE),
            minimumTier = Tier.FREE,
        ),
        attributes = HeroCardAttributes(
            upNextLabel = "Monaco Grand Prix",
            heroType = HeroCardType.NON_LIVE,
            refreshFrequency = "PT30S",
            wrappedContent = WrappedContent(
                title = "Race",
                description = "",
                type = HeroCardWrappedType.SESSION_REVIEW,
                videoId = "session-123",
                attributeLinks = AttributesLinks(
                    title = FeedItemAction.DeepLink(
                        uri = "${AppDeepLinks.SCHEME}session/123",
                        userFacingLabel = "Review the race"
                    ),
                    null,
                    null,
                ),
                externalContentUrl = "${AppDeepLinks.SCHEME}session/123",
                session = Session(
                    meetingKey = "Monaco Grand Prix",
                    sessionName = "Qualifying",
                    sessionType = SessionType.Q3,
                    isLive = false,
                    startTimeUtc = Clock.System.now().plus(2.hours).toString()
                ),
                scheduleEvent = null,
                sessionState = null,
                formattedStartTime = null,
                timeZoneAbbreviation = null,
            ),
        ),
    )

    /**
     * The only card in this provider with a SessionState and with partner branding through
     * partnerUrl and partnerImageDescription. It models a race in progress: heroType LIVE,
     * SESSION_LIVE, isLive true, and startTimeUtc equal to construction time with no offset. The
     * state puts the race at lap 25 of 78, which leaves 78 − 25 = 53 laps. It also carries a
     * remaining-time string, a stopped flag of false and a track flag.
     */
    private val liveRaceCard = FeedItem.HeroCard(
        base = FeedItemBase(
            id = "hero_live",
            date = "03/08",
            isTopSpacer = null,
            tierAccess = persistentListOf(Tier.FREE),
            minimumTier = Tier.FREE,
        ),
        attributes = HeroCardAttributes(
            upNextLabel = "Monaco Grand Prix",
            heroType = HeroCardType.LIVE,
            partnerUrl = "https://example.com/partner-logo.png",
            partnerImageDescription = "Partner Logo",
            refreshFrequency = "PT30S",
            wrappedContent = WrappedContent(
                title = "Race",
                description = "",
                type = HeroCardWrappedType.SESSION_LIVE,
                videoId = "session-456",
                attributeLinks = AttributesLinks(
                    title = FeedItemAction.DeepLink(
                        uri = "${AppDeepLinks.SCHEME}session/456",
                        userFacingLabel = "Watch Live"
                    ),
                    null,
                    null,
                ),
                externalContentUrl = "${AppDeepLinks.SCHEME}session/456",
                session = Session(
                    meetingKey = "Monaco Grand Prix",
                    sessionName = "Race",
                    sessionType = SessionType.RACE,
                    isLive = true,
                    startTimeUtc = Clock.System.now().toString()
                ),
                scheduleEvent = null,
                sessionState = SessionState(
                    totalLaps = 78,
                    currentLapNumber = 25,
                    remainingTime = "90:00",
                    isSessionStopped = false,
                    trackFlag = "green"
                ),
                formattedStartTime = null,
                timeZoneAbbreviation = null,
            ),
        ),
    )

    /**
     * Second build-up card. Compared with qualifyingBuildupCard it has a different meeting,
     * session type FP1, refreshFrequency "PT1M" and call-to-action "View Details", and no
     * preformatted time strings. Its start is 24 hours after construction instead of two: built at
     * 10:00 UTC, it starts at 10:00 UTC the next day. Its id, hero_buildup_cta, is unique among
     * the cards.
     */
    private val bahrainPracticeCard = FeedItem.HeroCard(
        base = FeedItemBase(
            id = "hero_buildup_cta",
            date = "03/08",
            isTopSpacer = null,
            tierAccess = persistentListOf(Tier.FREE),
            minimumTier = Tier.FREE,
        ),
        attributes = HeroCardAttributes(
            upNextLabel = "Bahrain Grand Prix",
            heroType = HeroCardType.NON_LIVE,
            refreshFrequency = "PT1M",
            wrappedContent = WrappedContent(
                title = "Practice 1",
                description = "",
                type = HeroCardWrappedType.SESSION_BUILDUP,
                videoId = "session-789",
                attributeLinks = AttributesLinks(
                    title = FeedItemAction.DeepLink(
                        uri = "${AppDeepLinks.SCHEME}session/789",
                        userFacingLabel = "View Details"
                    ),
                    null,
                    null,
                ),
                externalContentUrl = "${AppDeepLinks.SCHEME}session/789",
                session = Session(
                    meetingKey = "Bahrain Grand Prix",
                    sessionName = "Practice 1",
                    sessionType = SessionType.FP1,
                    isLive = false,
                    startTimeUtc = Clock.System.now().plus(24.hours).toString()
                ),
                scheduleEvent = null,
                sessionState = null,
                formattedStartTime = null,
                timeZoneAbbreviation = null,
            ),
        ),
    )

    /**
     * Fallback card with UNKNOWN hero and wrapped types. upNextLabel and every nullable
     * WrappedContent field, including attributeLinks, are null. Tier access is ANONYMOUS instead
     * of FREE, and the date string differs. A preview can use it to show how rendering copes with
     * a card that carries no content.
     */
    private val unknownCard = FeedItem.HeroCard(
        base = FeedItemBase(
            id = "hero_3",
            date = "01/01",
            isTopSpacer = null,
            tierAccess = persistentListOf(Tier.ANONYMOUS),
            minimumTier = Tier.ANONYMOUS,
        ),
        attributes = HeroCardAttributes(
            upNextLabel = null,
            heroType = HeroCardType.UNKNOWN,
            wrappedContent = WrappedContent(
                title = null,
                description = null,
                type = HeroCardWrappedType.UNKNOWN,
                videoId = null,
                attributeLinks = null,
                externalContentUrl = null,
                session = null,
                scheduleEvent = null,
                sessionState = null,
                formattedStartTime = null,
                timeZoneAbbreviation = null,
            ),
        ),
    )

    /**
     * Live-session card under an "UP NEXT" label: heroType LIVE, SESSION_LIVE, and a Session with
     * isLive true whose startTimeUtc still lies two hours after construction. It links under
     * AppDeepLinks.BASE with the label "Follow Live" and has no SessionState. Its id, hero_1, is
     * shared with three other cards in this provider.
     */
    private val upNextLiveCard = FeedItem.HeroCard(
        base = FeedItemBase(
            id = "hero_1",
            date = "03/08",
            isTopSpacer = null,
            tierAccess = persistentListOf(Tier.FREE),
            minimumTier = Tier.FREE,
        ),
        attributes = HeroCardAttributes(
            upNextLabel = "UP NEXT",
            heroType = HeroCardType.LIVE,
            wrappedContent = WrappedContent(
                title = "Australian GP",
                description = "",
                type = HeroCardWrappedType.SESSION_LIVE,
                videoId = "123",
                attributeLinks = AttributesLinks(
                    title = FeedItemAction.DeepLink(
                        uri = "${AppDeepLinks.BASE}/video/123",
                        userFacingLabel = "Follow Live",
                    ),
                    null,
                    null,
                ),
                externalContentUrl = "${AppDeepLinks.BASE}/video/123",
                session = Session(
                    meetingKey = "",
                    sessionName = "Qualifying",
                    sessionType = SessionType.Q3,
                    isLive = true,
                    startTimeUtc = Clock.System.now().plus(2.hours).toString()
                ),
                scheduleEvent = null,
                sessionState = null,
                formattedStartTime = null,
                timeZoneAbbreviation = null,
            ),
        ),
    )

    /**
     * Build-up twin of upNextLiveCard. Label, title, link URI and session fields are the same, but
     * heroType is NON_LIVE, type is SESSION_BUILDUP, isLive is false and there is no
     * call-to-action label. Comparing the two previews isolates the live/build-up switch.
     */
    private val upNextBuildupCard = FeedItem.HeroCard(
        base = FeedItemBase(
            id = "hero_1",
            date = "03/08",
            isTopSpacer = null,
            tierAccess = persistentListOf(Tier.FREE),
            minimumTier = Tier.FREE,
        ),
        attributes = HeroCardAttributes(
            upNextLabel = "UP NEXT",
            heroType = HeroCardType.NON_LIVE,
            wrappedContent = WrappedContent(
                title = "Australian GP",
                description = "",
                type = HeroCardWrappedType.SESSION_BUILDUP,
                videoId = "123",
                attributeLinks = AttributesLinks(
                    title = FeedItemAction.DeepLink(uri = "${AppDeepLinks.BASE}/video/123", userFacingLabel = null),
                    null,
                    null,
                ),
                externalContentUrl = "${AppDeepLinks.BASE}/video/123",
                session = Session(
                    meetingKey = "",
                    sessionName = "Qualifying",
                    sessionType = SessionType.Q3,
                    isLive = false,
                    startTimeUtc = Clock.System.now().plus(2.hours).toString()
                ),
                scheduleEvent = null,
                sessionState = null,
                formattedStartTime = null,
                timeZoneAbbreviation = null,
            ),
        ),
    )

    /**
     * Differs from upNextLiveCard only in its upNextLabel and in sessionType SPRINT instead of Q3.
     * A preview can therefore compare how the session type alone changes the card.
     */
    private val upNextSprintCard = FeedItem.HeroCard(
        base = FeedItemBase(
            id = "hero_1",
            date = "03/08",
            isTopSpacer = null,
            tierAccess = persistentListOf(Tier.FREE),
            minimumTier = Tier.FREE,
        ),
        attributes = HeroCardAttributes(
            upNextLabel = "Up Next: Monaco GP!",
            heroType = HeroCardType.LIVE,
            wrappedContent = WrappedContent(
                title = "Australian GP",
                description = "",
                type = HeroCardWrappedType.SESSION_LIVE,
                videoId = "123",
                attributeLinks = AttributesLinks(
                    title = FeedItemAction.DeepLink(
                        uri = "${AppDeepLinks.BASE}/video/123",
                        userFacingLabel = "Follow Live",
                    ),
                    null,
                    null,
                ),
                externalContentUrl = "${AppDeepLinks.BASE}/video/123",
                session = Session(
                    meetingKey = "",
                    sessionName = "Qualifying",
                    sessionType = SessionType.SPRINT,
                    isLive = true,
                    startTimeUtc = Clock.System.now().plus(2.hours).toString()
                ),
                scheduleEvent = null,
                sessionState = null,
                formattedStartTime = null,
                timeZoneAbbreviation = null,
            ),
        ),
    )

    /**
     * Emits a single element, so a preview on this provider runs once and receives all ten cards
     * as one list rather than one preview per card. Each read of values builds a new persistent
     * list but reuses the card instances created at construction, so repeated reads see the same
     * start times. Card order follows this list, not the declaration order.
     */
    override val values: Sequence<ImmutableList<FeedItem.HeroCard>>
        get() = sequenceOf(
            persistentListOf(
                raceReviewCard,
                upNextSprintCard,
                upNextVideoCard,
                raceDayArticleCard,
                qualifyingBuildupCard,
                liveRaceCard,
                bahrainPracticeCard,
                unknownCard,
                upNextLiveCard,
                upNextBuildupCard,
            ),
        )
}
