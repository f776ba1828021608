package com.alviren.mclaren.home

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.alviren.mclaren.deeplink.AppDeepLinks
import com.alviren.mclaren.main.MainActivity
import com.alviren.mclaren.presentation.features.article_detail.nav.ArticleDetailGraph
import com.alviren.mclaren.testing.AppTestRunner
import com.alviren.mclaren.testing.StandIns
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin

/** The Home tab (issue 10): MainActivity, its bottom bar's Home tab, the feed from the stand-in API server. */
@RunWith(AppTestRunner::class)
class HomeTabTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val api get() = StandIns.api

    @After
    fun tearDown() {
        api.reset()
        stopKoin()
    }

    private fun feedPageOffsets() = api.requests.filter { it.path == "cms/activities" }
        .map { Regex("page%5Boffset%5D=(\\d+)").find(it.query.orEmpty())?.groupValues?.get(1) }

    @Test
    fun `the Home tab shows the feed, loads page after page on scroll, and a tapped article opens`() {
        api
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .setData(Uri.parse("${AppDeepLinks.BASE}/club"))
        val scenario = ActivityScenario.launch<MainActivity>(intent)
        compose.waitUntil(10_000) { compose.onAllNodesWithTag("bottom_navigation_home_button").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("bottom_navigation_home_button").performClick()

        // the first page starts with the hero card
        compose.waitUntil(90_000) { compose.onAllNodesWithTag("hero_card_container").fetchSemanticsNodes().isNotEmpty() }
        val feed = compose.onAllNodes(hasScrollToIndexAction()).onFirst()

        // scrolling to the end of what is loaded asks for the next page, until the server's last one
        compose.waitUntil(90_000) {
            val rows = feed.fetchSemanticsNode().config[SemanticsProperties.CollectionInfo].rowCount
            feed.performScrollToIndex(rows - 1)
            "60" in feedPageOffsets()
        }

        feed.performScrollToIndex(0)
        feed.performScrollToNode(hasText("Season review"))
        compose.onAllNodesWithText("Season review").onFirst().performClick()
        compose.waitUntil(10_000) {
            var opened = false
            scenario.onActivity { activity ->
                opened = activity.navController.currentDestination?.hierarchy
                    ?.any { it.hasRoute(ArticleDetailGraph.ArticleDetailDestination::class) } == true
            }
            opened
        }
    }
}
