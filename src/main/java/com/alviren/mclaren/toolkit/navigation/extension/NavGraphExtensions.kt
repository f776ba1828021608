/*
 * Registers type-safe destinations keyed by the reified route class T on a NavGraphBuilder,
 * wrapping each destination's content so LocalNavigationActions supplies a navigation callback, by
 * default the app-wide appNavigationActions. The composable overloads differ in whether they take
 * deep links and declared arguments, and in what the content receives: nothing, a map of argument
 * names to values, or the raw NavBackStackEntry. Every builder passes an empty typeMap except the
 * dialog builder, which takes one from its caller. The bottom-sheet builder requires an explicit
 * callback. The dialog builder sets no local at all.
 */
package com.alviren.mclaren.toolkit.navigation.extension

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.material.navigation.bottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.DialogNavigatorDestinationBuilder
import androidx.navigation.compose.composable
import androidx.navigation.get
import com.alviren.mclaren.toolkit.navigation.LocalNavigationActions
import com.alviren.mclaren.toolkit.navigation.NavigationAction
import com.alviren.mclaren.toolkit.navigation.navigationActions as appNavigationActions
import kotlin.reflect.KType

/**
 * T is reified because composable<T> needs the route class at the call site. The lambdas are
 * noinline because they are passed on to composable instead of being inlined. A null transition
 * tells Compose Navigation to use the enclosing NavHost's transition. This overload registers no
 * deep links.
 */
inline fun <reified T : Any> NavGraphBuilder.composableWithNavActions(
    noinline navigationActions: (NavigationAction) -> Unit = appNavigationActions,
    noinline enterTransition: (
        (
        @JvmSuppressWildcards
        AnimatedContentTransitionScope<NavBackStackEntry>,
    ) -> EnterTransition?
    )? = null,
    noinline exitTransition: (
        (
        @JvmSuppressWildcards
        AnimatedContentTransitionScope<NavBackStackEntry>,
    ) -> ExitTransition?
    )? = null,
    noinline popEnterTransition: (
        (
        @JvmSuppressWildcards
        AnimatedContentTransitionScope<NavBackStackEntry>,
    ) -> EnterTransition?
    )? = null,
    noinline popExitTransition: (
        (
        @JvmSuppressWildcards
        AnimatedContentTransitionScope<NavBackStackEntry>,
        ) -> ExitTransition?
    )? = null,
    noinline content: @Composable () -> Unit
) = composable<T>(
    typeMap = emptyMap(),
    deepLinks = emptyList(),
    enterTransition = enterTransition,
    exitTransition = exitTransition,
    popEnterTransition = popEnterTransition,
    popExitTransition = popExitTransition
) {
    // Scoping the callback to this destination lets any composable inside content read it from
    // LocalNavigationActions instead of taking it as a parameter.
    CompositionLocalProvider(
        LocalNavigationActions provides navigationActions
    ) {
        // The content takes no parameters, so it can reach the callback only through the local.
        content()
    }
}

// Overload with single deepLink
inline fun <reified T : Any> NavGraphBuilder.composableWithNavActions(
    noinline navigationActions: (NavigationAction) -> Unit = appNavigationActions,
    deeplink: NavDeepLink,
    noinline enterTransition: (
        (
        @JvmSuppressWildcards
        AnimatedContentTransitionScope<NavBackStackEntry>,
    ) -> EnterTransition?
    )? = null,
    noinline exitTransition: (
        (
        @JvmSuppressWildcards
        AnimatedContentTransitionScope<NavBackStackEntry>,
    ) -> ExitTransition?
    )? = null,
    noinline popEnterTransition: (
        (
        @JvmSuppressWildcards
        AnimatedContentTransitionScope<NavBackStackEntry>,
    ) -> EnterTransition?
    )? = null,
    noinline popExitTransition: (
        (
        @JvmSuppressWildcards
        AnimatedContentTransitionScope<NavBackStackEntry>,
        ) -> ExitTransition?
    )? = null,
    noinline content: @Composable () -> Unit
) = composable<T>(
    typeMap = emptyMap(),
    deepLinks = listOf(deeplink),
    enterTransition = enterTransition,
    exitTransition = exitTransition,
    popEnterTransition = popEnterTransition,
    popExitTransition = popExitTransition
) {
    // The single deep link is wrapped with listOf, so it behaves like the list overload given one
    // element.
    CompositionLocalProvider(
        LocalNavigationActions provides navigationActions
    ) {
        // The provider wraps the call here so the local is in place before content composes.
        content()
    }
}

