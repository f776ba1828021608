/*
 * Launches MainActivity from deep links and checks the shop tab and the settings web pages,
 * signing in through AuthAppTest when a test needs to. Onboarding is completed before each test,
 * and the launched scenario is closed after it. Shop pages are read from Robolectric's WebView
 * shadows, which record each web view's last loaded URL and headers. Later deep links go to
 * DeepLinkDispatcher on the main thread together with the activity's current back stack. Custom
 * tab launches are drained from the activity's started-activity queue.
 */
package com.alviren.mclaren.shop

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.toRoute
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.alviren.mclaren.auth.AuthAppTest
import com.alviren.mclaren.deeplink.AppDeepLinks
import com.alviren.mclaren.domain.feed.usecase.CompleteOnboardingUseCase
import com.alviren.mclaren.domain.shop.model.ShopPage
import com.alviren.mclaren.domain.shop.usecase.BuildShopUrlUseCase
import com.alviren.mclaren.domain.web.model.WebAppPage
import com.alviren.mclaren.domain.web.usecase.BuildAuthenticatedWebAppUrlUseCase
import com.alviren.mclaren.main.MainActivity
import com.alviren.mclaren.main.nav.deeplink.DeepLinkDispatcher
import com.alviren.mclaren.presentation.features.club.nav.ClubGraph
import com.alviren.mclaren.presentation.features.home.nav.HomeGraph
import com.alviren.mclaren.presentation.features.shop.ShopAction
import com.alviren.mclaren.presentation.features.shop.ShopWebView
import com.alviren.mclaren.presentation.features.shop.nav.ShopGraph
import com.alviren.mclaren.testing.StandIns
import com.alviren.mclaren.testing.onMain
import com.alviren.mclaren.toolkit.webview.ProvideWebViewEnvironment
import com.alviren.mclaren.web.launcher.SettingsWebNavigator
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The shop tab (the shop site in a web view), its deep links and back, and the web app's pages in a custom tab. */
class ShopJobsTest : AuthAppTest() {

    override val api get() = StandIns.api

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The scenario that open launched, kept so that teardown can close it.
     */
    private var scenario: ActivityScenario<MainActivity>? = null

    /**
     * Shop pages are served from the test server under "/shop"; shopPages keeps only web views
     * whose URL starts with this prefix.
     */
    private val shop get() = "${api.url}/shop"

    @Before
    fun onboarded() {
        // Completes onboarding before any activity launches, blocking until it finishes.
        runBlocking { koin<CompleteOnboardingUseCase>().invoke() }
    }

    @After
    fun close() {
        scenario?.close()
    }

