package com.alviren.mclaren.presentation.shared.accessblocker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry
import com.alviren.mclaren.deeplink.AccessBlockerResult
import com.alviren.mclaren.toolkit.navigation.extension.consumeArgument
import com.alviren.mclaren.toolkit.navigation.extension.resultName
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * Composable reutilizable que escucha el resultado del AccessBlockerScreen
 * y ejecuta el callback correspondiente cuando el usuario toma una decisión.
 *
 * Las claves del resultado se obtienen con [resultName] a partir del serializer
 * de cada tipo de resultado.
 *
 * @param backStackEntry La entrada del back stack del AccessBlockerScreen.
 * @param onAccessGranted Callback cuando el usuario concedió la sesión de acceso.
 * @param onAccessDenied Callback cuando el usuario canceló el bloqueo.
 */
@Composable
fun HandleAccessBlockerResult(
    backStackEntry: NavBackStackEntry,
    onAccessGranted: () -> Unit,
    onAccessDenied: () -> Unit = {},
) {
    var accessGranted by remember { mutableStateOf(false) }
    var accessDenied by remember { mutableStateOf(false) }

    // 1. Observar resultado de SUCCESS
    val successSerializer = serializer<AccessBlockerResult.Success>()
    val successKey = successSerializer.resultName()

    // rememberUpdatedState lets the observer call the latest lambda without restarting the effect.
    val successCallback by rememberUpdatedState { _: AccessBlockerResult.Success ->
        accessGranted = true
    }

    // Keyed on backStackEntry, so the observer moves to a new entry and is removed from the old
    // one. Without onDispose the observer would outlive the composition.
    DisposableEffect(backStackEntry) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // Read only on ON_RESUME, when this screen is back in front. consumeArgument takes
                // the value out, so later resumes do not deliver the same result again.
                if (backStackEntry.savedStateHandle.contains(successKey)) {
                    val jsonString: String = backStackEntry.savedStateHandle.consumeArgument(successKey)!!
                    val result = Json.decodeFromString(successSerializer, jsonString)
                    successCallback(result)
                }
            }
        }
        // A newly added observer receives events up to the lifecycle's current state. If the entry
        // is already resumed, a pending result is read at once.
        backStackEntry.lifecycle.addObserver(observer)
        onDispose {
            backStackEntry.lifecycle.removeObserver(observer)
        }
    }

    // 2. Observar resultado de CANCELLED
    val cancelledSerializer = serializer<AccessBlockerResult.Cancelled>()
    val cancelledKey = cancelledSerializer.resultName()

    val cancelledCallback by rememberUpdatedState { _: AccessBlockerResult.Cancelled ->
        accessDenied = true
    }

    DisposableEffect(backStackEntry) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                if (backStackEntry.savedStateHandle.contains(cancelledKey)) {
                    val jsonString: String = backStackEntry.savedStateHandle.consumeArgument(cancelledKey)!!
                    val result = Json.decodeFromString(cancelledSerializer, jsonString)
                    cancelledCallback(result)
                }
            }
        }
        backStackEntry.lifecycle.addObserver(observer)
        onDispose {
            backStackEntry.lifecycle.removeObserver(observer)
        }
    }

    // The flag is reset before the callback. A recomposition started by the callback then does not
    // call it a second time.
    if (accessGranted) {
        accessGranted = false
        onAccessGranted()
    }

    if (accessDenied) {
        accessDenied = false
        onAccessDenied()
    }
}
