/*
 * Gives composables an InAppUpdateHelper for the Activity hosting the composition, fetched from
 * Koin with that Activity as a parameter.
 */
package com.alviren.mclaren.presentation.features.appupdate.composable

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

@Composable
fun rememberInAppUpdateHelper(): InAppUpdateHelper {
    val activity = LocalActivity.current ?: error("No Activity found in LocalActivity")
    // Keyed on the Activity, so recompositions reuse one helper and a new Activity instance gets a
    // new helper.
    return remember(activity) { KoinJavaComponent.getKoin().get<InAppUpdateHelper> { parametersOf(activity) } }
}
