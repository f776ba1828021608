package app.zalbetec

import com.alviren.mclaren.domain.feed.model.Countdown
import com.alviren.mclaren.presentation.features.race_centre.ZalbeTecViewModel

class PrimaryCountdownCollector(private val viewModel: ZalbeTecViewModel) {
    suspend operator fun invoke(countdown: Countdown?) {
        // Selector 0 writes countdown; a null countdown clears it.
        viewModel.updateState(CountdownStateUpdater(0, countdown))
    }
}
