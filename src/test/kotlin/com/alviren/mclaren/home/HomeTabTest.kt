/*
 * Runs the Home tab end to end in MainActivity under Robolectric. The feed is served by
 * StandIns.api, and feature flags come from Firebase Remote Config defaults. openHome launches on
 * the club deep link, switches to Home through the bottom bar and waits for the hero card. feed,
 * isOn and feedPageOffsets then read the list, the navigation state and the server's request log.
 * One test composes a single FeedCard in a bare ComponentActivity instead; tearDown resets the API
 * server, clears the flag defaults and stops Koin.
 */
package com.alviren.mclaren.home

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.alviren.mclaren.deeplink.AppDeepLinks
import com.alviren.mclaren.domain.common.model.Tier
import com.alviren.mclaren.domain.feed.model.ArticleAttributes
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.FeedItemBase
import com.alviren.mclaren.domain.feed.model.ImageStyle
import com.alviren.mclaren.main.MainActivity
import com.alviren.mclaren.presentation.design_system.theme.DesignSystemTheme
import com.alviren.mclaren.presentation.features.access_blocker.nav.AccessBlockerGraph
import com.alviren.mclaren.presentation.features.article_detail.nav.ArticleDetailGraph
import com.alviren.mclaren.presentation.feed.FeedCard
import com.alviren.mclaren.testing.AppTestRunner
import com.alviren.mclaren.testing.StandIns
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.collections.immutable.persistentListOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.GraphicsMode
import kotlin.reflect.KClass

/** The Home tab: MainActivity, its bottom bar's Home tab, the feed from the stand-in API server. */
@RunWith(AppTestRunner::class)
class HomeTabTest {

    /**
     * An empty rule: the launched activities set their own content.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private val api get() = StandIns.api

    /**
     * Runs after every test, so a flag set by one test, such as the image viewer, does not carry
     * into the next.
     */
    @After
    fun tearDown() {
        api.reset()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
        stopKoin()
    }

    /**
     * Lists, in request order, the page offset sent with each feed request; page%5Boffset%5D is
     * the URL-encoded form of page[offset]. A query of "page%5Boffset%5D=20&x=1" gives "20", and a
     * request with no offset gives null.
     */
    private fun feedPageOffsets() = api.requests.filter { it.path == "cms/activities" }
        .map { Regex("page%5Boffset%5D=(\\d+)").find(it.query.orEmpty())?.groupValues?.get(1) }

