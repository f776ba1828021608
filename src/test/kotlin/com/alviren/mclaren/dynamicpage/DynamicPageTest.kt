/*
 * Runs MainActivity under Robolectric against StandIns.api, whose recorded requests the tests
 * count, to check how dynamic pages are opened and loaded. Tests launch the activity with an
 * optional deep-link URI and wait for page text in the compose tree. They then read the url of the
 * top back-stack entry's DynamicPageDestination to see which page opened. tearDown closes every
 * scenario, resets the server and stops Koin, in that order. The last test drives
 * DynamicPageViewModel taken straight from Koin, with no activity involved.
 */
package com.alviren.mclaren.dynamicpage

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.navigation.toRoute
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.alviren.mclaren.deeplink.AppDeepLinks
import com.alviren.mclaren.domain.feed.usecase.CompleteOnboardingUseCase
import com.alviren.mclaren.domain.standings.SetStandingsIndexUseCase
import com.alviren.mclaren.main.MainActivity
import com.alviren.mclaren.presentation.features.dynamic_page.DynamicPageActions
import com.alviren.mclaren.presentation.features.dynamic_page.DynamicPageLoadState
import com.alviren.mclaren.presentation.features.dynamic_page.DynamicPageViewModel
import com.alviren.mclaren.presentation.features.dynamic_page.nav.DynamicPageGraph
import com.alviren.mclaren.testing.AppTestRunner
import com.alviren.mclaren.testing.StandIns
import com.alviren.mclaren.testing.onMain
import com.alviren.mclaren.toolkit.navigation.extension.getDynamicPageDeepLink
import com.alviren.mclaren.toolkit.ui_state.UiState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin

/** Dynamic pages and the schedule: MainActivity, its nav host, the pages from the stand-in API server. */
@RunWith(AppTestRunner::class)
class DynamicPageTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val api get() = StandIns.api

    private val scenarios = mutableListOf<ActivityScenario<MainActivity>>()

    @After
    fun tearDown() {
        // a live activity keeps collecting the app-wide Navigator's actions, which later tests' activities then miss
        scenarios.forEach { it.close() }
        // Resetting between tests keeps one test's server state and requests out of another's
        // checks.
        api.reset()
        stopKoin()
    }

    private fun launch(uri: String? = null): ActivityScenario<MainActivity> {
        // A bare read of StandIns.api before the activity starts. The value itself is not used.
        api
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        // Without a URI, the app picks its own start destination.
        if (uri != null) intent.data = Uri.parse(uri)
        return ActivityScenario.launch<MainActivity>(intent).also { scenarios += it }
    }

    /**
     * Waits up to 60 seconds for any node whose text equals this exact string, since
     * onAllNodesWithText matches whole text by default.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(60_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** The url of the dynamic page on top of the back stack, once there is one. */
    private fun ActivityScenario<MainActivity>.dynamicPageUrl(): String? {
        var url: String? = null
        onActivity { activity ->
            url = runCatching {
                activity.navController.currentBackStackEntry?.toRoute<DynamicPageGraph.DynamicPageDestination>()?.url
            }.getOrNull()
        }
        return url
    }

    @Test
    fun `with onboarding complete the app starts on the schedule page, loaded by its URL`() {
        api
        // Onboarding is completed through Koin before MainActivity starts, so the start
        // destination is chosen with onboarding already done.
        runBlocking { GlobalContext.get().get<CompleteOnboardingUseCase>().invoke() }
        val scenario = launch()
        // the schedule card of the schedule page, in the page's headed layout
        waitForText("UPCOMING RACES")
        assertEquals(SCHEDULE, scenario.dynamicPageUrl())
    }

    @Test
    fun `MainActivity's schedule action opens the schedule page`() {
        val scenario = launch("${AppDeepLinks.BASE}/club")
        // Waits for the header's calendar button to exist before clicking it, because clicking a
        // missing node would fail at once.
        compose.waitUntil(10_000) { compose.onAllNodesWithTag("top_header_calendar_button").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("top_header_calendar_button").performClick()
        waitForText("UPCOMING RACES")
        assertEquals(SCHEDULE, scenario.dynamicPageUrl())
    }

    @Test
    fun `a dynamic deep link opens its page on the standings tab chosen before`() {
        api
        // the Teams tab, as a switch on the Home feed's standings card keeps it
        GlobalContext.get().get<SetStandingsIndexUseCase>().execute(1)
        // The page path travels as the url query parameter of the deep link. It has no query of
        // its own here, so it is used as it stands.
        launch("${AppDeepLinks.BASE}/dynamic?url=$STANDINGS")
        waitForText("Championship standings")
        // the pager shows the teams' page, not the drivers'
        waitForText("Scuderia Ferrari")
    }

    @Test
    fun `a dynamic page URL with a query of its own reaches the page whole`() {
        val url = "$STANDINGS?season=2024&view=teams"
        // getDynamicPageDeepLink builds the link, and uriPattern gives the string to launch. The
        // url's own season and view parameters must stay inside the url value rather than becoming
        // the link's parameters, as the equality below checks.
        val scenario = launch(getDynamicPageDeepLink(url).uriPattern())
        compose.waitUntil(60_000) { scenario.dynamicPageUrl() != null }
        assertEquals(url, scenario.dynamicPageUrl())
    }

    @Test
    fun `a page loads once until refreshed, and a page the server lacks ends in the error state`() {
        api
        // Taken from Koin directly, so the model starts Idle with no screen attached.
        val model = GlobalContext.get().get<DynamicPageViewModel>()
        assertEquals(DynamicPageLoadState.Idle, model.state.value.loadState)
        // Counts the server requests whose path ends with the given page name.
        fun fetches(page: String) = api.requests.count { it.path.endsWith(page) }

        // The -2019 suffix makes a schedule path for which the server has no page.
        model.loadContent("$SCHEDULE-2019")
        // Waits for the first state past Idle, which must be Error with an error view state.
        val failed = onMain { model.state.first { it.loadState != DynamicPageLoadState.Idle } }
        assertEquals(DynamicPageLoadState.Error, failed.loadState)
        assertTrue(failed.viewState.value is UiState.Error)

        // another url is dropped while the first one stands: only Refresh loads again
        model.loadContent(STANDINGS)
        onMain { }
        assertEquals(DynamicPageLoadState.Error, model.state.value.loadState)
        // No standings request reached the server, so the second call was dropped, not merely
        // failed.
        assertEquals(0, fetches("standings"))
    }

    companion object {
        /**
         * Paths on the API server. SCHEDULE is also the page the app opens once onboarding is
         * complete.
         */
        const val SCHEDULE = "/screens/en/racing/formula-1/current/schedule"
        const val STANDINGS = "/screens/en/racing/formula-1/current/standings"
    }
}
