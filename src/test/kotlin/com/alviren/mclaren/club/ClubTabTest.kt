/*
 * Drives the Club tab under Robolectric with Compose UI tests, once through the whole app and once
 * through ClubScreen alone. The first test opens MainActivity on the club deep link as a guest and
 * checks the membership prompts. It then signs in through the sticky secondary button and follows
 * the signed-in feed into an article, back to the feed, and into settings; profile() is inherited
 * from AuthAppTest. The second test composes ClubScreen from a hand-built ClubScreenState to check
 * that a focused carousel shows its focused image. Both tests poll the semantics tree with time
 * limits instead of fixed sleeps.
 */
package com.alviren.mclaren.club

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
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
import com.alviren.mclaren.auth.AuthAppTest
import com.alviren.mclaren.deeplink.AppDeepLinks
import com.alviren.mclaren.domain.common.model.Image
import com.alviren.mclaren.domain.common.model.Tier
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.FeedItemBase
import com.alviren.mclaren.domain.feed.model.FocusedCarouselState
import com.alviren.mclaren.domain.feed.model.ImageCarouselAttributes
import com.alviren.mclaren.domain.user.model.UserProfile
import com.alviren.mclaren.main.MainActivity
import com.alviren.mclaren.presentation.design_system.theme.DesignSystemTheme
import com.alviren.mclaren.presentation.features.club.ClubScreen
import com.alviren.mclaren.presentation.features.club.ClubScreenState
import com.alviren.mclaren.presentation.features.settings.nav.SettingsGraph
import com.alviren.mclaren.testing.StandIns
import com.alviren.mclaren.toolkit.scroll.LocalScrollToTopEvents
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Rule
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The Club tab: a guest gets the club feed with the join and sign-in prompts; signed in, the profile feed. */
class ClubTabTest : AuthAppTest() {

    /**
     * Every test in this class uses StandIns.api as the base class's api.
     */
    override val api get() = StandIns.api

    /**
     * createEmptyComposeRule hosts no content of its own, so each test launches the activity that
     * does the composing.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Passes as soon as at least one node matches and fails after 20 s; it is used where a screen
     * appears only after network or navigation work.
     */
    private fun waitFor(matcher: SemanticsMatcher) =
        compose.waitUntil(20_000) { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun `a guest is offered join and sign-in under the membership hero, and signed in the profile feed opens an article and settings`() {
        // The data URI is the app's deep-link base plus /club, so MainActivity opens on the Club
        // tab.
        ActivityScenario.launch<MainActivity>(
            Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).setData(Uri.parse("${AppDeepLinks.BASE}/club")),
        ).use { scenario ->
            // the guest's club feed from the stand-in API, the membership hero first, under the two prompts
            waitFor(hasTestTag("membership_header_title") and hasText("Join the racing club"))
            // Scrolls the first scrollable node, the feed, down to "Go further" (matched ignoring
            // case) before the sticky buttons are looked for.
            compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText("Go further", ignoreCase = true))
            waitFor(hasTestTag("sticky_primary_button") and hasText("Join for free", ignoreCase = true))
            compose.onNodeWithTag("sticky_secondary_button").assert(hasText("Sign in", ignoreCase = true))

            // This is the button checked just above to read "Sign in".
            compose.onNodeWithTag("sticky_secondary_button").performClick()
            // the sign-in ends on the main looper, kept running here; then the profile hero greets the user, and the
            // prompts are gone
            compose.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); profile() != UserProfile.ANONYMOUS }
            // The greeting is matched on the signed-in profile's given name, ignoring case.
            waitFor(hasText(profile().givenName, ignoreCase = true))
            // Once signed in, both the sign-in prompt and the membership header must be gone.
            compose.onNodeWithTag("sticky_secondary_button").assertDoesNotExist()
            compose.onNodeWithTag("membership_header_container").assertDoesNotExist()

            // a club article card opens its article (for members: the signed-in user may read it); back to the feed
            compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText("Fan zone"))
            // More than one node can carry "Fan zone", so the first match is clicked.
            compose.onAllNodesWithText("Fan zone").onFirst().performClick()
            waitFor(hasText("CLUB EXCLUSIVE: BEHIND THE SCENES"))
            // Back goes through the activity's OnBackPressedDispatcher on its main thread, as a
            // system back press would.
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            // Waiting for a scrollable node again confirms the feed is back before it is scrolled
            // to its first item and the settings button is tapped.
            waitFor(hasScrollToIndexAction())
            compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToIndex(0)
            compose.onNodeWithTag("top_header_settings_button").performClick()
            compose.waitUntil(10_000) {
                var onSettings = false
                // onActivity runs the block on the main thread before returning, so onSettings is
                // set when the lambda ends. Because the check walks the hierarchy, any destination
                // nested in SettingsGraph counts.
                scenario.onActivity { onSettings = it.navController.currentDestination?.hierarchy?.any { d -> d.hasRoute(SettingsGraph::class) } == true }
                onSettings
            }
        }
    }

    @Test
    fun `a club image carousel turns to the image the viewer is open on`() {
        // Four images at positions 0 to 3; each alt text is what the test later looks for as a
        // test tag.
        val images = persistentListOf(
            Image("a", 0, "", alt = "first"), Image("b", 1, "", alt = "second"),
            Image("c", 2, "", alt = "third"), Image("d", 3, "", alt = "fourth"),
        )
        val carousel = FeedItem.ImageCarousel(
            FeedItemBase("gallery", "2026-01-01T00:00:00Z", null, persistentListOf(Tier.FREE), Tier.ANONYMOUS),
            ImageCarouselAttributes(images, title = "Paddock gallery", subtitle = null, likes = null),
        )
        // The focused index is 3, which in the zero-based list is the fourth image, so the node
        // tagged "fourth" must appear rather than "first".
        val state = ClubScreenState(
            isLoading = false,
            feedItems = persistentListOf(carousel),
            focusedCarouselState = FocusedCarouselState.Focused(3, images, feedItemId = ""),
            isImageViewerEnabled = true,
        )
        // A bare ComponentActivity hosts ClubScreen alone, without MainActivity's navigation or
        // data loading.
        ActivityScenario.launch(ComponentActivity::class.java).use { scenario ->
            scenario.onActivity {
                it.setContent {
                    // The screen gets a MutableSharedFlow that nothing emits into, so no
                    // scroll-to-top event reaches it during the test.
                    CompositionLocalProvider(LocalScrollToTopEvents provides MutableSharedFlow()) {
                        DesignSystemTheme { ClubScreen(state) }
                    }
                }
            }
            waitFor(hasText("Paddock gallery"))
            waitFor(hasTestTag("fourth"))
        }
    }
}
