package com.alviren.mclaren.presentation.features.appupdate.composable

import android.app.Activity

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

import org.koin.core.annotation.Factory

/**
 * As a Koin factory, each lookup builds a new helper for the Activity passed as a parameter.
 */
@Factory
class InAppUpdateHelper(
    private val activity: Activity,
    /**
     * The manager is tied to this Activity, which also hosts the update flows started below.
     * Koin leaves this parameter to its default (Play's real manager); a test can hand in another.
     */
    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity),
) {

    /**
     * Launch flexible in-app update (downloads in background)
     */
    fun launchFlexibleUpdate() {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // Nothing is launched if the info request fails, no update is available, or the flexible
        // type is not allowed.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                appUpdateManager.startUpdateFlow(
                    appUpdateInfo,
                    activity,
                    AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE)
                )
            }
        }
    }

    /**
     * Launch immediate in-app update (mandatory)
     */
    fun launchImmediateUpdate() {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // This is the same check as the flexible flow, gated on the immediate type instead.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                appUpdateManager.startUpdateFlow(
                    appUpdateInfo,
                    activity,
                    AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
                )
            }
        }
    }

    /**
     * Complete flexible update if already downloaded
     */
    fun completeUpdateIfDownloaded() {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        // This only has an effect once a flexible download has finished. Otherwise the call does
        // nothing.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                // This installs the downloaded update, which restarts the app.
                appUpdateManager.completeUpdate()
            }
        }
    }
}
