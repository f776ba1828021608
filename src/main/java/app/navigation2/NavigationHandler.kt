/*
 * Turns one NavigationAction into a NavHostController call, a JSON result handed back to the
 * previous entry, a toolkit deep-link or external-URL helper, or finishing the activity. The
 * activity, snackbar host, tab switcher and result callback matter only to the helper and exit
 * branches.
 */
package app.navigation2

import android.app.Activity
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavHostController
import com.alviren.mclaren.toolkit.navigation.NavigationAction
import com.alviren.mclaren.toolkit.navigation.TabSwitcher
import com.alviren.mclaren.toolkit.navigation.extension.handleDeepLinkNavigation
import com.alviren.mclaren.toolkit.navigation.extension.showNoAppFoundSnackbar
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * The opt-in is required because the serializer is looked up from the value's runtime class.
 */
@OptIn(InternalSerializationApi::class)
private suspend fun NavigationHandler(
    action: NavigationAction,
    navController: NavHostController,
    activity: Activity?,
    snackbarHostState: SnackbarHostState,
    tabSwitcher: TabSwitcher,
    onNavigationResult: (String) -> Unit
) {
    when (action) {
        is NavigationAction.Navigate -> navController.navigate(action.destination, action.navOptions)
        is NavigationAction.NavigateUp -> navController.navigateUp()
        is NavigationAction.SetResultAndNavigateBack<*> -> {
            val value = action.value
            @Suppress("UNCHECKED_CAST")
            val kSerializer = value::class.serializer() as KSerializer<Any>
            val jsonString = Json.encodeToString(kSerializer, value)
            // The result is stored on the previous entry under "<serialName>_result"
            val key = "${kSerializer.descriptor.serialName}_result"
            // With no previous entry the result is dropped, but navigateUp still runs.
            navController.previousBackStackEntry?.savedStateHandle?.set(key, jsonString)
            navController.navigateUp()
        }

        is NavigationAction.PopBackStack -> repeat(action.count) {
            navController.popBackStack()
        }

        is NavigationAction.NavigateWithDeeplink ->
            handleDeepLinkNavigation(
                action,
                navController,
                activity,
                snackbarHostState,
                tabSwitcher,
                onNavigationResult
            )

        is NavigationAction.OpenExternalUrl ->
            showNoAppFoundSnackbar(action.url, activity, snackbarHostState, onNavigationResult)

        // A null activity makes Exit a no-op.
        NavigationAction.Exit -> activity?.finish()
    }
}
