/*
 * Loads data for the view model's series, season, round and session, then hands the response to
 * its success or error handler.
 */
package app.zalbetec

import com.alviren.mclaren.dataflow.ApiResponse
import com.alviren.mclaren.dataflow.isNotFound
import com.alviren.mclaren.domain.zalbetec.usecase.LoadZalbeTecParams
import com.alviren.mclaren.presentation.features.race_centre.ZalbeTecViewModel

class ZalbeTecLoader(private val viewModel: ZalbeTecViewModel) {
    suspend fun load() {
        val params = LoadZalbeTecParams(viewModel.series, viewModel.season, viewModel.round, viewModel.sessionId)
        // Error failures pass their payload as text, or an empty string if absent, plus the not
        // found flag; exceptions pass the throwable's message and never flag not found.
        when (val response = viewModel.loadDataUseCase.execute(params)) {
            is ApiResponse.Success -> viewModel.handleLoadSuccess(response.data)
            is ApiResponse.Failure.Error -> viewModel.handleError(response.payload?.toString() ?: "", response.isNotFound)
            is ApiResponse.Failure.Exception -> viewModel.handleError(response.throwable.message ?: "", false)
        }
    }
}
