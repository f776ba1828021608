/*
 * Composable helpers that resolve ViewModels through Koin. The deprecated koinNavViewModel
 * forwards to resolveViewModel with the local store owner. sharedKoinViewModel stores the
 * ViewModel in the parent navigation graph's back stack entry, so destinations in that graph share
 * one instance.
 */
package org.koin.compose.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import kotlin.ReplaceWith

import org.koin.compose.currentKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

@Composable
@Deprecated(
    "koinNavViewModel is deprecated. Use koinViewModel instead.",
    ReplaceWith("koinViewModel()", "org.koin.compose.viewmodel.koinViewModel")
)
/**
 * Defaults are evaluated during composition at the call site. checkNotNull throws
 * IllegalStateException when the composition provides no ViewModelStoreOwner.
 */
inline fun <reified T : ViewModel> koinNavViewModel(
    qualifier: Qualifier? = null,
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" },
    key: String? = null,
    extras: CreationExtras = defaultExtras(viewModelStoreOwner),
    scope: Scope = currentKoinScope(),
    noinline parameters: ParametersDefinition? = null,
) = resolveViewModel(
    T::class,
    viewModelStore = viewModelStoreOwner.viewModelStore,
    key = key,
    extras = extras,
    scope = scope,
    qualifier = qualifier,
    parameters = parameters,
)

/**
 * Resolve an instance of a ViewModel from a NavBackStackEntry, sharing them with a given navController
 * @param navController - NavHostController owning the NavGraph destination to be shared with
 * @param navGraphRoute - Optional top level NavGraph route. By default for existing NavGraph parent
 */
@Composable
inline fun <reified VM : ViewModel> NavBackStackEntry.sharedKoinViewModel(
    navController: NavController,
    navGraphRoute: Any? = this.destination.parent?.route
): VM {
    // A null route, meaning no parent graph or an explicit null, skips the block, and the elvis
    // operator falls back to an unshared koinViewModel.
    return navGraphRoute?.let { parentGraphRoute ->
        val parentBackStackEntry = remember(this) { navController.getBackStackEntry(parentGraphRoute) }
        // A NavBackStackEntry is itself a ViewModelStoreOwner. getBackStackEntry throws if the
        // route is not on the back stack, and remember(this) caches the lookup per entry.
        val parentOwner = parentBackStackEntry
        // With a null key and qualifier, each ViewModel class gets one instance per parent store.
        resolveViewModel(
            VM::class,
            viewModelStore = parentOwner.viewModelStore,
            key = null,
            extras = defaultExtras(parentOwner),
            scope = currentKoinScope(),
            qualifier = null,
            parameters = null
        )
    } ?: koinViewModel()
}
