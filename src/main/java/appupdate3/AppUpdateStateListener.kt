/*
 * Forwards Play Core install state updates into a coroutine producer channel as AppUpdateResult
 * values. A DOWNLOADED status becomes Downloaded carrying the update manager, and every other
 * status becomes InProgress with the raw state. trySend does not suspend, so a full or closed
 * channel drops the value rather than blocking the callback.
 */
package appupdate3

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.ktx.AppUpdateResult
import kotlinx.coroutines.channels.ProducerScope

internal class AppUpdateStateListener(
    private val producer: ProducerScope<AppUpdateResult>,
    private val manager: AppUpdateManager
) : InstallStateUpdatedListener {
    override fun onStateUpdate(installState: InstallState) {
        when (installState.installStatus()) {
            InstallStatus.DOWNLOADED -> producer.trySend(AppUpdateResult.Downloaded(manager))
            else -> producer.trySend(AppUpdateResult.InProgress(installState))
        }
    }
}
