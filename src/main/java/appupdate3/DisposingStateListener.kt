/*
 * Wraps AppUpdateStateListener so that each update is forwarded first. Once the status is UNKNOWN,
 * DOWNLOADED, CANCELED or FAILED, the wrapper passes itself to disposeAction. Forwarding before
 * disposing lets the terminal state reach the channel, and passing this lets the caller unregister
 * exactly this wrapper.
 */
package appupdate3

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

internal class DisposingStateListener(
    private val listener: AppUpdateStateListener,
    private val disposeAction: (InstallStateUpdatedListener) -> Unit
) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        listener.onStateUpdate(state)
        // Terminal states unregister this listener.
        when (state.installStatus()) {
            InstallStatus.UNKNOWN,
            InstallStatus.DOWNLOADED,
            InstallStatus.CANCELED,
            InstallStatus.FAILED -> disposeAction(this)
        }
    }
}
