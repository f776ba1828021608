/*
 * Exercises the race centre end to end: MainActivity is launched by deep link with Remote Config
 * defaults switching its flags, and a shared test server answers every request. Each test launches
 * its own activity, and those scenarios are closed after it. The flag defaults are then cleared,
 * so every test sets the flags it needs before launching. Live progress is simulated by moving the
 * server's race clock and idling the main Looper in equal steps. Two tests skip the activity: one
 * composes LiveTimingLeaderboard on its own, and one drives ZalbeTecCountdownManager on runTest's
 * virtual clock. Failed text waits report every text on screen and the race-centre requests made.
 */
package com.alviren.mclaren.racecentre

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.alviren.maclaren.domain.datetime.TimeProvider
import com.alviren.mclaren.auth.AuthAppTest
import com.alviren.mclaren.deeplink.AppDeepLinks
import com.alviren.mclaren.domain.common.model.session.SessionType
import com.alviren.mclaren.domain.feed.usecase.CalculateCountdownUseCase
import com.alviren.mclaren.domain.zalbetec.manager.ZalbeTecCountdownManager
import com.alviren.mclaren.domain.zalbetec.model.DriverState
import com.alviren.mclaren.domain.zalbetec.model.PositionChange
import com.alviren.mclaren.domain.zalbetec.model.SessionStateType
import com.alviren.mclaren.domain.zalbetec.model.TyreCompound
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecDriver
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSessionState
import com.alviren.mclaren.evrato.commentary
import com.alviren.mclaren.main.MainActivity
import com.alviren.mclaren.presentation.design_system.theme.DesignSystemTheme
import com.alviren.mclaren.presentation.features.race_centre.components.tabs.livetiming.LiveTimingLeaderboard
import com.alviren.mclaren.testing.StandIns
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.time.Duration
import kotlin.time.Instant
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.delay
import kotlinx.coroutines.test.runTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.api.StandInApiServer

/**
 * Race centre: its nav destination, reached by deep link, behind the race-centre flag; with the flag on, the screen
 * with the stand-in API's weekends (Monaco: qualifying finished, race live; Baku: all to come), signed in.
 */
class RaceCentreJobsTest : AuthAppTest() {

    /**
     * Every test shares this one server object, so its race clock and held paths carry over
     * between tests unless a test resets them, as the hero card test does with the clock and the
     * review header test does with its held path.
     */
    override val api: StandInApiServer get() = StandIns.api

    /**
     * An empty rule creates no activity of its own; it finds the content of whichever activity an
     * ActivityScenario has launched.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Collects every MainActivity scenario a test launches, including the one in the hero card
     * test, so that teardown can close them all.
     */
    private val scenarios = mutableListOf<ActivityScenario<MainActivity>>()

    @After
    fun closeAndResetFlags() {
        // Closing each scenario destroys its activity, so the next test does not start alongside a
        // running MainActivity.
        scenarios.forEach { it.close() }
        // Clearing the defaults turns both race-centre flags off again; the coming-soon test sets
        // no flags and depends on this.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
    }

    /**
     * The path is appended after "/race-centre/", so "f1/2026/17" opens AppDeepLinks.BASE +
     * "/race-centre/f1/2026/17".
     */
    private fun open(path: String) {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .setData(Uri.parse("${AppDeepLinks.BASE}/race-centre/$path"))
        scenarios += ActivityScenario.launch(intent)
    }

