/*
 * Wraps a composable block as a plain function of composer and change flags, so it can be passed
 * where that shape is expected. The kind value picks what is drawn: 0 shows the activity's main
 * content, and any other value builds the full navigation shell. The shell makes the nav
 * controller and stores it on the activity, builds routes from the view model's tab flags, and
 * runs the splash, deeplink, update and navigation-action effects. It then provides status bar,
 * width class and scroll-to-top locals around the main layout, and adds auth and shop back
 * handling last.
 */
package app.main

import androidx.compose.material.navigation.rememberBottomSheetNavigator
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.rememberNavController
import com.alviren.mclaren.main.HandleAppUpdates
import com.alviren.mclaren.main.MainActivity
import com.alviren.mclaren.main.nav.buildNavigationRoutes
import com.alviren.mclaren.main.rememberNavigationState
import com.alviren.mclaren.toolkit.navigation.extension.NavHostControllerActions
import com.alviren.mclaren.toolkit.navigation.navigator.impl.Navigator
import com.alviren.mclaren.toolkit.scaffold.system_bars.LocalStatusBarState
import com.alviren.mclaren.toolkit.scaffold.system_bars.StatusBarState
import com.alviren.mclaren.toolkit.scroll.LocalScrollToTopEvents
import com.alviren.mclaren.toolkit.window.LocalWindowWidthSizeClass
import com.alviren.mclaren.web.launcher.UrlLauncher
import kotlin.jvm.functions.Function2
import mainlayout.MainLayoutLambda

class MainActivityComposeLambda(
    private val kind: Int,
    private val activity: MainActivity,
) : Function2<Composer?, Int, Unit> {
    /**
     * The composer and flags go straight into content, so this must only be called inside a live
     * composition.
     */
    override fun invoke(p1: Composer?, p2: Int) {
        // At runtime a composable lambda takes the composer and its change flags.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer?, Int) -> Unit).invoke(p1, p2)
    }

    private val content: @Composable () -> Unit = {
        when (kind) {
            0 -> activity.MainContent()
            else -> {
                // The bottom sheet navigator is made first and passed to the controller, and the
                // same instance is later handed to the layout.
                val bottomSheetNavigator = rememberBottomSheetNavigator()
                // This writes the controller back to the activity on every recomposition, and
                // rememberNavController keeps the same instance, so NavigateHomeCollector and the
                // effects below read one controller.
                val navController = rememberNavController(
                    bottomSheetNavigator
                ).also { activity.navController = it }
                val navigationState = rememberNavigationState(navController)
                val windowSizeClass = currentWindowAdaptiveInfo().windowSizeClass
                val statusBarState = remember { StatusBarState() }
                val snackbarHostState = remember { SnackbarHostState() }
                val appState = activity.viewModel.uiState.collectAsStateWithLifecycle()
                val flags by activity.viewModel.tabFeatureFlags.collectAsStateWithLifecycle()
                // Routes are rebuilt only when the flags change. The map passed below keys each
                // route by its lowercased name, so if two names differ only in case, associate
                // keeps the last one.
                val navRoutes = remember(flags) { buildNavigationRoutes(flags) }
                // Reading appState.value here makes this block recompose whenever uiState changes.
                activity.SplashDismissEffect(appState.value, navigationState)
                activity.PendingDeeplinkEffect(appState.value, navigationState, activity.navController)
                HandleAppUpdates()
                NavHostControllerActions(
                    Navigator,
                    activity.navController,
                    snackbarHostState,
                    navRoutes
                        .associate { it.name.lowercase() to it.route },
                    UrlLauncher::launch,
                )
                // The locals are set before MainLayoutLambda composes, so anything inside the
                // layout can read them.
                CompositionLocalProvider(
                    LocalStatusBarState provides statusBarState,
                    LocalWindowWidthSizeClass provides windowSizeClass.windowWidthSizeClass,
                    LocalScrollToTopEvents provides activity.viewModel.scrollToTopEvents,
                ) {
                    // The layout is invoked inline with the current composer and zero flags; it
                    // gets appState as a State object, not its value, so it reads updates itself.
                    MainLayoutLambda(
                        activity,
                        navigationState,
                        bottomSheetNavigator,
                        navRoutes,
                        snackbarHostState,
                        appState,
                        1,
                    ).invoke(currentComposer, 0)
                }
                // These run after the layout and outside the providers, so they don't see those
                // locals.
                activity.AuthSideEffect()
                activity.ShopBackHandler()
            }
        }
    }
}
