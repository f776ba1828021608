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
    fun `a tapped Home card opens its article`() {
        open("/club")
        waitFor(hasTestTag("bottom_navigation_home_button"))
        compose.onNodeWithTag("bottom_navigation_home_button").performClick()
        waitFor(hasTestTag("hero_card_container"), 90_000)
        compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText("Season review"))
        compose.onAllNodesWithText("Season review").onFirst().performClick()
        waitFor(hasText("McLaren Racing scores a double points finish"))
        closeAll()
    }

    @Test
    fun `an article opens by its path link and by its query link, with a video or gallery hero`() {
        open("/article/article-2")
        waitFor(hasText("Race preview: the coastal round"))
        waitFor(hasTestTag("article_video_yt-a2-preview"))
        closeAll()

        open("/article?id=article-3")
        waitFor(hasText("Gallery: the season so far"))
        waitFor(hasTestTag("article_media_carousel_a3-hero"))
        closeAll()
    }

    @Test
    fun `an article renders every block kind below its image hero, and a web experience hero`() {
        open("/article/article-1")
        waitFor(hasText("McLaren Racing scores a double points finish"))
        waitFor(hasContentDescription("Sponsor logo"))
        compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToIndex(1)
        listOf(
            hasText("A weekend to remember"), // rich text
            hasTestTag("article_image_a1-image"),
            hasText("We showed real pace today."), // quote
            hasText("Race weekend FAQ"),
            hasText("Front wing"), // accordion with images
            hasTestTag("article_video_a1-video"),
            hasTestTag("article_media_carousel_a1-carousel"),
            hasText("Meet the crew"), // text with media
            hasText("Join the club"), // promo banner
            hasTestTag("track_map_card"),
            hasTestTag("article_social_a1-social"),
            hasTestTag("article_social_unavailable_a1-social-gone"),
            hasTestTag("article_social_a1-social-video"),
        ).forEach { waitFor(it) }
        // the poll and the quiz are web experiences
        compose.waitUntil(30_000) {
            compose.onAllNodes(hasTestTag("feed_item_web_experience"), useUnmergedTree = true).fetchSemanticsNodes().size == 2
        }
        closeAll()

        open("/article/article-4")
        waitFor(hasTestTag("feed_item_web_experience"))
        closeAll()
    }

    @Test
    fun `share hands the article's link to the system share sheet`() {
        val scenario = open("/article/article-1")
        waitFor(hasText("McLaren Racing scores a double points finish"))
        compose.onNodeWithContentDescription("Share article").performClick()
        compose.waitForIdle()
        scenario.onActivity { activity ->
            val chooser = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            @Suppress("DEPRECATION")
            val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            assertEquals("https://www.example.com/en/news/article-1", send.getStringExtra(Intent.EXTRA_TEXT))
            assertEquals("McLaren Racing scores a double points finish", send.getStringExtra(Intent.EXTRA_TITLE))
        }
        closeAll()
    }

    @Test
    fun `an article the server doesn't have shows the content-unavailable state`() {
        open("/article/no-such-article")
        waitFor(hasText("Content unavailable"))
        closeAll()
    }

    @Test
    fun `a members' article answered unauthorized opens the access blocker, and after sign-in it shows`() {
        val scenario = open("/article/article-5")
        waitFor(hasTestTag("sticky_secondary_button"))
        compose.waitUntil(10_000) { route(scenario)?.contains("AccessBlocker") == true }
        // signing in hands access back: the article loads again with the session's token
        compose.onNodeWithTag("sticky_secondary_button").performClick()
        waitFor(hasText("Members only: the engineer's debrief"))
        closeAll()
    }

    @Test
    fun `a signed-in member below the article's tiers is sent to the access blocker`() {
        launchMain()
        signIn()
        val scenario = open("/article/article-5")
        compose.waitUntil(30_000) { route(scenario)?.contains("AccessBlocker") == true }
        closeAll()
    }

    companion object {
        /** The app reads the API server's address when it starts: the server is up before the first Application. */
        @JvmStatic
        @BeforeClass
        fun startStandIns() {
            StandIns.api
        }
    }
}
