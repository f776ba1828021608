// Stand-in for androidx.compose.material:material-navigation, which isn't served here.
package androidx.compose.material.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.get
import kotlin.reflect.KClass
import kotlin.reflect.KType

/** Registers a bottom sheet destination whose route is the type [T]. */
inline fun <reified T : Any> NavGraphBuilder.bottomSheet(
    typeMap: Map<KType, @JvmSuppressWildcards NavType<*>> = emptyMap(),
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    noinline content: @Composable ColumnScope.(NavBackStackEntry) -> Unit,
) = bottomSheet(T::class, typeMap, arguments, deepLinks, content)

@PublishedApi
internal fun NavGraphBuilder.bottomSheet(
    route: KClass<*>,
    typeMap: Map<KType, NavType<*>>,
    arguments: List<NamedNavArgument>,
    deepLinks: List<NavDeepLink>,
    content: @Composable ColumnScope.(NavBackStackEntry) -> Unit,
) {
    val navigator = provider[BottomSheetNavigator::class]
    destination(
        object : NavDestinationBuilder<BottomSheetNavigator.Destination>(navigator, route, typeMap) {
            override fun instantiateDestination() = BottomSheetNavigator.Destination(navigator, content)
        }.apply {
            arguments.forEach { argument(it.name, it.argument) }
            deepLinks.forEach { deepLink(it) }
        }
    )
}
