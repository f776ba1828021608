/*
 * A composable with no UI that ties an in-app update helper to the host's resume events.
 */
package com.alviren.mclaren.presentation.features.appupdate.composable

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.LifecycleResumeEffect

/**
 * Each time the host comes back to the foreground, installs a flexible update that has finished
 * downloading in the background.
 */
@Composable
fun UpdateLifecycleHandler() {
    val updateHelper: InAppUpdateHelper = rememberInAppUpdateHelper()

    LifecycleResumeEffect(updateHelper) {
        updateHelper.completeUpdateIfDownloaded()
        // Nothing needs undoing on pause, but LifecycleResumeEffect requires an onPauseOrDispose
        // block.
        onPauseOrDispose { }
    }
}
