/*
 * Hosts the app's single Compose screen: it keeps the splash screen up while the view model is
 * loading, builds the navigation shell once a start destination is known, and sends deep links to
 * the injected dispatcher. A URL from the launching or a new intent is dispatched at once only if
 * the nav controller exists and the activity is resumed. Otherwise it is parked in the view model,
 * and PendingDeeplinkEffect dispatches it after navigation completes. MainNavHost creates the nav
 * controller and writes it back to the navController field. AuthSideEffect, ShopBackHandler and
 * the shop back callback read that field, so they are composed after MainNavHost.
 */
package com.alviren.mclaren.main

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.material.navigation.rememberBottomSheetNavigator
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.alviren.mclaren.domain.analytics.Analytics
import com.alviren.mclaren.domain.logger.Logger
import com.alviren.mclaren.main.nav.NavigationState
import com.alviren.mclaren.main.nav.buildNavigationRoutes
import com.alviren.mclaren.main.nav.deeplink.DeepLinkDispatcher
import com.alviren.mclaren.presentation.design_system.theme.DesignSystemTheme
import com.alviren.mclaren.presentation.features.home.nav.HomeGraph
import com.alviren.mclaren.presentation.features.shop.nav.ShopGraph
import com.alviren.mclaren.toolkit.navigation.NavigationAction
import com.alviren.mclaren.toolkit.navigation.extension.NavHostControllerActions
import com.alviren.mclaren.toolkit.navigation.navigationActions
import com.alviren.mclaren.toolkit.navigation.navigator.impl.Navigator
import com.alviren.mclaren.toolkit.scaffold.system_bars.ApplyStatusBar
import com.alviren.mclaren.toolkit.scaffold.system_bars.LocalStatusBarState
import com.alviren.mclaren.toolkit.scaffold.system_bars.StatusBarState
import com.alviren.mclaren.toolkit.scroll.LocalScrollToTopEvents
import com.alviren.mclaren.toolkit.window.LocalWindowWidthSizeClass
import com.alviren.mclaren.web.launcher.UrlLauncher
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class MainActivity : ComponentActivity() {

    private val logger: Logger by inject()
    private val analytics: Analytics by inject()
    val viewModel: MainViewModel by inject()
    private val deepLinkDispatcher: DeepLinkDispatcher by inject()

    /**
     * Assigned through onNavControllerReady on each composition of MainNavHost. Reading it before
     * the first assignment throws, which is why handleDeeplink and ShopBackHandler check
     * isInitialized first.
     */
    lateinit var navController: NavHostController

    /**
     * Uses the injected deepLinkDispatcher.
     */
    @Composable
    fun AuthSideEffect() {
        // Keyed on Unit, so it runs once when first composed, passing no URL and the current back
        // stack.
        LaunchedEffect(Unit) { deepLinkDispatcher.dispatch(null, navController.currentBackStack.value) }
    }

    /**
     * Handles deep link from cold start or notification tap.
     * Dispatches right away when navigation is ready and the activity is resumed,
     * otherwise buffers the URL for later dispatch.
     */
    private fun handleDeeplink(intent: Intent) {
        // An intent without data is ignored.
        val data = intent.data ?: return
        // On a cold start this runs from onCreate before setContent, so the field is still unset.
        // While the activity is not resumed, dispatch is deferred as well.
        if (::navController.isInitialized && lifecycle.currentState.isAtLeast(
                Lifecycle.State.RESUMED,
            )
        ) {
            // Runs in a coroutine tied to the activity's lifecycle, so it is cancelled if the
            // activity is destroyed.
            lifecycleScope.launch { deepLinkDispatcher.dispatch(data.toString(), navController.currentBackStack.value) }
        } else {
            // Buffer for later dispatch
            viewModel.setPendingDeeplink(data.toString())
        }
        // Clearing the data makes any later call with this same intent, such as onCreate reading
        // it again after recreation, return early.
        intent.data = null
    }

    private fun navigateToSchedule() {
        // Routes the view model's schedule deep link as a navigation action rather than calling
        // the controller directly.
        navigationActions(NavigationAction.NavigateWithDeeplink(viewModel.scheduleDeepLink, false))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen has to be called before super.onCreate.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)

        // The splash stays visible while isLoading is true. SplashDismissEffect asks the view
        // model to end it once a destination is shown.
        splashScreen.setKeepOnScreenCondition { viewModel.isLoading.value }
        // Both bars get transparent backgrounds in light and dark mode, and content is drawn edge
        // to edge underneath them.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
        )

        // Runs before setContent, so navController is not yet initialized here and any URL is
        // buffered in the view model.
        handleDeeplink(intent)

        setContent {
            MainContent()
        }
    }

    @Composable
    fun MainContent() {
        DesignSystemTheme {
            // Deep link dispatch is handled via AuthSideEffect + injected DeepLinkDispatcher.
            // navController is passed back via callback when NavHost is ready.
            val startDest = viewModel.startDestination.collectAsState().value
            // Until the view model publishes a start destination, only the theme is composed and
            // no nav controller exists.
            if (startDest != null) {
                MainNavHost(
                    navigationConfig = NavigationConfig.DEFAULT.copy(
                        startDestination = startDest
                    ),
                    onLogout = { viewModel.logout() },
                    onNavControllerReady = { navController = it },
                )
                AuthSideEffect()
                // MainNavHost has handed the nav controller back by now.
                ShopBackHandler()
            }
        }
    }

    /**
     * The navigation shell: owns the NavHostController and the bottom sheet navigator, feeds the
     * Navigator's actions to the controller, and lays the bottom tabs (filtered by the tab feature
     * flags) and the navigation graph out in the main scaffold.
     */
    @Composable
    fun MainNavHost(
        navigationConfig: NavigationConfig,
        onLogout: () -> Unit,
        onNavControllerReady: (NavHostController) -> Unit,
    ) {
        // Created first so it can be passed to rememberNavController. The same navigator is given
        // to the scaffold as modalNavigator, so the controller and the bottom sheet host share it.
        val bottomSheetNavigator = rememberBottomSheetNavigator()
        // Handed back at once, so the activity can dispatch deep links and handle back in the
        // shop with it.
        val navHostController = rememberNavController(bottomSheetNavigator).also(onNavControllerReady)
        val navigationState = rememberNavigationState(navHostController)
        val windowSizeClass = currentWindowAdaptiveInfo().windowSizeClass
        val statusBarState = remember { StatusBarState() }
        val snackBarHostState = remember { SnackbarHostState() }
        val appState = viewModel.uiState.collectAsStateWithLifecycle()
        val flags by viewModel.tabFeatureFlags.collectAsStateWithLifecycle()
        // Rebuilt only when the tab feature flags change.
        val bottomTabs = remember(flags) { buildNavigationRoutes(flags) }
        SplashDismissEffect(appState.value, navigationState)
        // Dispatches a buffered URL once navigation has completed and a destination is shown.
        PendingDeeplinkEffect(appState.value, navigationState, navHostController)
        HandleAppUpdates()
        // Maps each tab's lowercased name to its route, so a tab named Home becomes home. If two
        // tabs lowercase to the same name, associate keeps the last one.
        NavHostControllerActions(
            Navigator,
            navHostController,
            snackBarHostState,
            bottomTabs.associate { it.name.lowercase() to it.route },
            UrlLauncher::launch,
        )
        // A logout returns to Home and drops the saved shop back stack.
        LaunchedEffect(navHostController) {
            // Each auth event clears the shop graph's saved state and then navigates to Home.
            // Collection stops when the controller changes or this leaves composition.
            viewModel.authEvents.collect {
                navHostController.clearBackStack(ShopGraph)
                navHostController.navigate(route = HomeGraph)
            }
        }
        // Gives everything under the scaffold the status bar state, the window width class and the
        // scroll-to-top event stream.
        CompositionLocalProvider(
            LocalStatusBarState provides statusBarState,
            LocalWindowWidthSizeClass provides windowSizeClass.windowWidthSizeClass,
            LocalScrollToTopEvents provides viewModel.scrollToTopEvents,
        ) {
            ApplyStatusBar()
            MainScaffold(
                navHostController = navHostController,
                currentState = navigationState,
                modalNavigator = bottomSheetNavigator,
                graphStartDestination = navigationConfig.startDestination,
                bottomTabs = bottomTabs,
                snackBarHostState = snackBarHostState,
                // Reaches the scaffold's schedule button.
                onBackPressed = ::navigateToSchedule,
                navigationEvent = { tab -> logger.d("Bottom tab selected: $tab") },
                // Reaches the bottom bar, where tapping the selected tab again scrolls to the top.
                onScrollToTop = viewModel::emitScrollToTop,
            )
        }
    }

    @Composable
    fun PendingDeeplinkEffect(
        state: MainUiState,
        navigationState: NavigationState,
        navController: NavHostController,
    ) {
        // Re-checked whenever any key changes, so a URL buffered before a destination was shown is
        // dispatched as soon as both conditions hold.
        LaunchedEffect(
            state.startDestination,
            navigationState.currentDestination,
            state.navigationCompleted,
            state.deepLinkUrl,
        ) {
            // With no pending URL, nothing happens.
            val url = state.deepLinkUrl ?: return@LaunchedEffect
            if (state.navigationCompleted && navigationState.currentDestination != null) {
                deepLinkDispatcher.dispatch(url, navController.currentBackStack.value)
                // Clearing it after dispatch keeps the same URL from being dispatched again on a
                // later key change.
                viewModel.clearPendingDeeplink()
            }
        }
    }

    @Composable
    fun ShopBackHandler() {
        // The early return covers any composition in which the field has not been assigned yet.
        if (!::navController.isInitialized) return
        val backStackEntry = navController.currentBackStackEntryAsState().value
        val route = backStackEntry?.destination?.route
        // Any route whose text contains ShopGraph's qualified class name counts as in the shop.
        // With no back stack entry, or no route, this is false.
        val isInShop = route?.contains(ShopGraph::class.qualifiedName ?: "") ?: false
        // Remembered across recompositions, so the last route outside the shop survives while the
        // user is inside it.
        val savedRoute = remember { mutableStateOf<String?>(null) }
        LaunchedEffect(route) {
            // Remember the last route outside the shop so back can return to it
            if (route != null && !route.contains(ShopGraph::class.qualifiedName ?: "")) {
                savedRoute.value = route
            }
        }
        val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        // Whenever the shop state, the dispatcher or the saved route changes, the old callback is
        // removed and a new one is added. The new one is enabled only while in the shop.
        DisposableEffect(isInShop, dispatcher, savedRoute.value) {
            val callback = ShopBackCallback(isInShop, this@MainActivity, savedRoute)
            // The most recently added enabled callback runs first, so while in the shop this one
            // takes precedence over callbacks added earlier.
            dispatcher?.addCallback(callback)
            ShopBackDisposable(callback)
        }
    }

    @Composable
    fun SplashDismissEffect(state: MainUiState, navigationState: NavigationState) {
        LaunchedEffect(state.isLoading, state.startDestination, navigationState.currentDestination) {
            // All three must hold. For example, loading finished with a start destination set but
            // no destination shown yet still keeps the splash.
            if (!state.isLoading && state.startDestination != null && navigationState.currentDestination != null) {
                viewModel.dismissSplash()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        super.onNewIntent(intent)

        // Replaces the activity's intent, so later reads of intent return this one.
        setIntent(intent)
        logger.d("onNewIntent received: $intent, data=${intent.data}")

        // Follows the same rule as a cold start. An activity is paused before onNewIntent is
        // delivered, so the URL is usually buffered here and dispatched by PendingDeeplinkEffect.
        handleDeeplink(intent)
    }

}
