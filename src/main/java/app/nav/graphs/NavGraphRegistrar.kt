/*
 * Holds many small behaviours in one function object, and the integer kind picks which one runs.
 * Each branch casts its untyped argument to the type it expects, so a wrong argument throws
 * ClassCastException. The branches cover back-stack pop options, security screen state changes,
 * zip entry filters, a view model factory, fade transitions and registering destinations on a
 * NavGraphBuilder. Kind 27 adds the top-level feature graphs. Kinds 25 and 28 and the fallback
 * branch each add one composable destination with its deep links, and kind 25 calls kind 26 to set
 * its link pattern.
 */
package app.nav.graphs

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.navigation.compose.BackStackEntryIdViewModel
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import app.nav.deeplinks.LambdaDispatcher
import app.resources.ResourceNodeAdapter
import com.alviren.mclaren.main.nav.ComposableSingletons.HomeNavigationKt
import com.alviren.mclaren.main.nav.HomeContent
import com.alviren.mclaren.main.nav.homeNavigation
import com.alviren.mclaren.presentation.features.access_blocker.nav.accessBlockerNavigation
import com.alviren.mclaren.presentation.features.article_detail.nav.articleDetailNavigation
import com.alviren.mclaren.presentation.features.club.nav.clubNavigation
import com.alviren.mclaren.presentation.features.discover.nav.discoverNavigation
import com.alviren.mclaren.presentation.features.dynamic_page.nav.ComposableSingletons.DynamicPageNavigationKt
import com.alviren.mclaren.presentation.features.dynamic_page.nav.DynamicPageContent
import com.alviren.mclaren.presentation.features.dynamic_page.nav.DynamicPageGraph
import com.alviren.mclaren.presentation.features.dynamic_page.nav.dynamicPageNavigation
import com.alviren.mclaren.presentation.features.home.nav.HomeGraph
import com.alviren.mclaren.presentation.features.notifications.nav.notificationsNavigation
import com.alviren.mclaren.presentation.features.onboarding.nav.onboardingNavigation
import com.alviren.mclaren.presentation.features.race_centre.nav.zalbeTecNavigation
import com.alviren.mclaren.presentation.features.racing.nav.racingNavigation
import com.alviren.mclaren.presentation.features.security.SecurityActions
import com.alviren.mclaren.presentation.features.security.SecurityDialogState
import com.alviren.mclaren.presentation.features.security.SecurityScreenState
import com.alviren.mclaren.presentation.features.security.nav.ComposableSingletons.SecurityNavigationKt
import com.alviren.mclaren.presentation.features.security.nav.SecurityContent
import com.alviren.mclaren.presentation.features.security.nav.SecurityGraph
import com.alviren.mclaren.presentation.features.security.nav.securityNavigation
import com.alviren.mclaren.presentation.features.settings.nav.settingsNavigation
import com.alviren.mclaren.presentation.features.shop.nav.shopNavigation
import com.alviren.mclaren.toolkit.navigation.extension.toNavDeepLinks
import com.alviren.mclaren.toolkit.navigation.navigationActions
import hu.CollectionFactories
import hu.MapFactories
import okio.internal.ZipEntry

/**
 * The kind is fixed at construction, so an instance always runs the same branch. Any kind outside
 * 0 to 28, such as 29 or -1, falls to the else branch and registers the security destination.
 */
