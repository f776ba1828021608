/*
 * Pausing cancels the view model's connection job and stops its polling; resuming hands restarting
 * back to the view model.
 */
package app.zalbetec

import com.alviren.mclaren.domain.lifecycle.LifecycleEvent
import com.alviren.mclaren.presentation.features.race_centre.ZalbeTecViewModel

class ZalbeTecLifecycleHandler(private val viewModel: ZalbeTecViewModel) {
    suspend operator fun invoke(event: LifecycleEvent) {
        when (event) {
            LifecycleEvent.RESUMING -> viewModel.resumeActiveConnections()
            LifecycleEvent.PAUSING -> {
                // connectionJob is nullable, so when no job is set the cancel is skipped.
                viewModel.connectionJob?.cancel()
                viewModel.pollingManager.stopPolling()
            }
        }
    }
}
