package com.alviren.mclaren.articledetail

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.alviren.mclaren.auth.AuthAppTest
import com.alviren.mclaren.deeplink.AppDeepLinks
import com.alviren.mclaren.main.MainActivity
import com.alviren.mclaren.testing.StandIns
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Article detail: MainActivity opens articles of the stand-in API server from a Home card and by deep link. */
class ArticleDetailTest : AuthAppTest() {

    override val api get() = StandIns.api

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Holds every launched scenario until closeAll closes and forgets it.
     */
    private val scenarios = mutableListOf<ActivityScenario<MainActivity>>()

    /**
     * "/article/article-2" becomes BASE + "/article/article-2".
     */
    private fun open(link: String): ActivityScenario<MainActivity> = ActivityScenario.launch<MainActivity>(
        Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).setData(Uri.parse("${AppDeepLinks.BASE}$link")),
    ).also { scenarios += it }

    private fun waitFor(matcher: SemanticsMatcher, timeout: Long = 30_000) =
        compose.waitUntil(timeout) { compose.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

    /**
     * onActivity returns nothing, so the route is copied into a local.
     */
    private fun route(scenario: ActivityScenario<MainActivity>): String? {
        var route: String? = null
        // null until the activity has set up its nav host
        scenario.onActivity { route = runCatching { it.navController.currentDestination?.route }.getOrNull() }
        return route
    }

    /**
     * onEach closes every scenario, then clear empties the list for the next open.
     */
    private fun closeAll() = scenarios.onEach { it.close() }.clear()

    @Test
    fun `an article opens by its path link and by its query link, with a video or gallery hero`() {
        // The path form of the link.
        open("/article/article-2")
        waitFor(hasText("RACE PREVIEW: THE COASTAL ROUND"))
        waitFor(hasTestTag("article_video_yt-a2-preview"))
        // Closed before the next open.
        closeAll()

        // The query form of the link, with the id as a parameter.
        open("/article?id=article-3")
        waitFor(hasText("GALLERY: THE SEASON SO FAR"))
        waitFor(hasTestTag("article_media_carousel_a3-hero"))
        closeAll()
    }

    @Test
    fun `an article renders every block kind below its image hero, and a web experience hero`() {
        open("/article/article-1")
        // The title is matched upper-cased; see ARTICLE_1.
        waitFor(hasText(ARTICLE_1))
        waitFor(hasContentDescription("Sponsor logo"))
        // Scrolls the first scrollable list to index 1 so the blocks below the hero get composed,
        // since lazy items compose only near the viewport.
        compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToIndex(1)
        // Each block's marker is awaited in turn, so a failure names the first block that never
        // appeared.
        listOf(
            hasText("A weekend to remember"), // rich text
            hasTestTag("article_image_a1-image"),
            hasText("We showed real pace today."), // quote
            hasText("RACE WEEKEND FAQ"),
            hasText("Front wing"), // accordion with images
            hasTestTag("article_video_a1-video"),
            hasTestTag("article_media_carousel_a1-carousel"),
            hasText("Meet the crew"), // text with media
            hasText("JOIN THE CLUB"), // promo banner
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

        // article-4's hero is a web experience, so one such node shows without scrolling.
        open("/article/article-4")
        waitFor(hasTestTag("feed_item_web_experience"))
        closeAll()
    }

    @Test
    fun `share hands the article's link to the system share sheet`() {
        val scenario = open("/article/article-1")
        waitFor(hasText(ARTICLE_1))
        compose.onNodeWithContentDescription("Share article").performClick()
        // Lets the click's chooser start finish before it is read.
        compose.waitForIdle()
        scenario.onActivity { activity ->
            val chooser = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            // The untyped getParcelableExtra is deprecated in favour of the typed overload.
            @Suppress("DEPRECATION")
            val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            // The shared text is the article's public web URL, and the title is its upper-cased
            // display title.
            assertEquals("https://www.example.com/en/news/article-1", send.getStringExtra(Intent.EXTRA_TEXT))
            assertEquals(ARTICLE_1, send.getStringExtra(Intent.EXTRA_TITLE))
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
        // The sign-in button alone could belong to another screen, so the route check below
        // confirms the blocker.
        waitFor(hasTestTag("sticky_secondary_button"))
        compose.waitUntil(10_000) { route(scenario)?.contains("AccessBlocker") == true }
        // signing in hands access back: the article loads again with the session's token
        compose.onNodeWithTag("sticky_secondary_button").performClick()
        // After sign-in the same article id loads with the members' title.
        waitFor(hasText("MEMBERS ONLY: THE ENGINEER'S DEBRIEF"))
        closeAll()
    }

    @Test
    fun `a signed-in member below the article's tiers is sent to the access blocker`() {
        // Signs in through a plain launch first, which makes the member FREE tier. article-5 is
        // PAID only, as ArticleDataTest shows.
        val main = launchMain()
        signIn()
        main.close() // one activity collects the app's navigation actions
        val scenario = open("/article/article-5")
        // Allows 30 s for the article to load, be found below the member's tier, and hand
        // navigation to the blocker.
        compose.waitUntil(30_000) { route(scenario)?.contains("AccessBlocker") == true }
        closeAll()
    }

    companion object {
        /** article-1's title as the app shows it: the article mapper's team-name formatter upper-cases titles. */
        const val ARTICLE_1 = "McLAREN RACING SCORES A DOUBLE POINTS FINISH"
    }
}