    /** The race centre on, with its live data, signed in, at [path]. */
    private fun openSignedIn(path: String) {
        // Both flags are set before the activity launches, so the race centre sees them as soon as
        // it opens; sign-in then happens with the screen already launched.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            mapOf("android_race_centre_enabled" to true, "android_race_centre_live_data_enabled" to true),
        )
        open(path)
        signIn()
    }

    /**
     * Polls the tree until some node's text equals the given text (or contains it when substring
     * is true), then returns the first match; timeout is in milliseconds.
     */
    private fun waitFor(text: String, substring: Boolean = false, timeout: Long = 10_000): SemanticsNodeInteraction {
        try {
            compose.waitUntil(timeout) { compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }
        } catch (e: ComposeTimeoutException) {
            // Collects texts under every root, not just the first, so text shown in a dialog's
            // separate root is included in the failure message.
            val shown = compose.onAllNodes(isRoot()).fetchSemanticsNodes().flatMap { texts(it) }
            throw AssertionError("no \"$text\" among $shown; race-centre requests: ${api.requests.map { it.path }.filter { "race-centre" in it }}", e)
        }
        // Takes index 0 because the same text can appear on several nodes, for example a tab label
        // and a header.
        return compose.onAllNodesWithText(text, substring)[0]
    }

    /**
     * Depth-first: a node's own Text values come first, then those of each of its children in
     * order.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /**
     * Returns the first text of the first node containing "/78", or null while no such node is
     * shown; the polling test compares two of these readings to detect progress.
     */
    private fun lapCount(): String? = compose.onAllNodesWithText("/78", substring = true).fetchSemanticsNodes()
        .firstNotNullOfOrNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text }

    @Test
    fun `with the race centre flag off a race centre deep link shows the coming-soon dialog`() {
        // No flags are set here, so the race centre is off through the defaults cleared after the
        // previous test.
        open("f1/2025/16/sessions/race")
        waitFor("Race Centre is coming soon")
    }

    @Test
    fun `the live hero card on Home opens the race centre of its session`() {
        api.setRaceCentreClock(Duration.ZERO) // the Monaco race 40 minutes in, whatever a test before set
        // Only the race-centre flag is set; the live-data flag stays at its default here.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("android_race_centre_enabled" to true))
        scenarios += ActivityScenario.launch(
            Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).setData(Uri.parse("${AppDeepLinks.BASE}/club")),
        )
        // Waits for the bottom bar first, because performClick on a node that does not exist yet
        // fails the test.
        compose.waitUntil(10_000) { compose.onAllNodesWithTag("bottom_navigation_home_button").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("bottom_navigation_home_button").performClick()
        compose.waitUntil(90_000) { compose.onAllNodesWithTag("hero_card_container").fetchSemanticsNodes().isNotEmpty() }
        // the stand-in's Monaco race is live: the hero is its live card, whose button links to the race centre
        waitFor("RACE CENTRE", timeout = 30_000).performClick()
        // the race centre in Home's place, with its weekend's sessions
        compose.waitUntil(20_000) {
            // Both conditions must hold: Home's hero card has left the tree, and the race centre
            // has requested the Monaco weekend's sessions list.
            compose.onAllNodesWithTag("hero_card_container").fetchSemanticsNodes().isEmpty() &&
                api.requests.any { it.path == "sports-data/race-centre/en/f1/2026/8/sessions" }
        }
        waitFor("MONACO GRAND PRIX")
    }

    // a screen tall enough for the leaderboard below the expanded live header
    @Config(qualifiers = "w411dp-h2000dp")
    @Test
    fun `a live race shows its leaderboard, which the next polls at the session's refresh frequency move on`() {
        // the stand-in's race stands still (40 minutes in) until the test moves its clock
        var clock = Duration.ZERO
        // Sets the clock before launch, so the first session fetch sees the race at its starting
        // point.
        api.setRaceCentreClock(clock)
        openSignedIn("f1/2026/8/sessions/session-monaco-race")
        waitFor("MONACO GRAND PRIX")
        waitFor("Live timing").performClick()
        waitFor("NORRIS")
        compose.waitUntil(10_000) { lapCount() != null }
        // The first lap reading; the loop below runs until the reading differs from it.
        val first = lapCount()
        // the session asks to be fetched again every 5 s: the race and the app's clock move on 5 s a step
        compose.waitUntil(60_000) {
            // Each pass moves the race 5 s on at the server, matching the session's 5 s refresh
            // frequency.
            clock += Duration.ofSeconds(5)
            api.setRaceCentreClock(clock)
            // Advancing the main Looper by 5 s of virtual time lets the app's next poll fire; the
            // short real sleep follows before the count is read again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            Thread.sleep(200)
            // Succeeds only once a lap text is shown and differs from the first reading; a missing
            // counter keeps the loop going.
            lapCount().let { it != null && it != first }
        }
        // Counts fetches of the live race session; at least two means the first load plus at least
        // one poll.
        val polls = api.requests.count { it.path == "sports-data/race-centre/en/f1/event/event-monaco-2026/sessions/session-monaco-race" }
        assertTrue("polls: $polls", polls >= 2)
    }

    @Test
    fun `when two drivers swap places in the leaderboard each row rolls its driver's position`() {
        // Builds a minimal driver in which only the id, the name and the position vary; everything
        // else is fixed.
        fun driver(id: String, name: String, position: Int) = ZalbeTecDriver(
            position = position, driverId = id, driverName = name, driverTagName = "", state = DriverState.RACING,
            positionChange = PositionChange.SAME, gaps = emptyList(), completedLaps = 0, fastestLap = null,
            tyreCompound = TyreCompound.UNKNOWN, pitStops = 0, headshotUrl = null, isMcLaren = false,
        )
        // Holding the list in snapshot state means reassigning drivers recomposes the leaderboard
        // with the new order.
        var drivers by mutableStateOf(persistentListOf(driver("nor", "Lando Norris", 1), driver("pia", "Oscar Piastri", 2)))
        // use closes the activity when the block ends, since this scenario is not in a list that
        // teardown closes.
        ActivityScenario.launch(ComponentActivity::class.java).use { scenario ->
            scenario.onActivity {
                it.setContent {
                    DesignSystemTheme {
                        LiveTimingLeaderboard(
                            drivers, null, SessionStateType.REVIEW, SessionType.RACE,
                            rememberLazyListState(), object : NestedScrollConnection {},
                        )
                    }
                }
            }
            // The first row's text appearing means the initial composition has rendered.
            waitFor("NORRIS")
            // Stops the test clock from advancing on its own, so the position animation can be
            // observed part-way through.
            compose.mainClock.autoAdvance = false
            drivers = persistentListOf(driver("pia", "Oscar Piastri", 1), driver("nor", "Lando Norris", 2))
            // Recomposes with the swapped list while the paused clock keeps the animation at its
            // start.
            compose.waitForIdle()
            // Advances 100 ms into the roll.
            compose.mainClock.advanceTimeBy(100)
            // mid-roll, each of the two rows shows its old position leaving and its new one coming in
            assertEquals(2, compose.onAllNodesWithText("1").fetchSemanticsNodes().size)
            assertEquals(2, compose.onAllNodesWithText("2").fetchSemanticsNodes().size)
        }
    }

    @Test
    fun `an upcoming session shows the countdown to its start`() {
        // Opens the Azerbaijan weekend, whose sessions are all still to come.
        openSignedIn("f1/2026/17")
        waitFor("AZERBAIJAN GRAND PRIX")
        waitFor("PRACTICE 1")
        // Exact matches on the single letters pick out the countdown's hour, minute and second
        // labels.
        waitFor("H")
        compose.onNodeWithText("M").assertExists()
        compose.onNodeWithText("S").assertExists()
    }

    @Test
    fun `an upcoming session that moves to its build-up still reloads when the countdown reaches its start`() = runTest {
        // A fixed starting instant, so the session start below lies a known distance ahead of the
        // clock.
        val now = Instant.parse("2026-07-05T12:00:00Z")
        val clock = object : TimeProvider {
            // Adds the virtual scheduler time to the fixed instant, so a delay(5_000) in the test
            // moves this clock 5 s forward.
            override fun currentEpochMillis() = now.toEpochMilliseconds() + testScheduler.currentTime
        }
        val countdown = ZalbeTecCountdownManager(CalculateCountdownUseCase(), clock)
        // The session starts 3 s after the clock's starting instant.
        fun session(state: SessionStateType) =
            ZalbeTecSessionState("race", "Race", SessionType.RACE, state, "2026-07-05T12:00:03Z")
        var reloads = 0
        // backgroundScope is cancelled when runTest finishes, so the countdown's coroutine does
        // not hold the test open.
        countdown.startCountdown(session(SessionStateType.UPCOMING), backgroundScope, onExpired = { reloads++ })
        // a poll finds the session in its build-up
        countdown.updateStartTime(session(SessionStateType.BUILDUP), backgroundScope)
        // Skips 5 s of virtual time, past the 3 s start; exactly one reload means the expiry still
        // fires after the update, and fires only once.
        delay(5_000)
        assertEquals(1, reloads)
    }

    @Test
    fun `switching to the finished qualifying shows the review header`() {
        // the deep-linked race's own fetch, which follows the sessions list, is answered only after the switch
        val race = "sports-data/race-centre/en/f1/event/event-monaco-2026/sessions/session-monaco-race"
        // While the path is held, the server does not answer requests for it; removing it later
        // releases the response.
        api.held += race
        openSignedIn("f1/2026/8/sessions/session-monaco-race")
        // Clicks the current session's label, then Qualifying in what it reveals, before the
        // race's own response has arrived.
        waitFor("Race").performClick()
        waitFor("Qualifying").performClick()
        waitFor("SESSION ENDED", timeout = 30_000)
        // Releases the race response, so it lands after the switch to qualifying.
        api.held -= race
        // Twenty rounds of idling the main Looper with 100 ms real pauses give the late race
        // response time to arrive and be handled.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        // The review header must still be shown, so the late race response has not replaced the
        // chosen qualifying session.
        waitFor("SESSION ENDED")
    }

    @Config(qualifiers = "w411dp-h2000dp")
    @Test
    fun `the commentary tab shows the live session's commentary and receives new items`() {
        openSignedIn("f1/2026/8/sessions/session-monaco-race")
        waitFor("Lap 5")
        // Publishes a new item to the commentary feed from StandIns.evrato under the channel key
        // "monza-2025-race", and the open tab must show it.
        StandIns.evrato.publish("monza-2025-race", commentary("monza-lap-12", "Lap 12"))
        waitFor("Lap 12")
        // Revokes the item so later tests on the same shared feed do not see it.
        StandIns.evrato.revoke("monza-2025-race", "monza-lap-12")
    }

    @Config(qualifiers = "w411dp-h900dp")
    @Test
    fun `new commentary while the list is scrolled away is counted, and the count takes the list back to the top`() {
        openSignedIn("f1/2026/8/sessions/session-monaco-race")
        // the commentary list (shown once its items came), inside the tabs' pager
        val list = hasScrollToIndexAction() and hasAnyAncestor(hasScrollToIndexAction())
        compose.waitUntil(20_000) { compose.onAllNodes(list).fetchSemanticsNodes().isNotEmpty() }
        // Scrolling to index 3 moves the top of the list out of view, so the next item is counted
        // rather than seen.
        compose.onAllNodes(list)[0].performScrollToIndex(3)
        StandIns.evrato.publish("monza-2025-race", commentary("monza-lap-14", "Lap 14"))
        waitFor("New post")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Clicking the counter is what should take the list back to its top.
        waitFor("New post").performClick()
        // The counter disappears once the list is back at the top.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("New post").fetchSemanticsNodes().isEmpty() }
        waitFor("Lap 14")
        // Revokes the item so it does not leak into later tests.
        StandIns.evrato.revoke("monza-2025-race", "monza-lap-14")
    }
}