    /**
     * Records the launched scenario so close() can shut it down after the test.
     */
    private fun open(deepLink: String): ActivityScenario<MainActivity> =
        ActivityScenario.launch<MainActivity>(
            Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).setData(Uri.parse(deepLink)),
        ).also { scenario = it }

    /** A deep link handed to the running app, as MainActivity hands on a new intent's. */
    private fun ActivityScenario<MainActivity>.deepLink(uri: String) {
        var backStack = emptyList<NavBackStackEntry>()
        // Reads the back stack on the main thread first, then dispatches the link on the main
        // thread through onMain.
        onActivity { backStack = it.navController.currentBackStack.value }
        onMain { koin<DeepLinkDispatcher>().dispatch(uri, backStack) }
    }

    private fun ActivityScenario<MainActivity>.isOn(route: Any): Boolean {
        var on = false
        onActivity { activity ->
            on = runCatching { activity.navController }.getOrNull()?.currentDestination?.hierarchy?.any { it.hasRoute(route::class) } == true
        }
        return on
    }

    /** The shop pages that the web views on screen were asked for, with their headers. */
    private fun ActivityScenario<MainActivity>.shopPages(): List<Pair<String, Map<String, String>>> {
        var pages = emptyList<Pair<String, Map<String, String>>>()
        onActivity { activity ->
            pages = webViews(activity.window.decorView).map { shadowOf(it) }
                .filter { it.lastLoadedUrl.orEmpty().startsWith(shop) }
                .map { it.lastLoadedUrl to it.lastAdditionalHttpHeaders }
        }
        return pages
    }

    private fun ActivityScenario<MainActivity>.showsShopPage(url: String): Boolean = shopPages().any { it.first == url }

    /** The activities started to view a page (the app's own activities aside). */
    private fun ActivityScenario<MainActivity>.browserTabs(): List<Intent> {
        val started = mutableListOf<Intent>()
        // Draining nextStartedActivity until it returns null empties the queue, so each call sees
        // only activities started since the previous call.
        onActivity { activity -> generateSequence { shadowOf(activity).nextStartedActivity }.forEach { started += it } }
        // Keeps only view intents, which is how a page is opened in a browser tab.
        return started.filter { it.action == Intent.ACTION_VIEW }
    }

    /**
     * Recursive: a WebView is returned itself, a group contributes its children's results, and any
     * other view contributes nothing.
     */
    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun `the shop tab loads the shop with its query, signed in with a session transfer token`() {
        val main = open("${AppDeepLinks.BASE}/club")
        compose.waitUntil(20_000) { main.isOn(ClubGraph) }
        compose.onNodeWithTag("bottom_navigation_shop_button").performClick()

        // The shop opens at its home page with the channel=app query.
        compose.waitUntil(20_000) { main.showsShopPage("$shop/home?channel=app") }
        val headers = main.shopPages().first().second
        assertEquals("mobile-app", headers["X-Client-Type"])
        // While signed out, the client-type header is sent and no Authorization header is.
        assertNull(headers["Authorization"])

        signIn()
        // After sign-in the shop reloads with a session transfer token in its URL.
        compose.waitUntil(20_000) { main.shopPages().any { it.first.contains("session_transfer_token=") } }
        // single() also requires exactly one shop web view on screen after the reload.
        val signedIn = Uri.parse(main.shopPages().single().first)
        assertEquals("/shop/home", signedIn.path)
        assertEquals("app", signedIn.getQueryParameter("channel"))
        assertFalse(signedIn.getQueryParameter("session_transfer_token").isNullOrBlank())
    }

    @Test
    fun `product deep links open their shop page and back leaves the shop for the tab the user came from`() {
        val main = open("${AppDeepLinks.BASE}/home")
        compose.waitUntil(20_000) { main.isOn(HomeGraph) }
        // the home screen settles (and is remembered as the tab to come back to) before the links come
        compose.waitForIdle()

        main.deepLink("${AppDeepLinks.BASE}/shop/mcl39-team-cap")
        compose.waitUntil(20_000) { main.showsShopPage("$shop/mcl39-team-cap?channel=app") }
        // An external shop URL maps onto the test server's shop: the path /products/papaya-polo is
        // kept, and the query size=m is replaced by channel=app.
        main.deepLink(AppDeepLinks.Shop.withEncodedUrl("https://shop.example/products/papaya-polo?size=m").uri.uri)
        compose.waitUntil(20_000) { main.showsShopPage("$shop/products/papaya-polo?channel=app") }

        // One back press must leave the shop entirely, even though two product pages were opened.
        main.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitUntil(20_000) { main.isOn(HomeGraph) }
        main.onActivity { activity ->
            assertTrue(activity.navController.currentBackStack.value.none { it.destination.hierarchy.any { d -> d.hasRoute(ShopGraph::class) } })
        }
    }

    @Test
    fun `a shop destination's url keeps its own query through the deep link`() {
        val main = open("${AppDeepLinks.BASE}/home")
        compose.waitUntil(20_000) { main.isOn(HomeGraph) }
        compose.waitForIdle()

        val url = "https://shop.example/products/papaya-polo?size=m&colour=papaya"
        // The destination keeps the full external URL, including its own query.
        main.deepLink(ShopGraph.ShopDestination(url = url).uri.uri)
        // The loaded page carries only channel=app, while the route checked below keeps size and
        // colour.
        compose.waitUntil(20_000) { main.showsShopPage("$shop/products/papaya-polo?channel=app") }
        var routed: String? = null
        main.onActivity { routed = it.navController.currentBackStackEntry?.toRoute<ShopGraph.ShopDestination>()?.url }
        assertEquals(url, routed)
    }

    @Test
    fun `the shop web view reports a page that finished loading`() {
        val actions = mutableListOf<ShopAction>()
        ActivityScenario.launch(ComponentActivity::class.java).use { screen ->
            screen.onActivity { activity ->
                activity.setContent { ProvideWebViewEnvironment { ShopWebView("$shop/home", onAction = { actions += it }) } }
            }
            compose.waitForIdle()
            screen.onActivity { activity ->
                val view = webViews(activity.window.decorView).single { shadowOf(it).lastLoadedUrl == "$shop/home" }
                // Calls the client's onPageFinished directly to simulate the page finishing its
                // load.
                view.webViewClient.onPageFinished(view, "$shop/home")
            }
            compose.waitForIdle()
        }
        // Exactly one action is expected: a single load success for the single finished page.
        assertEquals(listOf(ShopAction.TrackLoadSuccess), actions)
    }

    @Test
    fun `settings pages open signed in in a custom tab, and not at all signed out`() {
        val main = open("${AppDeepLinks.BASE}/club")
        compose.waitUntil(20_000) { main.isOn(ClubGraph) }
        val navigator = koin<SettingsWebNavigator>()

        // Signed out, navigateTo returns a failure and starts no tab.
        assertTrue(onMain { navigator.navigateTo(WebAppPage.PERSONAL_DETAILS) }.isFailure)
        assertTrue(main.browserTabs().isEmpty())

        signIn()
        assertTrue(onMain { navigator.navigateTo(WebAppPage.PERSONAL_DETAILS) }.isSuccess)
        val tab = main.browserTabs().single()
        // The tab is launched with a custom tabs session, and its share state is set to off.
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION))
        assertEquals(CustomTabsIntent.SHARE_STATE_OFF, tab.getIntExtra(CustomTabsIntent.EXTRA_SHARE_STATE, -1))
        // Compares the URL without its query, because the query carries the token.
        assertEquals("${api.url}/web/personal-details", tab.data.toString().substringBefore('?'))
        assertFalse(tab.data!!.getQueryParameter("session_transfer_token").isNullOrBlank())
    }

    @Test
    fun `a failed SSO exchange leaves the shop signed out but refuses the web app`() {
        launchMain()
        signIn()
        // Stores credentials whose refresh token is "revoked" in place of the real one.
        store(storedCredentials()!!.copy(refreshToken = "revoked"))

        // The shop URL for order history is still built while logged in, without a token exchange.
        val shopUrl = runBlocking { koin<BuildShopUrlUseCase>()(ShopPage.OrderHistory, isLoggedIn = true) }
        assertEquals("$shop/account/orders/history", shopUrl.getOrThrow())
        // The web app URL needs the exchange, so building it fails.
        assertTrue(runBlocking { koin<BuildAuthenticatedWebAppUrlUseCase>()(WebAppPage.CHANGE_PASSWORD.path) }.isFailure)
    }
}