// Overload with arguments and deepLinks
inline fun <reified T : Any> NavGraphBuilder.composableWithNavActions(
    noinline navigationActions: (NavigationAction) -> Unit = appNavigationActions,
    arguments: List<NamedNavArgument>,
    deepLinks: List<NavDeepLink>,
    noinline enterTransition: (
        (
        @JvmSuppressWildcards
        AnimatedContentTransitionScope<NavBackStackEntry>,
    ) -> EnterTransition?
    )? = null,
    noinline exitTransition: (
        (
        @JvmSuppressWildcards
        AnimatedContentTransitionScope<NavBackStackEntry>,
    ) -> ExitTransition?
    )? = null,
    noinline popEnterTransition: (
        (
        @JvmSuppressWildcards
        AnimatedContentTransitionScope<NavBackStackEntry>,
    ) -> EnterTransition?
    )? = null,
    noinline popExitTransition: (
        (
        @JvmSuppressWildcards
        AnimatedContentTransitionScope<NavBackStackEntry>,
        ) -> ExitTransition?
    )? = null,
    noinline content: @Composable (Map<String, Any?>) -> Unit
) = composable<T>(
    typeMap = emptyMap(),
    deepLinks = deepLinks,
    enterTransition = enterTransition,
    exitTransition = exitTransition,
    popEnterTransition = popEnterTransition,
    popExitTransition = popExitTransition
) { navBackStackEntry ->
    val args = navBackStackEntry.arguments
    // For each declared argument, its NavType reads the value under its name from the entry's
    // bundle. For example, an argument "id" of IntType with id=5 in the bundle yields {"id" to 5}.
    // If the entry has no bundle, every key maps to null. If two arguments share a name, associate
    // keeps the later one. The list is only read from here and is not passed to composable.
    val argsMap = arguments.associate { navArg -> navArg.name to args?.let { navArg.argument.type.get(it, navArg.name) } }

    // The map is built before the provider, so it is computed on each recomposition of the
    // destination.
    CompositionLocalProvider(
        LocalNavigationActions provides navigationActions
    ) {
        // The content gets the map directly, while navigation actions still come from the local.
        content(argsMap)
    }
}

// Overload with only arguments
inline fun <reified T : Any> NavGraphBuilder.composableWithNavActions(
    noinline navigationActions: (NavigationAction) -> Unit = appNavigationActions,
    arguments: List<NamedNavArgument>,
    noinline enterTransition: (
        (
        @JvmSuppressWildcards
        AnimatedContentTransitionScope<NavBackStackEntry>,
    ) -> EnterTransition?
    )? = null,
    noinline exitTransition: (
        (
        @JvmSuppressWildcards
        AnimatedContentTransitionScope<NavBackStackEntry>,
    ) -> ExitTransition?
    )? = null,
    noinline popEnterTransition: (
        (
        @JvmSuppressWildcards
        AnimatedContentTransitionScope<NavBackStackEntry>,
    ) -> EnterTransition?
    )? = null,
    noinline popExitTransition: (
        (
        @JvmSuppressWildcards
        AnimatedContentTransitionScope<NavBackStackEntry>,
        ) -> ExitTransition?
    )? = null,
    noinline content: @Composable (Map<String, Any?>) -> Unit
) = composable<T>(
    typeMap = emptyMap(),
    deepLinks = emptyList(),
    enterTransition = enterTransition,
    exitTransition = exitTransition,
    popEnterTransition = popEnterTransition,
    popExitTransition = popExitTransition
) { navBackStackEntry ->
    val args = navBackStackEntry.arguments
    // Uses the same per-name NavType lookup as the overload with deep links. Only declared names
    // become keys, and all values are null when the entry carries no arguments.
    val argsMap = arguments.associate { navArg -> navArg.name to args?.let { navArg.argument.type.get(it, navArg.name) } }

    // The local is set just as in the other overloads, so content code stays the same whichever
    // overload registered it.
    CompositionLocalProvider(
        LocalNavigationActions provides navigationActions
    ) {
        // The content receives only the values named in arguments, not the whole bundle.
        content(argsMap)
    }
}

