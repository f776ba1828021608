/*
 * Bridges a flow of NavigationAction values to a NavHostController inside Compose.
 * NavHostControllerActions collects navigatorActions.actions in an effect and dispatches each
 * action. Deep-link actions go through handleDeepLinkNavigation, which first switches tab through
 * TabSwitcher, then navigates with a VIEW NavDeepLinkRequest, and on failure either hands the URI
 * to navigateTo or shows a "no app found" snackbar. External URLs go straight to navigateTo, with
 * the same snackbar on failure. isSelected and navigateToTopLevel are standalone helpers for
 * matching and reaching top-level destinations.
 */
package com.alviren.mclaren.toolkit.navigation.extension

import android.app.Activity
import android.content.Intent.ACTION_VIEW
import android.net.Uri

import androidx.activity.compose.LocalActivity
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavHostController
import androidx.navigation.navOptions

import com.alviren.mclaren.deeplink.AppDeepLinks
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.navigation.NavigationAction
import com.alviren.mclaren.toolkit.navigation.TabSwitcher
import com.alviren.mclaren.toolkit.navigation.navigator.NavigatorActions

import kotlinx.serialization.ExperimentalSerializationApi

@OptIn(ExperimentalSerializationApi::class)
@Composable
@Suppress("LongParameterList")
fun NavHostControllerActions(
    navigatorActions: NavigatorActions,
    navController: NavHostController,
    snackBarHostState: SnackbarHostState,
    tabConfigurations: Map<String, Any> = emptyMap(),
    navigateTo: (String) -> Unit = { },
) {
    val activity = LocalActivity.current
    // Rebuilt only when tabConfigurations changes, so recompositions reuse the same TabSwitcher.
    val tabSwitcher = remember(tabConfigurations) {
        TabSwitcher(tabConfigurations)
    }

    // Keyed on navController, so a new controller cancels this collection and starts another;
    // collect handles actions one at a time in emission order.
    LaunchedEffect(navController) {
        navigatorActions.actions.collect { action ->
            when (action) {
                is NavigationAction.NavigateWithDeeplink -> {
                    handleDeepLinkNavigation(
                        deeplink = action,
                        navHostController = navController,
                        activity = activity,
                        snackBarHostState = snackBarHostState,
                        tabSwitcher = tabSwitcher,
                        navigateTo = navigateTo,
                    )
                }

                is NavigationAction.Navigate -> navController.navigate(action.destination, action.navOptions)

                is NavigationAction.NavigateUp -> {
                    // At the root of the back stack there is nothing to go up to, so the activity
                    // is finished instead.
                    if (navController.previousBackStackEntry == null) {
                        (activity as? Activity)?.finish()
                    } else {
                        navController.navigateUp()
                    }
                }

                is NavigationAction.PopBackStack -> repeat(action.count) { navController.popBackStack() }

                is NavigationAction.SetResultAndNavigateBack<*> -> {
                    // The result is set before navigateUp pops the current entry, so the pop
                    // happens only after the result is stored.
                    navController.setResultToPreviousEntry(action.value)
                    navController.navigateUp()
                }

                is NavigationAction.OpenExternalUrl ->
                    showNoAppFoundSnackbar(action.url, activity, snackBarHostState, navigateTo)

                // Finishes the activity even if the back stack has entries; a null activity makes
                // this a no-op.
                NavigationAction.Exit -> activity?.finish()

                else -> Unit
            }
        }
    }
}

/**
 * Passes [deepLink] to [navigateTo] and shows a "no app found" snackbar if that fails.
 */
private suspend fun showNoAppFoundSnackbar(
    deepLink: String,
    activity: Activity?,
    snackBarHostState: SnackbarHostState,
    navigateTo: (String) -> Unit,
) {
    // Any exception thrown by navigateTo is caught and turned into the snackbar; with a null
    // activity the message is empty.
    runCatching {
        navigateTo(deepLink)
    }.onFailure {
        snackBarHostState.showSnackbar(
            message = activity?.getString(R.string.navigation_error_no_app_found).orEmpty(),
        )
    }
}

private suspend fun handleDeepLinkNavigation(
    deeplink: NavigationAction.NavigateWithDeeplink,
    navHostController: NavHostController,
    activity: Activity?,
    snackBarHostState: SnackbarHostState,
    tabSwitcher: TabSwitcher,
    navigateTo: (String) -> Unit,
) {
    // The pattern serves both as the request URI and, stripped of either base prefix, as the path
    // used for tab and single-top matching, e.g. "${AppDeepLinks.BASE}/race-centre/x" becomes
    // "race-centre/x".
    val uriPattern = deeplink.deepLink.uriPattern()
    val deepLinkPath = uriPattern
        .removePrefix("${AppDeepLinks.BASE}/")
        .removePrefix("https://deeplink/")

    // The tab switch runs before navigate and stays in place if navigation then fails.
    tabSwitcher.switchToAppropriateTab(deepLinkPath, navHostController)
    val nvDeeplinkRequest = NavDeepLinkRequest.Builder
        .fromUri(Uri.parse(uriPattern))
        .setAction(ACTION_VIEW)
        .build()

    // Substring match, so a path such as "news/race-centre-guide" also launches single top.
    val shouldSingleTop = SINGLE_TOP_PATHS.any { deepLinkPath.contains(it) }
    runCatching {
        navHostController
            .navigate(
                request = nvDeeplinkRequest,
                navOptions = navOptions {
                    launchSingleTop = shouldSingleTop
                },
            )
    }.onFailure {
        // Only when fallbackToBrowser is set is the raw URI passed on to navigateTo; otherwise the
        // snackbar alone is shown.
        if (deeplink.fallbackToBrowser) {
            showNoAppFoundSnackbar(uriPattern, activity, snackBarHostState, navigateTo)
        } else {
            snackBarHostState.showSnackbar(
                message = activity?.getString(R.string.navigation_error_no_app_found).orEmpty(),
            )
        }
    }
}

/**
 * Walks the whole hierarchy, so a parent graph counts as selected when a child is current; only
 * the class of destination is compared, not its arguments.
 */
inline fun <reified T : Any> NavDestination.isSelected(destination: T): Boolean = hierarchy.any {
    it.hasRoute(destination::class)
}

fun NavHostController.navigateToTopLevel(destination: Any) {
    // Only the current entry is checked, by substring of destination.toString() within its route.
    val hasRouteInBackStack = currentBackStackEntry?.destination?.route?.contains(destination.toString()) == true
    if (hasRouteInBackStack) {
        // Removes the current copy so the navigate below creates a fresh entry instead of reusing
        // it.
        popBackStack(route = destination, inclusive = true)
    }

    navigate(
        route = destination,
        navOptions = navOptions {
            launchSingleTop = true
        },
    )
}
