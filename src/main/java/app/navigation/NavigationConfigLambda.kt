/*
 * Chooses one of many small helpers by the integer id and applies it to an untyped input:
 * navigation graph and option builders, context and view hierarchy lookups, standings positions
 * and a semantics setting. Each branch casts the input to the type it needs, so passing the wrong
 * type for an id fails with ClassCastException. Builder branches change their receiver and return
 * Unit, while lookup branches return a value or null. The suppressions allow library members not
 * normally visible here and the unchecked lambda casts used by id 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.navigation

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.navigation.AnimBuilder
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavControllerViewModel
import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import androidx.navigation.R
import androidx.navigation.navArgument
import androidx.navigation.compose.composable
import coil3.svg.internal.getDensity
import com.alviren.mclaren.data.apis.feed.model.cards.StandingsCardPayloadDto
import com.alviren.mclaren.presentation.features.discover.nav.DiscoverGraph
import com.alviren.mclaren.presentation.features.racing.nav.ComposableSingletons
import com.alviren.mclaren.presentation.features.racing.nav.RacingContentComposable
import com.alviren.mclaren.presentation.features.racing.nav.RacingDetailsContentComposable
import com.alviren.mclaren.presentation.features.racing.nav.RacingGraph
import com.alviren.mclaren.toolkit.navigation.extension.toNavDeepLinks
import com.alviren.mclaren.toolkit.navigation.navigationActions
import saveable.SaveableStateHolderAdapter
import java.lang.ref.WeakReference

/**
 * Holds several small single-argument lambdas; [id] selects which one [invoke] runs.
 */
class NavigationConfigLambda(val id: Int) : (Any?) -> Any? {

    /**
     * Ids 15, 16, 17 and 28, and any id without a branch, ignore the input and return Unit.
     */
    override fun invoke(input: Any?): Any? {
        return when (id) {
            0 -> {
                val builder = input as NavDeepLinkDslBuilder
                builder.uriPattern = DiscoverGraph.DiscoverDestination.uriPattern()
                Unit
            }
            // Adds the racing and racing details destinations, each keyed by its destination
            // class, with an empty type map and that destination's deep links; the five nulls
            // leave the optional parameters before the content unset.
            1 -> {
                val builder = input as NavGraphBuilder
                val racingActions = navigationActions
                val racingDeepLinks = RacingGraph.RacingDestination.toNavDeepLinks()
                val racingArguments = emptyList<NamedNavArgument>()
                val singletons = ComposableSingletons
                // Both content lambdas share the same key and tracked flag, and the cast at
                // registration lets each one serve as the typed content parameter.
                val racingContent = composableLambdaInstance(
                    1919103555, true,
                    RacingContentComposable(racingArguments, racingActions, singletons.racingContent)
                )
                builder.composable(
                    RacingGraph.RacingDestination::class, emptyMap(), racingDeepLinks,
                    null, null, null, null, null,
                    racingContent as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                )
                val detailsActions = navigationActions
                val detailsDeepLinks = RacingGraph.RacingDetailsDestination.toNavDeepLinks()
                // A nested instance with id 2 configures the details argument and makes it a
                // string argument.
                val detailsArguments = listOf(
                    navArgument("details", NavigationConfigLambda(2) as NavArgumentBuilder.() -> Unit)
                )
                val detailsContent = composableLambdaInstance(
                    1919103555, true,
                    RacingDetailsContentComposable(detailsArguments, detailsActions, singletons.racingDetailsContent)
                )
                builder.composable(
                    RacingGraph.RacingDetailsDestination::class, emptyMap(), detailsDeepLinks,
                    null, null, null, null, null,
                    detailsContent as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
                )
                Unit
            }
            2 -> {
                val builder = input as NavArgumentBuilder
                builder.type = NavType.StringType
                Unit
            }
            3 -> SaveableStateHolderAdapter(input as Map<*, *>)
            4 -> input
            // Ids 5, 6 and 10 each strip one wrapper layer, so repeated calls walk a wrapper chain
            // down to its base and return null at a context that is not a ContextWrapper.
            5 -> {
                val context = input as Context
                if (context is ContextWrapper) context.baseContext else null
            }
            6 -> {
                val context = input as Context
                if (context is ContextWrapper) context.baseContext else null
            }
            7 -> {
                val builder = input as AnimBuilder
                builder.enter = 0
                builder.exit = 0
                Unit
            }
            8 -> {
                val builder = input as PopUpToBuilder
                // Saves the state of the popped entries so that it can be restored later.
                builder.saveState = true
                Unit
            }
            9 -> NavControllerViewModel()
            10 -> {
                val context = input as Context
                val wrapper = context as? ContextWrapper
                wrapper?.baseContext
            }
            // Returns null unless the context is itself an Activity; no unwrapping happens here.
            11 -> input as Context as? Activity
            // Returns null for a root graph, which has no parent.
            12 -> (input as NavDestination).parent
            13 -> {
                val destination = input as NavDestination
                // Only a graph has a start node, found by its startDestinationId; any other
                // destination gives null.
                if (destination is NavGraph) destination.findNode(destination.startDestinationId) else null
            }
            // Throws NullPointerException for a destination without a route.
            14 -> (input as NavDestination).route!!
            15 -> Unit
            16 -> Unit
            17 -> Unit
            // Returns null once the parent is not a View, as at the top of a window's hierarchy.
            18 -> (input as View).parent as? View
            19 -> {
                val view = input as View
                // The tag may hold the controller directly or through a WeakReference; a collected
                // reference, a missing tag or any other value gives null.
                when (val tag = view.getTag(R.id.nav_controller_view_tag)) {
                    is WeakReference<*> -> tag.get() as NavController?
                    is NavController -> tag
                    else -> null
                }
            }
            20 -> {
                val builder = input as NavOptionsBuilder
                // Avoids stacking a second copy when the target is already on top; id 26 does the
                // same.
                builder.launchSingleTop = true
                Unit
            }
            21 -> 1.0f
            22 -> getDensity(input as Context)
            // Driver positions are strings, so a parsable one such as "3" becomes 3 and a null or
            // non-numeric one becomes null; ids 24 and 25 return team positions unconverted.
            23 -> (input as StandingsCardPayloadDto.DriverStandingDto).position?.toIntOrNull()
            24 -> (input as StandingsCardPayloadDto.TeamStandingDto).position
            25 -> (input as StandingsCardPayloadDto.TeamStandingDto).position
            26 -> {
                val builder = input as NavOptionsBuilder
                builder.launchSingleTop = true
                Unit
            }
            27 -> {
                val receiver = input as SemanticsPropertyReceiver
                // Exposes test tags as resource ids, so UI automation can find nodes by their tag.
                receiver.testTagsAsResourceId = true
                Unit
            }
            28 -> Unit
            else -> Unit
        }
    }
}
