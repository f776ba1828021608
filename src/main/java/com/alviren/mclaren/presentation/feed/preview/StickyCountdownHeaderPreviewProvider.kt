/*
 * Builds sample HeroCardDisplayState values for sticky countdown header previews, each pairing a
 * FeedItem.HeroCard with a HeroCardState. The two buildup samples use a NON_LIVE card wrapping
 * SESSION_BUILDUP content with a next session date and label. They differ in countdown shape:
 * Countdown.DaysFormat carries days, hours, minutes and seconds (2 d 14 h 30 m 25 s), while
 * Countdown.HoursFormat has no day field (1 h 30 m 45 s). The live sample uses a LIVE card with
 * SESSION_LIVE content, a filled SessionState, null next-session fields and HeroCardState.Live
 * with isHidden false.
 */
package com.alviren.mclaren.presentation.feed.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.alviren.mclaren.domain.common.model.Tier
import com.alviren.mclaren.domain.common.model.session.Session
import com.alviren.mclaren.domain.common.model.session.SessionType
import com.alviren.mclaren.domain.feed.model.Countdown
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.FeedItemBase
import com.alviren.mclaren.domain.feed.model.HeroCardAttributes
import com.alviren.mclaren.domain.feed.model.HeroCardDisplayState
import com.alviren.mclaren.domain.feed.model.HeroCardState
import com.alviren.mclaren.domain.feed.model.HeroCardType
import com.alviren.mclaren.domain.feed.model.HeroCardWrappedType
import com.alviren.mclaren.domain.feed.model.SessionState
import com.alviren.mclaren.domain.feed.model.WrappedContent
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Provides a set of HeroCardDisplayState for StickyCountdownHeader previews.
 */
class StickyCountdownHeaderPreviewProvider : PreviewParameterProvider<ImmutableList<HeroCardDisplayState>> {

    /**
     * Buildup state with days format
     */
    private val buildupDaysState = HeroCardDisplayState(
        heroCard = FeedItem.HeroCard(
            base = FeedItemBase("buildup_days", "03/08", allowedTiers = persistentListOf(Tier.FREE), tier = Tier.FREE),
            attributes = HeroCardAttributes(
                name = "Monaco Grand Prix",
                heroCardType = HeroCardType.NON_LIVE,
                wrappedSession = WrappedContent(
                    displayName = "MONACO GRAND PRIX",
                    logoUrl = null,
                    type = HeroCardWrappedType.SESSION_BUILDUP,
                    sessionId = "session-123",
                    raceDetails = null,
                    sessionState = null,
                    session = Session(name = "Monaco Grand Prix", fullName = "Qualifying", type = SessionType.Q3, isEnded = false),
                    lastSessionSummary = null,
                    nextSessionDate = "2026-03-06T01:30:00.000Z",
                    nextSessionDateLabel = "6 May"
                )
            )
        ),
        state = HeroCardState.Buildup(
            countdown = Countdown.DaysFormat(days = 2, hours = 14, mins = 30, secs = 25)
        )
    )

    /**
     * Buildup state with hours format
     */
    private val buildupHoursState = HeroCardDisplayState(
        heroCard = FeedItem.HeroCard(
            base = FeedItemBase("buildup_hours", "03/08", allowedTiers = persistentListOf(Tier.FREE), tier = Tier.FREE),
            attributes = HeroCardAttributes(
                name = "Bahrain Grand Prix",
                heroCardType = HeroCardType.NON_LIVE,
                wrappedSession = WrappedContent(
                    displayName = "BAHRAIN GRAND PRIX",
                    logoUrl = null,
                    type = HeroCardWrappedType.SESSION_BUILDUP,
                    sessionId = "session-456",
                    raceDetails = null,
                    sessionState = null,
                    session = Session(name = "Bahrain Grand Prix", fullName = "Race", type = SessionType.RACE, isEnded = false),
                    lastSessionSummary = null,
                    nextSessionDate = "2026-03-06T01:30:00.000Z",
                    nextSessionDateLabel = "6 May"
                )
            )
        ),
        state = HeroCardState.Buildup(
            countdown = Countdown.HoursFormat(hours = 1, mins = 30, secs = 45)
        )
    )

    /**
     * Live state with session state data
     */
    private val liveState = HeroCardDisplayState(
        heroCard = FeedItem.HeroCard(
            base = FeedItemBase("live", "03/08", allowedTiers = persistentListOf(Tier.FREE), tier = Tier.FREE),
            attributes = HeroCardAttributes(
                name = "Singapore Grand Prix",
                heroCardType = HeroCardType.LIVE,
                wrappedSession = WrappedContent(
                    displayName = "SINGAPORE GRAND PRIX",
                    logoUrl = null,
                    type = HeroCardWrappedType.SESSION_LIVE,
                    sessionId = "session-789",
                    raceDetails = null,
                    sessionState = SessionState(
                        lap = 61,
                        total = 35,
                        time = "90:00",
                        isPaused = false,
                        sessionStatus = "green"
                    ),
                    session = Session(name = "Singapore Grand Prix", fullName = "Race", type = SessionType.RACE, isEnded = true),
                    lastSessionSummary = null,
                    nextSessionDate = null,
                    nextSessionDateLabel = null
                )
            )
        ),
        state = HeroCardState.Live(
            isHidden = false
        )
    )


    /**
     * Returns one sequence element holding all three states in buildup-days, buildup-hours, live
     * order, so a preview bound to this provider renders once and receives the whole list. The
     * getter creates a new sequence and list on each read, while the state objects themselves are
     * the fields built when the provider is constructed.
     */
    override val values: Sequence<ImmutableList<HeroCardDisplayState>>
        get() = sequenceOf(
            persistentListOf(
                buildupDaysState,
                buildupHoursState,
                liveState
            )
        )
}
