/*
 * Unit-tests the hero card use cases against a fixed instant. CalculateCountdownUseCase turns a
 * target timestamp string into a Countdown. ParseIsoDurationUseCase reads ISO-8601 durations.
 * DetermineHeroCardTransitionUseCase compares an old card with a new one, using that parser for
 * refresh frequencies. HeroCardStateManager ties the countdown and the parser to a coroutine scope
 * it is given. The heroCard helper builds a minimal card in which only the wrapped type, refresh
 * frequency and countdown vary.
 */
package com.alviren.mclaren.domain

import com.alviren.mclaren.domain.common.model.Tier
import com.alviren.mclaren.domain.feed.manager.HeroCardStateManager
import com.alviren.mclaren.domain.feed.model.Countdown
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.FeedItemBase
import com.alviren.mclaren.domain.feed.model.HeroCardAttributes
import com.alviren.mclaren.domain.feed.model.HeroCardTransition
import com.alviren.mclaren.domain.feed.model.HeroCardType
import com.alviren.mclaren.domain.feed.model.HeroCardWrappedType
import com.alviren.mclaren.domain.feed.model.WrappedContent
import com.alviren.mclaren.domain.feed.usecase.CalculateCountdownUseCase
import com.alviren.mclaren.domain.feed.usecase.DetermineHeroCardTransitionUseCase
import com.alviren.mclaren.domain.feed.usecase.ParseIsoDurationUseCase
import java.util.concurrent.Executor
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Instant
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class HeroCardRulesTest {

    /**
     * The reference instant passed to every countdown call, so results never depend on the wall
     * clock.
     */
    private val now = Instant.parse("2026-07-05T12:00:00Z")
    private val countdown = CalculateCountdownUseCase()
    private val parseIsoDuration = ParseIsoDurationUseCase()
    private val transition = DetermineHeroCardTransitionUseCase(parseIsoDuration)

    @Test
    fun `countdown splits the time left into days or hours and expires at the start`() {
        // A target one day, one hour, one minute and one second ahead gives DaysFormat(1, 1, 1,
        // 1). Below one day, the result switches to HoursFormat.
        assertEquals(Countdown.DaysFormat(1, 1, 1, 1), countdown("2026-07-06T13:01:01Z", now))
        // A target 0.1 s short of 24 hours gives 23:59:59. The fraction is dropped rather than
        // rounded up to a full day.
        assertEquals(Countdown.HoursFormat(23, 59, 59), countdown("2026-07-06T11:59:59.900Z", now))
        // A target equal to now, an unparsable string and null all yield Expired.
        assertEquals(Countdown.Expired, countdown("2026-07-05T12:00:00Z", now))
        assertEquals(Countdown.Expired, countdown("not a date", now))
        assertEquals(Countdown.Expired, countdown(null, now))
    }

    @Test
    fun `iso durations parse and anything unreadable is zero`() {
        assertEquals(30.minutes, parseIsoDuration("PT30M"))
        // Text that is not an ISO duration, even a blank string, yields zero instead of throwing.
        assertEquals(Duration.ZERO, parseIsoDuration("thirty minutes"))
        assertEquals(Duration.ZERO, parseIsoDuration(" "))
    }

    @Test
    fun `hero card transitions follow the session phase before the refresh frequency`() {
        val buildup = heroCard(HeroCardWrappedType.SESSION_BUILDUP)
        val live = heroCard(HeroCardWrappedType.SESSION_LIVE, "PT30S")
        val article = heroCard(HeroCardWrappedType.ARTICLE)

        assertEquals(HeroCardTransition.BuildupToLive, transition(buildup, live))
        assertEquals(HeroCardTransition.LiveToStatic, transition(live, article))
        // With no previous card, a live card whose frequency parses to 30 seconds reports
        // RefreshFrequencyChanged(true). The next case changes to PT0S, a zero duration, and
        // reports false.
        assertEquals(HeroCardTransition.RefreshFrequencyChanged(true), transition(null, live))
        assertEquals(
            HeroCardTransition.RefreshFrequencyChanged(false),
            transition(live, heroCard(HeroCardWrappedType.SESSION_LIVE, "PT0S")),
        )
        // Identical cards give no transition. An article followed by a buildup card also matches
        // none of the cases above.
        assertEquals(HeroCardTransition.NoTransition, transition(live, live))
        assertEquals(HeroCardTransition.NoTransition, transition(article, buildup))
    }

    @Test
    fun `stopping a buildup card's tracking stops its countdown`() = runBlocking {
        val manager = HeroCardStateManager(countdown, parseIsoDuration)
        // the scope's tasks are never run, so the countdown stays launched without ticking
        val scope = CoroutineScope(Job() + Executor {}.asCoroutineDispatcher())
        // A target far in the future keeps the countdown from expiring during the test.
        val buildup = heroCard(HeroCardWrappedType.SESSION_BUILDUP, countdown = "2099-01-01T00:00:00Z")
        manager.startTracking(buildup, scope, onCountdownExpired = {}, onRefreshRequired = {})
        manager.stopTracking()
        // Holds only if no child job of the scope is still active after stopTracking.
        assertTrue(scope.coroutineContext.job.children.none { it.isActive })
        // Cancels the scope's root Job, so nothing created by the test outlives it.
        scope.cancel()
    }

    /**
     * Tiers are empty and the user is ANONYMOUS. Every wrapped-content field the tests don't vary
     * stays null.
     */
    private fun heroCard(type: HeroCardWrappedType, refreshFrequency: String? = null, countdown: String? = null) = FeedItem.HeroCard(
        base = FeedItemBase(
            id = "hero",
            publishedAt = "2026-07-05T10:00:00Z",
            sponsor = null,
            tiers = persistentListOf(),
            currentUserTier = Tier.ANONYMOUS,
        ),
        attributes = HeroCardAttributes(
            upNextLabel = null,
            heroType = HeroCardType.NON_LIVE,
            refreshFrequency = refreshFrequency,
            wrappedContent = WrappedContent(
                title = "Title",
                backgroundImageUrl = null,
                wrappedItemType = type,
                wrappedContentId = "content",
                links = null,
                link = null,
                session = null,
                event = null,
                sessionState = null,
                countdown = countdown,
                formattedCountdown = null,
            ),
        ),
    )
}
