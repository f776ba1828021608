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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.alviren.mclaren.domain.analytics.Analytics
import com.alviren.mclaren.domain.logger.Logger
import com.alviren.mclaren.main.nav.NavigationState
import com.alviren.mclaren.main.nav.deeplink.DeepLinkDispatcher
import com.alviren.mclaren.presentation.design_system.theme.DesignSystemTheme
import com.alviren.mclaren.presentation.features.shop.nav.ShopGraph
import com.alviren.mclaren.toolkit.navigation.NavigationAction
import com.alviren.mclaren.toolkit.navigation.navigationActions
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class MainActivity : ComponentActivity() {

    private val logger: Logger by inject()
    private val analytics: Analytics by inject()
    val viewModel: MainViewModel by inject()
    private val deepLinkDispatcher: DeepLinkDispatcher by inject()

    lateinit var navController: NavHostController

    /**
     * Uses the injected deepLinkDispatcher.
     */
    @Composable
    fun AuthSideEffect() {
        // The Unit key runs this once each time it enters composition. Recomposition does not
        // restart it.
        LaunchedEffect(Unit) { deepLinkDispatcher.dispatch(tag = "AuthSideEffect") }
    }

    /**
     * Handles deep link from cold start or notification tap.
     * Dispatches right away when navigation is ready and the activity is resumed,
     * otherwise buffers the URL for later dispatch.
     */
    private fun handleDeeplink(intent: Intent) {
        val data = intent.data ?: return
        // navController is only assigned once the NavHost reports ready. Before that, or while not
        // resumed, the URL is kept in the view model instead of being dispatched.
        if (::navController.isInitialized && lifecycle.currentState.isAtLeast(
                Lifecycle.State.RESUMED,
            )
        ) {
            lifecycleScope.launch { deepLinkDispatcher.dispatch(data, tag = "handleDeeplink") }
        } else {
            // Buffer for later dispatch
            viewModel.setPendingDeeplink(data.toString())
        }
        // Clearing the data means a later call with this same Intent returns early and does not
        // handle the link a second time.
        intent.data = null
    }

    private fun navigateToSchedule() {
        navigationActions(NavigationAction.NavigateWithDeeplink(viewModel.scheduleDeepLink, false))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen has to be installed before super.onCreate, or the androidx splash API
        // cannot take over the starting window.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)

        // The splash stays on screen for as long as isLoading is true. It is checked again on each
        // frame until it turns false.
        splashScreen.setKeepOnScreenCondition { viewModel.isLoading.value }
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
        )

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
            val bottomNavController = if (::navController.isInitialized) navController else null
            val startDest = viewModel.startDestination.collectAsState().value
            // Nothing is drawn under the theme until a start destination has been emitted.
            if (startDest != null) {
                MainNavHost(
                    navigationConfig = NavigationConfig.DEFAULT.copy(
                        startDestination = startDest
                    ),
                    onLogout = { viewModel.logout() },
                    onNavControllerReady = { navController = it },
                )
                AuthSideEffect()
            }
            if (bottomNavController != null && startDest != null) {
                ShopBackHandler()
            }
        }
    }

    @Composable
    fun PendingDeeplinkEffect(
        state: MainUiState,
        navigationState: NavigationState,
        navController: NavHostController,
    ) {
        LaunchedEffect(
            state.startDestination,
            navigationState.currentDestination,
            state.navigationCompleted,
            state.deepLinkUrl,
        ) {
            val url = state.deepLinkUrl ?: return@LaunchedEffect
            // Re-runs whenever any key changes. It dispatches only once navigation has completed
            // and a destination exists.
            if (state.navigationCompleted && navigationState.currentDestination != null) {
                deepLinkDispatcher.dispatch(Uri.parse(url), tag = "PendingDeeplinkEffect")
            }
        }
    }

    @Composable
    fun ShopBackHandler() {
        if (!::navController.isInitialized) return
        val backStackEntry = navController.currentBackStackEntryAsState().value
        val route = backStackEntry?.destination?.route
        val isInShop = route?.contains(ShopGraph::class.qualifiedName ?: "") ?: false
        val savedRoute = remember { mutableStateOf<String?>(null) }
        LaunchedEffect(route) {
            // Remember the last route outside the shop so back can return to it
            if (route != null && !route.contains(ShopGraph::class.qualifiedName ?: "")) {
                savedRoute.value = route
            }
        }
        val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        // Keyed on savedRoute.value, so a change of route swaps in a fresh callback. The callback
        // is enabled only inside the shop. The most recently added enabled callback handles back
        // first.
        DisposableEffect(isInShop, dispatcher, savedRoute.value) {
            val callback = ShopBackCallback(isInShop, this@MainActivity, savedRoute)
            dispatcher?.addCallback(callback)
            ShopBackDisposable(callback)
        }
    }

    @Composable
    fun SplashDismissEffect(state: MainUiState, navigationState: NavigationState) {
        LaunchedEffect(state.isLoading, state.startDestination, navigationState.currentDestination) {
            if (!state.isLoading && state.startDestination != null && navigationState.currentDestination != null) {
                viewModel.dismissSplash()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        // This replaces all existing flags on the Intent rather than adding one.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        super.onNewIntent(intent)

        // Makes getIntent return the newest Intent instead of the one the activity was started
        // with.
        setIntent(intent)
        logger.d("onNewIntent received: $intent, data=${intent.data}")

        handleDeeplink(intent)
    }

}
