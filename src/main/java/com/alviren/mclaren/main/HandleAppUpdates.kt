/*
 * Composes the update-check handler and the update-lifecycle handler, so one call sets up both.
 */
package com.alviren.mclaren.main

import androidx.compose.runtime.Composable
import com.alviren.mclaren.presentation.features.appupdate.composable.UpdateCheckHandler
import com.alviren.mclaren.presentation.features.appupdate.composable.UpdateLifecycleHandler

@Composable
fun HandleAppUpdates() {
    UpdateCheckHandler()
    UpdateLifecycleHandler()
}