/**
 * Unlike the composable builders, navigationActions has no default here, so every caller must pass
 * a callback. The arguments and deep links are forwarded to bottomSheet itself, and there are no
 * transition parameters.
 */
inline fun <reified T : Any> NavGraphBuilder.bottomSheetWithNavActions(
    noinline navigationActions: (NavigationAction) -> Unit,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    noinline content: @Composable () -> Unit
) = bottomSheet<T>(
    typeMap = emptyMap(),
    arguments = arguments,
    deepLinks = deepLinks,
) {
    // Scopes the given callback to the sheet's content through the same local the composable
    // builders use.
    CompositionLocalProvider(
        LocalNavigationActions provides navigationActions
    ) {
        // The sheet content takes no parameters and reads any values it needs elsewhere.
        content()
    }
}

/**
 * The deep links are required and forwarded, and no argument list is taken. Instead, the content
 * receives the entry itself and reads anything it needs from that.
 */
inline fun <reified T : Any> NavGraphBuilder.composableWithBackStackEntry(
    noinline navigationActions: (NavigationAction) -> Unit = appNavigationActions,
    deepLinks: List<NavDeepLink>,
    noinline enterTransition: (
        (
        @JvmSuppressWildcards
        AnimatedContentTransitionScope<NavBackStackEntry>,
    ) -> EnterTransition?
    )? = null,
    noinline exitTransition: (
        (
        @JvmSuppressWildcards
        AnimatedContentTransitionScope<NavBackStackEntry>,
    ) -> ExitTransition?
    )? = null,
    noinline popEnterTransition: (
        (
        @JvmSuppressWildcards
        AnimatedContentTransitionScope<NavBackStackEntry>,
    ) -> EnterTransition?
    )? = null,
    noinline popExitTransition: (
        (
        @JvmSuppressWildcards
        AnimatedContentTransitionScope<NavBackStackEntry>,
        ) -> ExitTransition?
    )? = null,
    noinline content: @Composable (NavBackStackEntry) -> Unit
) = composable<T>(
    typeMap = emptyMap(),
    deepLinks = deepLinks,
    enterTransition = enterTransition,
    exitTransition = exitTransition,
    popEnterTransition = popEnterTransition,
    popExitTransition = popExitTransition
) { navBackStackEntry ->
    CompositionLocalProvider(
        LocalNavigationActions provides navigationActions
    ) {
        // The same entry that composable supplies is handed through unchanged, inside the
        // provider.
        content(navBackStackEntry)
    }
}

/**
 * Unlike the other builders here, this one provides no LocalNavigationActions, so dialog content
 * cannot read actions from that local. The destination is built directly so dialogProperties can
 * be passed to it.
 */
inline fun <reified T : Any> NavGraphBuilder.dialogWithNavActions(
    arguments: List<NamedNavArgument> = emptyList(),
    typeMap: Map<KType, NavType<*>> = emptyMap(),
    deepLinks: List<NavDeepLink> = emptyList(),
    dialogProperties: DialogProperties = DialogProperties(),
    noinline content: @Composable (NavBackStackEntry) -> Unit
) = destination(
    DialogNavigatorDestinationBuilder(
        provider[DialogNavigator::class],
        T::class,
        typeMap,
        dialogProperties,
        content
    ).apply {
        // Each NamedNavArgument destructures into its name and NavArgument, which are added to the
        // builder. Because this runs in apply, every argument is attached before destination()
        // builds the node.
        arguments.forEach { (argumentName, navArgument) -> argument(argumentName, navArgument) }
        // Deep links are added after the arguments, still on the builder, so the built dialog
        // destination includes all of them.
        deepLinks.forEach { deepLink(it) }
    }
)
