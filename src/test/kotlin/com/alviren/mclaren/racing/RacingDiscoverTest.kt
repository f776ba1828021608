/*
 * Checks the Racing and Discover tabs in MainActivity against the API server from StandIns. Each
 * test launches on a deep link, usually the Club tab so the bottom bar exists, then taps a tab by
 * its tag. It waits until the navigation hierarchy holds the expected destination, then looks for
 * the screen's content. After each test the server's state is reset and Koin stopped, so the next
 * test gets a new graph and an empty request log.
 */
package com.alviren.mclaren.racing

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.alviren.mclaren.deeplink.AppDeepLinks
import com.alviren.mclaren.main.MainActivity
import com.alviren.mclaren.presentation.features.discover.nav.DiscoverGraph
import com.alviren.mclaren.presentation.features.racing.nav.RacingGraph
import com.alviren.mclaren.testing.AppTestRunner
import com.alviren.mclaren.testing.StandIns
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

    private val api get() = StandIns.api

    @Before
    fun startApi() {
        // The property is read only so the server exists before any activity starts; the value is
        // unused.
        api
    }

    @After
    fun tearDown() {
        api.reset()
        stopKoin()
    }

    private fun launch(path: String): ActivityScenario<MainActivity> {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .setData(Uri.parse("${AppDeepLinks.BASE}$path"))
        return ActivityScenario.launch<MainActivity>(intent)
    }

    /**
     * Polls for up to 10 s until the route class matches the current destination or a parent
     * graph. A navController that is not yet available counts as not found.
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
        // The tag is built from the tab name, so "racing" gives "bottom_navigation_racing_button".
        compose.waitUntil(10_000) { compose.onAllNodesWithTag("bottom_navigation_${tab}_button").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("bottom_navigation_${tab}_button").performClick()
    }

    /** The racing feed's cards: the hero card first, the article card last. */
    private fun waitForRacingFeed() {
        compose.waitUntil(90_000) { compose.onAllNodesWithTag("hero_card_container").fetchSemanticsNodes().isNotEmpty() }
        // Scrolling the first scrollable list to the "Race preview" card requires that card to be
        // in the feed that follows the hero card.
        compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText("Race preview"))
        // The request log confirms the feed came from the racing screen path on the server.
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
        // The trailing slash is part of the deep link that should still reach the details
        // destination.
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
            // Excluding nodes under the bottom bar keeps the tab's own "Discover" label from
            // satisfying the wait.
            compose.onAllNodes(hasText("Discover") and !hasAnyAncestor(hasTestTag("bottom_navigation")))
                .fetchSemanticsNodes().isNotEmpty()
        }
    }
}
