/*
 * Launches MainActivity through the app's test runner and checks the Racing and Discover tabs,
 * reached either through the bottom bar or by deep link. Each test confirms where it landed by
 * reading the nav controller's current destination hierarchy, then checks the screen's content,
 * which the shared API server supplies. After every test the server is reset and Koin is stopped,
 * so the next launch starts from scratch. One test composes a standings card by itself inside a
 * plain ComponentActivity.
 */
package com.alviren.mclaren.racing

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.alviren.mclaren.deeplink.AppDeepLinks
import com.alviren.mclaren.domain.common.model.Driver
import com.alviren.mclaren.domain.common.model.Tier
import com.alviren.mclaren.domain.feed.model.DriverStanding
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.FeedItemBase
import com.alviren.mclaren.domain.feed.model.StandingsAttributes
import com.alviren.mclaren.domain.feed.model.TeamStanding
import com.alviren.mclaren.main.MainActivity
import com.alviren.mclaren.presentation.design_system.theme.DesignSystemTheme
import com.alviren.mclaren.presentation.features.discover.nav.DiscoverGraph
import com.alviren.mclaren.presentation.features.racing.nav.RacingGraph
import com.alviren.mclaren.presentation.feed.FeedCard
import com.alviren.mclaren.presentation.feed.model.FeedContext
import com.alviren.mclaren.testing.AppTestRunner
import com.alviren.mclaren.testing.StandIns
import kotlinx.collections.immutable.persistentListOf
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import kotlin.reflect.KClass

/** The Racing and Discover tabs: MainActivity, its bottom bar, the racing screen from the stand-in API server. */
@RunWith(AppTestRunner::class)
class RacingDiscoverTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A getter, so every use reads StandIns.api afresh rather than keeping a copy.
     */
    private val api get() = StandIns.api

    @Before
    fun startApi() {
        // Reads the property once so StandIns.api is evaluated before any activity launches.
        api
    }

    @After
    fun tearDown() {
        // Resetting the server and stopping Koin after each test lets the next launch start its
        // own Koin and server state.
        api.reset()
        stopKoin()
    }

    /**
     * The path is appended directly to AppDeepLinks.BASE, so it must start with "/", as "/club"
     * and "/racing/monaco/" do.
     */
    private fun launch(path: String): ActivityScenario<MainActivity> {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .setData(Uri.parse("${AppDeepLinks.BASE}$path"))
        return ActivityScenario.launch<MainActivity>(intent)
    }

    /**
     * Polls for up to 10 s on the main thread; hierarchy includes the parent graphs, so a route
     * that names a nested graph also matches while one of its children is shown.
     */
    private fun ActivityScenario<MainActivity>.waitForDestination(route: KClass<*>) = compose.waitUntil(10_000) {
        var found = false
        onActivity { activity ->
            found = runCatching { activity.navController }.getOrNull()
                ?.currentDestination?.hierarchy?.any { it.hasRoute(route) } == true
        }
        found
    }

    private fun tapTab(tab: String) {
        // Waits for the tab button, because clicking a node that is not there yet fails the test.
        compose.waitUntil(10_000) { compose.onAllNodesWithTag("bottom_navigation_${tab}_button").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("bottom_navigation_${tab}_button").performClick()
    }

    /** The racing feed's cards: the hero card first, the article card last. */
    private fun waitForRacingFeed() {
        // The hero card is the first card; the wait is long because the whole feed must load
        // through the test server.
        compose.waitUntil(90_000) { compose.onAllNodesWithTag("hero_card_container").fetchSemanticsNodes().isNotEmpty() }
        // performScrollToNode fails if no descendant has the text, so reaching "Race preview"
        // shows the feed rendered down to its last card.
        compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText("Race preview"))
        // Confirms the feed came from the racing screen's request to the server.
        assertTrue(api.requests.any { it.path == "screens/en/racing" })
    }

    @Test
    fun `the Racing tab shows the racing feed`() {
        val scenario = launch("/club")
        tapTab("racing")
        scenario.waitForDestination(RacingGraph.RacingDestination::class)
        waitForRacingFeed()
    }

    @Test
    fun `racing details open by deep link and show the racing feed`() {
        val scenario = launch("/racing/monaco/")
        scenario.waitForDestination(RacingGraph.RacingDetailsDestination::class)
        waitForRacingFeed()
    }

    @Test
    fun `the Discover tab shows what its view model gives`() {
        val scenario = launch("/club")
        tapTab("discover")
        scenario.waitForDestination(DiscoverGraph.DiscoverDestination::class)
        // the screen's title, not the tab's label
        compose.waitUntil(10_000) {
            // Excludes any node under the bottom bar, so only the Discover screen's own title
            // satisfies the wait.
            compose.onAllNodes(hasText("Discover") and !hasAnyAncestor(hasTestTag("bottom_navigation")))
                .fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun `a racing standings card that has one driver so far leaves the rest of the feed standing`() {
        // A single driver and a single team, so the standings card has one entry of each.
        val driver = Driver("Lando", "Norris", "NOR", null, "GB", null, 4, true, true, null, null, null, emptyList())
        val standings = FeedItem.Standings(
            FeedItemBase("standings", "2026-01-01T00:00:00Z", null, persistentListOf(Tier.FREE), Tier.ANONYMOUS),
            StandingsAttributes(
                title = "Championship standings",
                drivers = persistentListOf(DriverStanding("d1", driver, "1", 25)),
                teams = persistentListOf(TeamStanding("t1", 1, 25, persistentListOf("McLaren"), "MCLAREN", null, null, isMcLaren = true)),
                likes = null,
            ),
        )
        ActivityScenario.launch(ComponentActivity::class.java).use { scenario ->
            scenario.onActivity {
                it.setContent {
                    DesignSystemTheme {
                        Column {
                            // The card is followed by plain text in the same column; seeing that
                            // text shows the rest of the layout rendered past the card.
                            FeedCard(standings, context = FeedContext.RACING)
                            Text("Race preview")
                        }
                    }
                }
            }
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Race preview").fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
