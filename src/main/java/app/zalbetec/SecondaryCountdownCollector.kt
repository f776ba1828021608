/*
 * Passes each countdown it is invoked with to the view model as a state transform.
 */
package app.zalbetec

import com.alviren.mclaren.domain.feed.model.Countdown
import com.alviren.mclaren.presentation.features.race_centre.ZalbeTecViewModel

class SecondaryCountdownCollector(private val viewModel: ZalbeTecViewModel) {
    /**
     * A null countdown clears the field, and nothing changes while content is not loaded.
     */
    suspend operator fun invoke(countdown: Countdown?) {
        // Any nonzero selector targets liveTimeRemaining.
        viewModel.updateState(CountdownStateUpdater(1, countdown))
    }
}
