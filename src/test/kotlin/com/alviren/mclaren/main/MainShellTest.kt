/*
 * Runs MainActivity under Robolectric with the app's Koin graph to check the shell: process
 * start-up, the start destination chosen from onboarding state, tab switching, deep-link dispatch
 * and connectivity reaching the main view model. Each test launches the activity through launch,
 * with an optional deep-link URI. It then polls the activity inside compose.waitUntil, because the
 * start destination and the NavController only appear after asynchronous work. Koin is stopped
 * after every test, so each test begins with a new global graph.
 */
package com.alviren.mclaren.main

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.alviren.mclaren.application.AppDeepLinkScheme
import com.alviren.mclaren.deeplink.AppDeepLinks
import com.alviren.mclaren.domain.connectivity.ConnectivityStatus
import com.alviren.mclaren.domain.feed.usecase.CompleteOnboardingUseCase
import com.alviren.mclaren.presentation.features.club.nav.ClubGraph
import com.alviren.mclaren.presentation.features.home.nav.HomeGraph
import com.alviren.mclaren.presentation.features.onboarding.nav.OnboardingGraph
import com.alviren.mclaren.presentation.features.schedule.nav.ScheduleGraph
import com.alviren.mclaren.testing.StandIns
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import com.alviren.mclaren.testing.AppTestRunner
import org.robolectric.Shadows.shadowOf
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(AppTestRunner::class)
class MainShellTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Stopping the global Koin context lets the next test start its own, because a second start
     * fails while one is still running.
     */
    @After
    fun tearDown() = stopKoin()

    private fun launch(uri: String? = null): ActivityScenario<MainActivity> {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        if (uri != null) intent.data = Uri.parse(uri)
        // Waiting for idle lets the first composition settle before callers query nodes or the
        // activity.
        return ActivityScenario.launch<MainActivity>(intent).also { compose.waitForIdle() }
    }

    /**
     * Returns the view model's start destination once it is non-null. waitUntil fails the test if
     * none appears within 5 s. The value is read through onActivity, so it is taken on the main
     * thread.
     */
    private fun ActivityScenario<MainActivity>.startDestination(): Any? {
        var destination: Any? = null
        // the view model reads the onboarding state from DataStore before it picks one
        compose.waitUntil(5_000) {
            onActivity { destination = it.viewModel.startDestination.value }
            destination != null
        }
        return destination
    }

    /**
     * Matches the class of route against the current destination and every parent graph. A tab
     * graph object therefore counts as current while one of its nested screens is shown.
     * runCatching treats a navController that is not yet set as not found, and the wait gives up
     * after 5 s.
     */
    private fun ActivityScenario<MainActivity>.currentDestinationIs(route: Any): Boolean {
        var found = false
        // the activity gets its NavController once the nav host is composed
        compose.waitUntil(5_000) {
            onActivity { activity ->
                found = runCatching { activity.navController }.getOrNull()
                    ?.currentDestination?.hierarchy?.any { it.hasRoute(route::class) } == true
            }
            found
        }
        return found
    }

    @Test
    fun `the app process starts with Koin, the configured deep-link scheme and its lifecycle observers`() {
        // GlobalContext.get() throws unless Koin is already running, so this line also checks that
        // the application started Koin before the test body ran.
        val koin = GlobalContext.get()
        assertEquals("${koin.get<AppDeepLinkScheme>().value}://", AppDeepLinks.SCHEME)
        val processLifecycle = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // the WebView pool, auth refresh and analytics observers
        assertTrue(processLifecycle.observerCount >= 3)
    }

    @Test
    fun `main activity resumes on the onboarding graph until onboarding is complete`() {
        val scenario = launch()
        assertEquals(Lifecycle.State.RESUMED, scenario.state)
        // No step here completes onboarding, so the start is expected to be the onboarding graph,
        // which has no bottom bar.
        assertEquals(OnboardingGraph, scenario.startDestination())
        compose.onNodeWithTag("bottom_navigation").assertDoesNotExist()
    }

    @Test
    fun `tapping another tab opens its top-level destination`() {
        // The club deep link lands directly on the Club tab, so the bottom bar is there to tap.
        val scenario = launch("${AppDeepLinks.BASE}/club")
        assertTrue(scenario.currentDestinationIs(ClubGraph))
        compose.onNodeWithTag("bottom_navigation_home_button").performClick()
        assertTrue(scenario.currentDestinationIs(HomeGraph))
    }

    @Test
    fun `a completed onboarding starts on the schedule`() {
        // StandIns.api is read only for its side effect, before the use case and the launch run.
        StandIns.api
        // runBlocking waits until the use case has finished, so the activity is launched only
        // after onboarding is marked complete.
        runBlocking { GlobalContext.get().get<CompleteOnboardingUseCase>().invoke() }
        val scenario = launch()
        assertEquals(ScheduleGraph, scenario.startDestination())
    }

    @Test
    fun `a deep link is dispatched to its tab and an unknown one reports no app found`() {
        val scenario = launch("${AppDeepLinks.BASE}/club")
        assertTrue(scenario.currentDestinationIs(ClubGraph))
        // the tab bar shows Home and Club
        compose.onNodeWithTag("bottom_navigation_home_button").assertExists()
        compose.onNodeWithTag("bottom_navigation_club_button").assertExists()

        // Closing the first activity leaves the next launch as the only one running.
        scenario.close()

        launch("${AppDeepLinks.BASE}/no-such-page")
        // An unrecognised path under the app's base still opens MainActivity, and the test waits
        // up to 5 s for its "No app found" text.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("No app found").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun `connectivity changes reach the main view model`() {
        val scenario = launch()
        val connectivityManager = ApplicationProvider.getApplicationContext<android.content.Context>()
            .getSystemService(ConnectivityManager::class.java)!!
        // The Robolectric shadow exposes the network callbacks the app registered. Calling them
        // directly plays the part of the system reporting a change.
        val shadow = shadowOf(connectivityManager)
        val capabilities = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        }
        // Each callback receives a Wi-Fi capability set for the active network. The !! requires
        // Robolectric to report an active network.
        shadow.networkCallbacks.forEach { it.onCapabilitiesChanged(connectivityManager.activeNetwork!!, capabilities) }
        // Waiting for idle lets the view model take in the change before its state is read.
        compose.waitForIdle()
        scenario.onActivity {
            val status = it.viewModel.uiState.value.connectivityStatus
            assertTrue(status is ConnectivityStatus.Connected)
        }
    }
}
