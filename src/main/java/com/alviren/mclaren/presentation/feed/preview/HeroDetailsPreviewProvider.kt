/*
 * Gives Compose previews a short list of hero cards, following the same PreviewParameterProvider
 * pattern as HeroCardPreviewProvider. Three cards are built once as private properties, and values
 * returns them as a single list in one sequence element. Two cards repeat the values of cards in
 * HeroCardPreviewProvider, while the review card adds a finished ScheduleEvent, the only schedule
 * data in either provider. Session start times come from the system clock at construction.
 */
package com.alviren.mclaren.presentation.feed.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.alviren.mclaren.deeplink.AppDeepLinks
import com.alviren.mclaren.domain.common.model.Tier
import com.alviren.mclaren.domain.common.model.session.Session
import com.alviren.mclaren.domain.common.model.session.SessionType
import com.alviren.mclaren.domain.feed.model.AttributesLinks
import com.alviren.mclaren.domain.feed.model.EventState
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.FeedItemAction
import com.alviren.mclaren.domain.feed.model.FeedItemBase
import com.alviren.mclaren.domain.feed.model.HeroCardAttributes
import com.alviren.mclaren.domain.feed.model.HeroCardType
import com.alviren.mclaren.domain.feed.model.HeroCardWrappedType
import com.alviren.mclaren.domain.feed.model.ScheduleEvent
import com.alviren.mclaren.domain.feed.model.WrappedContent
import kotlin.time.Clock
import kotlin.time.Duration.Companion.hours
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Marked internal, so only code in the same module can use it as a preview parameter source. Each
 * instantiation reads the system clock three times, once for each card's startTimeUtc.
 */
internal class HeroDetailsPreviewProvider : PreviewParameterProvider<ImmutableList<FeedItem.HeroCard>> {
    /**
     * Same field values as upNextLiveCard in HeroCardPreviewProvider: a LIVE hero under "UP NEXT",
     * an isLive session starting two hours after construction, and the "Follow Live" link under
     * AppDeepLinks.BASE. It is a separate instance, so editing one provider's card does not change
     * the other.
     */
    private val liveUpNextCard = FeedItem.HeroCard(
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
     * Same values as qualifyingBuildupCard in HeroCardPreviewProvider. This includes the
     * preformatted start time and time-zone strings, which are fixed text rather than values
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
     * Unlike the review card in HeroCardPreviewProvider, this one has its own id, hero_review, the
     * meeting name as title, and a populated ScheduleEvent in the FINISHED state with an empty
     * results list. The unnamed false and null arguments bind to the two ScheduleEvent parameters
     * that follow results. Kotlin allows this because every named argument before them sits in its
     * own position. Reordering ScheduleEvent's parameters would therefore change what these two
     * values bind to.
     */
    private val raceReviewCard = FeedItem.HeroCard(
        base = FeedItemBase(
            id = "hero_review",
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
                title = "Monaco Grand Prix",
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
                scheduleEvent = ScheduleEvent(
                    id = "2",
                    eventKey = "racing/formula-1/2025/saudi-arabian-grand-prix",
                    displayName = "Saudi Arabian GP",
                    eventName = "ROUND 2",
                    eventDate = "7-9 Mar",
                    eventLocation = "Jeddah",
                    eventYear = "2025",
                    eventImage = "https://fastly.picsum.photos/id/41/300/200.jpg",
                    eventLocationDetails = "Jeddah Corniche Circuit",
                    results = persistentListOf(),
                    false,
                    null,
                    state = EventState.FINISHED
                ),
                sessionState = null,
                formattedStartTime = null,
                timeZoneAbbreviation = null,
            ),
        ),
    )

    /**
     * One sequence element holding all three cards, so a preview using this provider renders once
     * with the whole list, review card first.
     */
    override val values: Sequence<ImmutableList<FeedItem.HeroCard>>
        get() = sequenceOf(
            persistentListOf(
                raceReviewCard,
                liveUpNextCard,
                qualifyingBuildupCard
            )
        )
}
