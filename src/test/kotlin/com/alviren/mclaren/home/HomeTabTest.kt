package com.alviren.mclaren.home

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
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
import org.junit.Assert.assertTrue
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

    private fun launchHome(): ActivityScenario<MainActivity> {
        api
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .setData(Uri.parse("${AppDeepLinks.BASE}/club"))
        // the Home tab, as a user reaches it from the bottom bar
        return ActivityScenario.launch<MainActivity>(intent).also {
            compose.waitUntil(10_000) { compose.onAllNodesWithTag("bottom_navigation_home_button").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithTag("bottom_navigation_home_button").performClick()
            compose.waitForIdle()
        }
    }

    private fun waitForText(text: String) = try {
        compose.waitUntil(30_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: Throwable) {
        println("REQUESTS " + api.requests.map { it.path + "?" + it.query })
        println(compose.onAllNodes(isRoot()).printToString(maxDepth = 100))
        throw e
    }

    private fun feedPageOffsets() = api.requests.filter { it.path == "cms/activities" }
        .map { Regex("page%5Boffset%5D=(\\d+)").find(it.query.orEmpty())?.groupValues?.get(1) }

    @Test
    fun `the Home tab shows the feed's first page, loads the next on scroll, and a tapped article opens`() {
        val scenario = launchHome()
        waitForText("Season review")

        // scrolling towards the end of the first page asks the server for the next one
        repeat(40) {
            if (feedPageOffsets().any { it != null }) return@repeat
            compose.onAllNodes(hasScrollToIndexAction()).onFirst().performTouchInput { swipeUp() }
            compose.waitForIdle()
        }
        assertTrue(feedPageOffsets().toString(), feedPageOffsets().any { it != null })

        scenario.close()
        val home = launchHome()
        waitForText("Season review")
        compose.onAllNodesWithText("Season review").onFirst().performClick()
        var opened = false
        compose.waitUntil(10_000) {
            home.onActivity { activity ->
                opened = activity.navController.currentDestination?.hierarchy
                    ?.any { it.hasRoute(ArticleDetailGraph.ArticleDetailDestination::class) } == true
            }
            opened
        }
    }
}
