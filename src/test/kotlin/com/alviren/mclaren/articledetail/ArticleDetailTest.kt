package com.alviren.mclaren.articledetail

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.alviren.mclaren.auth.AuthAppTest
import com.alviren.mclaren.deeplink.AppDeepLinks
import com.alviren.mclaren.main.MainActivity
import com.alviren.mclaren.testing.StandIns
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Article detail (issue 11): MainActivity opens articles of the stand-in API server from a Home card and by deep link. */
class ArticleDetailTest : AuthAppTest() {

    override val api get() = StandIns.api

    @get:Rule
    val compose = createEmptyComposeRule()

    private val scenarios = mutableListOf<ActivityScenario<MainActivity>>()

    private fun open(link: String): ActivityScenario<MainActivity> = ActivityScenario.launch<MainActivity>(
        Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).setData(Uri.parse("${AppDeepLinks.BASE}$link")),
    ).also { scenarios += it }

    private fun waitFor(matcher: SemanticsMatcher, timeout: Long = 30_000) =
        compose.waitUntil(timeout) { compose.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

    private fun route(scenario: ActivityScenario<MainActivity>): String? {
        var route: String? = null
        scenario.onActivity { route = it.navController.currentDestination?.route }
        return route
    }

    private fun closeAll() = scenarios.onEach { it.close() }.clear()

    @Test
    fun `an article the server doesn't have shows the content-unavailable state`() {
        open("/article/no-such-article")
        waitFor(hasText("Content unavailable"))
        closeAll()
    }

}
