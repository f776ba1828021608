package com.alviren.mclaren.toolkit.utils

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import org.koin.compose.currentKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

/**
 * Returns a composable [ViewModel] instance scoped to the current activity's [ViewModelStoreOwner].
 *
 * This function resolves a [ViewModel] from the current Koin scope and ties it to the
 * activity-level [ViewModelStoreOwner] rather than a specific screen. This allows
 * the [ViewModel] to be **shared across navigation destinations** (e.g. different routes or screens)
 * within the same activity, as long as they access it through the activity.
 *
 * This is particularly useful when you need to persist data between screen transitions
 * or share logic across multiple routes.
 *
 * @param qualifier An optional Koin [Qualifier] to distinguish between multiple implementations
 * of the same [ViewModel] type.
 * @param key An optional identifier to return different instances for the same [ViewModel] type
 * within the same scope.
 *
 * @return [T] An instance of [ViewModel] scoped to the current activity's [ViewModelStoreOwner].
 *
 */
@OptIn(KoinInternalApi::class)
@Composable
inline fun <reified T : ViewModel> sharedKoinViewModel(
    qualifier: Qualifier? = null,
    key: String? = null,
): T {
    // The cast throws if there is no current activity or it is not a ComponentActivity.
    val storeOwner = LocalActivity.current as ComponentActivity
    val extras = defaultExtras(storeOwner)
    val scope = currentKoinScope()
    // Resolving against the activity's store returns one shared instance for every destination in
    // that activity; key and qualifier pick separate instances.
    return resolveViewModel(
        T::class,
        storeOwner.viewModelStore,
        key,
        extras,
        qualifier,
        scope,
        null,
    )
}