    /** MainActivity behind its bottom bar, on the Home tab once the first page shows with the hero card. */
    private fun openHome(): ActivityScenario<MainActivity> {
        // Reads the property only so that StandIns.api is evaluated before the activity starts.
        api
        // Starting on the club deep link and then tapping Home makes the test reach Home through
        // the bottom bar.
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .setData(Uri.parse("${AppDeepLinks.BASE}/club"))
        val scenario = ActivityScenario.launch<MainActivity>(intent)
        compose.waitUntil(10_000) { compose.onAllNodesWithTag("bottom_navigation_home_button").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("bottom_navigation_home_button").performClick()
        // The first page has to come from the server before the hero card exists, so up to 90 s is
        // allowed.
        compose.waitUntil(90_000) { compose.onAllNodesWithTag("hero_card_container").fetchSemanticsNodes().isNotEmpty() }
        return scenario
    }

    /**
     * The first node with a scroll-to-index action, looked up again on each access so it follows
     * recomposition.
     */
    private val feed get() = compose.onAllNodes(hasScrollToIndexAction()).onFirst()

    /**
     * onActivity runs synchronously on the main thread, so on is set before it is returned; a
     * route anywhere in the destination's hierarchy counts.
     */
    private fun ActivityScenario<MainActivity>.isOn(route: KClass<*>): Boolean {
        var on = false
        onActivity { on = it.navController.currentDestination?.hierarchy?.any { d -> d.hasRoute(route) } == true }
        return on
    }

    @Test
    fun `the Home tab shows the feed, loads page after page on scroll, and a tapped article opens`() {
        val scenario = openHome()

        // scrolling to the end of what is loaded asks for the next page, until the server's last one
        compose.waitUntil(90_000) {
            // rowCount is how many items the list reports now, which grows as pages arrive; with
            // 20 rows the scroll goes to index 19. The block is retried until some feed request
            // has carried offset 60.
            val rows = feed.fetchSemanticsNode().config[SemanticsProperties.CollectionInfo].rowCount
            feed.performScrollToIndex(rows - 1)
            "60" in feedPageOffsets()
        }

        // the last page's last card opens its article (the article screen upper-cases titles)
        feed.performScrollToNode(hasText("Tech talk #34"))
        // A card title can appear more than once in the tree, so the first match is clicked.
        compose.onAllNodesWithText("Tech talk #34").onFirst().performClick()
        compose.waitUntil(10_000) { scenario.isOn(ArticleDetailGraph.ArticleDetailDestination::class) }
        // The upper-case title is what proves the article screen loaded, because the card showed
        // the title in mixed case.
        compose.waitUntil(30_000) { compose.onAllNodesWithText("TECH TALK #34").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun `each card kind renders from its data, the image card stays inert with the image viewer off, and a guest's tap on a card for paid members opens the access blocker`() {
        val scenario = openHome()
        // in feed order, what each card shows of its data (the poll and the quiz host their Evrato experience),
        // looked for in the unmerged tree, where the cards' inner tags stay
        val cards = compose.onAllNodes(hasScrollToIndexAction(), useUnmergedTree = true).onFirst()
        // performScrollToNode fails if no item matches, so each card kind must be present in the
        // feed. Scrolling is needed because the lazy list composes only the items near the
        // viewport.
        listOf(
            hasText("RACE WEEK IS HERE"), hasText("LATEST NEWS"), hasText("Pit lane"), hasText("Race day"),
            hasText("Onboard lap"), hasTestTag("feed_item_poll_experience"), hasTestTag("feed_item_quiz_experience"),
            hasText("The car felt alive today."), hasText("RACE WEEKEND OFFER"), hasText("Team cap"), hasText("Signed helmet"),
            hasText("Championship standings"), hasText("Monaco in numbers"), hasText("Fastest lap 1:12.909"),
            hasText("Win a paddock pass"), hasText("UPCOMING RACES"), hasText("1st"), hasText("OUR PARTNERS"),
            hasText("Go further"), hasText("Practice starts on Friday at noon."), hasText("OUR DRIVERS"),
            hasContentDescription("LANDO NORRIS"), hasText("RELATED READING"), hasText("TEAM HISTORY"), hasText("Race weekend"),
        ).forEach { cards.performScrollToNode(it) }

        // with the image viewer flag off, its default, the image card stays inert
        feed.performScrollToIndex(0)
        // The list is first brought back to index 0, so the search for the image card starts from
        // the top.
        feed.performScrollToNode(hasText("Pit lane"))
        compose.onAllNodesWithText("Pit lane").onFirst().performClick()
        // waitForIdle lets any navigation caused by the click settle before the route is checked.
        compose.waitForIdle()
        assertFalse(scenario.isOn(ArticleDetailGraph.ArticleDetailDestination::class))

        feed.performScrollToIndex(0)
        feed.performScrollToNode(hasText("Members only: the garage"))
        // A guest taps a card restricted to paid members, which must lead to the access blocker.
        compose.onAllNodesWithText("Members only: the garage").onFirst().performClick()
        compose.waitUntil(10_000) { scenario.isOn(AccessBlockerGraph.AccessBlockerDestination::class) }
    }

    @Test
    fun `with the image viewer flag on, the image card opens its article`() {
        // The defaults are set before openHome, so the app reads the flag as on from the start;
        // tearDown clears them again.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("android_feature_enable_image_viewer" to true))
        val scenario = openHome()
        feed.performScrollToNode(hasText("Pit lane"))
        compose.onAllNodesWithText("Pit lane").onFirst().performClick()
        compose.waitUntil(10_000) { scenario.isOn(ArticleDetailGraph.ArticleDetailDestination::class) }
        compose.waitUntil(30_000) { compose.onAllNodesWithText("PIT LANE").fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * Native graphics mode makes Robolectric lay out text with real font metrics, so the line
     * counts below are meaningful.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `an article card's long title stops at three lines, and its subtitle is shown whole`() {
        // Title and subtitle are each 60 distinct words, long enough that the subtitle alone runs
        // past three lines, as asserted below.
        val article = FeedItem.Article(
            FeedItemBase("long", "2026-01-01T00:00:00Z", null, persistentListOf(Tier.FREE), Tier.ANONYMOUS),
            ArticleAttributes(
                title = List(60) { "Headline$it" }.joinToString(" "),
                subtitle = List(60) { "Standfirst$it" }.joinToString(" "),
                imageUrl = "",
                likes = null,
                imageStyle = ImageStyle.Article,
            ),
        )
        ActivityScenario.launch(ComponentActivity::class.java).use { scenario ->
            scenario.onActivity { it.setContent { DesignSystemTheme { FeedCard(article) } } }
            // The card's inner tags exist only in the unmerged tree.
            compose.waitUntil(10_000) { compose.onAllNodesWithTag("feed_item_article_title", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
            fun lines(tag: String): Int {
                val layouts = mutableListOf<TextLayoutResult>()
                // The action's callback fills layouts with the node's TextLayoutResult, and
                // single() requires exactly one.
                compose.onNodeWithTag(tag, useUnmergedTree = true).performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(layouts) }
                return layouts.single().lineCount
            }
            // The title stops at three lines even though a subtitle of the same length needs more.
            assertEquals(3, lines("feed_item_article_title"))
            assertTrue(lines("feed_item_article_subtitle") > 3)
        }
    }
}
