/*
 * Runs one of two long collections for the view model, picked by kind. 0 logs connectivity and
 * skips equal statuses in a row; any other value sends the user profile flow into a
 * SwitchingCollector. Each call suspends until its flow ends or is cancelled.
 */
package app.main

import app.coroutines.SwitchingCollector
import com.alviren.mclaren.main.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class MainViewModelCollectLambda(
    private val kind: Int,
    private val viewModel: MainViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> viewModel.connectivityObserver
                .status
                .distinctUntilChanged()
                .collect(ConnectivityLogCollector(viewModel))
            else -> (viewModel.userProfileFlowUseCase
                .execute(Unit) as Flow<*>)
                .collect(SwitchingCollector(viewModel, 14))
        }
    }
}