class NavGraphRegistrar(
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * The result type depends on the kind: a state copy, a Boolean, an animation spec, a view
     * model, an id string, or whatever the last call in a builder branch returns. Each caller must
     * know which type its kind produces.
     */
    override fun invoke(param: Any?): Any? = when (kind) {
        // Clears the whole back stack
        0 -> (param as NavOptionsBuilder).let { nav ->
            nav.popUpTo(0) { inclusive = true }
        }
        // Removes the popUpTo target itself as well as the entries above it, and returns Unit.
        1 -> (param as PopUpToBuilder).let { it.inclusive = true }
        // Only casts the argument, so a non-SecurityActions value still throws. The actions are
        // not used, and the branch returns Unit.
        2 -> (param as SecurityActions).let {}
        // Returns a copy that opens the delete confirmation dialog and keeps every other field.
        3 -> (param as SecurityScreenState).copy(
            dialogState = SecurityDialogState.ConfirmDelete,
        )
        // Closes whatever dialog is showing and leaves the loading flag as it is.
        4 -> (param as SecurityScreenState).copy(dialogState = null)
        // Turns loading on and closes the dialog in the same copy, so the dialog is gone once
        // loading starts.
        5 -> (param as SecurityScreenState).copy(
            isLoading = true,
            dialogState = null,
        )
        // Clears only the loading flag; dialogState keeps its current value.
        6 -> (param as SecurityScreenState).copy(isLoading = false)
        // Makes the same copy as kind 5: loading on, dialog closed.
        7 -> (param as SecurityScreenState).copy(
            isLoading = true,
            dialogState = null,
        )
        // Makes the same copy as kind 6.
        8 -> (param as SecurityScreenState).copy(isLoading = false)
        // Filter for the entries of a resource archive
        9 -> (param as ZipEntry).let { entry ->
            ResourceNodeAdapter.isNotClassFile(entry.canonicalPath)
        }
        // Accepts every entry, whatever its path.
        10 -> (param as ZipEntry).let { true }
        // Builds a SavedStateHandle from the creation extras. This throws if the extras lack the
        // saved-state registry owner and view model store owner keys.
        11 -> (param as CreationExtras).let { extras ->
            BackStackEntryIdViewModel(extras.createSavedStateHandle())
        }
        // These enter transitions fade in over 700 ms and ignore param.
        12, 13, 15, 17, 20, 22 -> fadeIn(animationSpec = tween(durationMillis = 700))
        // These exit transitions are the matching 700 ms fade out.
        14, 16, 19, 21, 23, 24 -> fadeOut(animationSpec = tween(durationMillis = 700))
        // Returns the unique id string of the back stack entry.
        18 -> (param as NavBackStackEntry).id
        // Registers the home destination first, then the article detail and zalbeTec graphs on the
        // same builder.
        25 -> (param as NavGraphBuilder).let { nav ->
            val actions = navigationActions
            // Builds a list of one deep link, whose URI pattern is set by kind 26.
            val deepLinks = CollectionFactories.listOf(navDeepLink { NavGraphRegistrar(26)(this) })
            val content = HomeNavigationKt.`lambda$113281008`
            // Wraps the content in a tracked composable lambda with a fixed integer key.
            val lambda = composableLambdaInstance(-1716058160, true, HomeContent(actions, content))
            // The empty map means no custom argument types are registered. The five nulls leave
            // the enter, exit, pop enter, pop exit and size transitions at their defaults.
            nav.composable(
                HomeGraph.HomeDestination::class,
                MapFactories.emptyMap(),
                deepLinks,
                null,
                null,
                null,
                null,
                null,
                lambda,
            )
            nav.articleDetailNavigation()
            nav.zalbeTecNavigation()
        }
        26 -> (param as NavDeepLinkDslBuilder).let {
            // Links matching the home destination's pattern open this destination.
            it.uriPattern = HomeGraph.HomeDestination.uriPattern()
        }
        // Adds every top-level feature graph to this builder, in the order listed.
        27 -> (param as NavGraphBuilder).let { nav ->
            nav.homeNavigation()
            nav.racingNavigation()
            nav.discoverNavigation()
            nav.shopNavigation()
            nav.clubNavigation()
            nav.dynamicPageNavigation()
            nav.settingsNavigation()
            nav.notificationsNavigation()
            nav.onboardingNavigation()
            nav.securityNavigation()
            nav.accessBlockerNavigation()
        }
        28 -> (param as NavGraphBuilder).let { nav ->
            val actions = navigationActions
            // Because the url is the literal placeholder {url}, that segment of an incoming link
            // becomes the destination's url argument.
            val deepLinks = DynamicPageGraph.DynamicPageDestination("{url}").toNavDeepLinks()
            val content = DynamicPageNavigationKt.`lambda$_1607043437`
            val lambda = composableLambdaInstance(-1716058160, true, DynamicPageContent(actions, content))
            // Registers the destination the same way as kind 25, but without the extra graphs
            // after it.
            nav.composable(
                DynamicPageGraph.DynamicPageDestination::class,
                MapFactories.emptyMap(),
                deepLinks,
                null,
                null,
                null,
                null,
                null,
                lambda,
            )
        }
        else -> (param as NavGraphBuilder).let { nav ->
            val actions = navigationActions
            // The pattern of this deep link is set by LambdaDispatcher kind 0.
            val link = navDeepLink { LambdaDispatcher(0)(this) }
            val content = SecurityNavigationKt.`lambda$2112221701`
            val deepLinks = CollectionFactories.listOf(link)
            // Uses its own key; the home and dynamic page lambdas share a different one.
            val lambda = composableLambdaInstance(-553518273, true, SecurityContent(actions, content))
            nav.composable(
                SecurityGraph.SecurityDestination::class,
                MapFactories.emptyMap(),
                deepLinks,
                null,
                null,
                null,
                null,
                null,
                lambda,
            )
        }
    }
}
