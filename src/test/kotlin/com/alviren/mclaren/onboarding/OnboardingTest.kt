/*
 * Walks first-start onboarding in MainActivity, using launchMain, koin and profile inherited from
 * AuthAppTest. start launches the activity into scenario. waitOn polls the navigation controller
 * for a route, and click waits for a sticky button to show a label before tapping it.
 * onboardingComplete asks the domain use case whether completion was recorded. Each test calls
 * start before waitOn or click, because those read scenario.
 */
package com.alviren.mclaren.onboarding

import android.os.Looper
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.test.core.app.ActivityScenario
import com.alviren.mclaren.auth.AuthAppTest
import com.alviren.mclaren.domain.feed.usecase.IsOnboardingCompleteUseCase
import com.alviren.mclaren.domain.user.model.UserProfile
import com.alviren.mclaren.main.MainActivity
import com.alviren.mclaren.presentation.features.home.nav.HomeGraph
import com.alviren.mclaren.presentation.features.onboarding.nav.OnboardingGraph
import com.alviren.mclaren.testing.StandIns
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import kotlin.reflect.KClass

/**
 * Onboarding on first start: landing, sign-up or guest, notification permission, then the main tabs;
 * reaching the permission step is remembered.
 */
class OnboardingTest : AuthAppTest() {

    /**
     * Every test in this class uses StandIns.api as the base class's api.
     */
    override val api get() = StandIns.api

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Set by start; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var scenario: ActivityScenario<MainActivity>

    private fun start() {
        scenario = launchMain()
    }

    /**
     * Fails after 20 s. Matching on the hierarchy means a graph's route matches any destination
     * nested inside it.
     */
    private fun waitOn(route: KClass<out Any>) = compose.waitUntil(20_000) {
        var on = false
        // A navController read that throws before the activity has one counts as not on the route.
        scenario.onActivity { activity ->
            on = runCatching { activity.navController }.getOrNull()?.currentDestination?.hierarchy?.any { it.hasRoute(route) } == true
        }
        on
    }

    /** Clicks the sticky button [tag] once it reads [label]. */
    private fun click(tag: String, label: String) {
        // The sticky buttons keep their tags from step to step, so only the label tells the steps
        // apart. Without this wait, the click could land on the previous step's button.
        compose.waitUntil(20_000) { compose.onAllNodes(hasTestTag(tag) and hasText(label, ignoreCase = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag(tag).performClick()
    }

    /**
     * invoke suspends, so it runs inside runBlocking.
     */
    private fun onboardingComplete() = runBlocking { koin<IsOnboardingCompleteUseCase>().invoke() }

    @Test
    fun `a guest goes from the landing through maybe later and the guest confirmation to the permission step, then home`() {
        start()
        waitOn(OnboardingGraph.OnboardingDestination::class)
        click("sticky_primary_button", "Away we go")
        waitOn(OnboardingGraph.MrcSignupDestination::class)
        // Still false after the landing, because completion is recorded only once the permission
        // step is reached.
        assertFalse(onboardingComplete())

        click("sticky_primary_button", "Maybe later")
        waitOn(OnboardingGraph.GuestUserConfirmationDestination::class)
        click("sticky_secondary_button", "Continue as guest")
        waitOn(OnboardingGraph.NotificationPermissionDestination::class)
        // the step's view model records it once its screen is composed, which the main looper runs
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); onboardingComplete() }

        click("sticky_secondary_button", "Maybe later")
        waitOn(HomeGraph::class)
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag("bottom_navigation")).fetchSemanticsNodes().isNotEmpty() }
        // The guest path leaves the session signed out.
        assertEquals(UserProfile.ANONYMOUS, profile())
    }

    @Test
    fun `a guest who is sent to the system settings for notifications goes home on coming back`() {
        start()
        waitOn(OnboardingGraph.OnboardingDestination::class)
        click("sticky_primary_button", "Away we go")
        click("sticky_primary_button", "Maybe later")
        click("sticky_secondary_button", "Continue as guest")
        waitOn(OnboardingGraph.NotificationPermissionDestination::class)

        // notifications stay denied: the first turn-on asks the system, the second offers the settings
        click("sticky_primary_button", "Turn on notifications")
        // lastRequestedPermission becomes non-null once the activity asks the system; nothing
        // grants it here, so notifications stay denied.
        compose.waitUntil(10_000) {
            var asked = false
            scenario.onActivity { asked = shadowOf(it).lastRequestedPermission != null }
            asked
        }
        click("sticky_primary_button", "Turn on notifications")
        // The second attempt shows a Settings action instead of asking the system again.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Settings")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("Settings")).performClick()
        compose.waitForIdle()

        // Moving down to STARTED pauses the activity, and moving to RESUMED brings it back, as
        // returning from the system settings would.
        scenario.moveToState(Lifecycle.State.STARTED)
        scenario.moveToState(Lifecycle.State.RESUMED)
        waitOn(HomeGraph::class)
    }

    @Test
    fun `joining for free signs up and greets the new member on the permission step`() {
        start()
        waitOn(OnboardingGraph.OnboardingDestination::class)
        click("sticky_primary_button", "Away we go")
        click("sticky_secondary_button", "Join for free")
        waitOn(OnboardingGraph.NotificationPermissionDestination::class)
        // Joining leaves a non-anonymous profile by the time the permission step appears.
        assertNotEquals(UserProfile.ANONYMOUS, profile())
        // The given name sits inside longer greeting text, so the match uses substring and ignores
        // case.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(profile().givenName, substring = true, ignoreCase = true)).fetchSemanticsNodes().isNotEmpty() }
        // the greeting and the record of completion are separate coroutines of the step's view model
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); onboardingComplete() }
    }
}
