/*
 * Loads the event's sessions list. When series, season or round is empty, it instead fetches the
 * deep-linked session directly and wraps it in placeholder list data. Both paths return a
 * ZalbeTecLoadResult carrying the requested session ID. Failures are rebuilt as the same failure
 * kind with the result type.
 */
package com.alviren.mclaren.domain.zalbetec.usecase

import com.alviren.mclaren.dataflow.ApiResponse
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecData
import com.alviren.mclaren.domain.zalbetec.repository.ZalbeTecRepository
import com.alviren.mclaren.usecase.SuspendingUseCase
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.coroutineScope
import org.koin.core.annotation.Single

@Single
class LoadZalbeTecDataUseCase(
  private val repository: ZalbeTecRepository,
  private val urlBuilder: ZalbeTecUrlBuilder
) : SuspendingUseCase<LoadZalbeTecParams, ApiResponse<ZalbeTecLoadResult>> {
  /**
   * Load the sessions list for the event, falling back to a direct session fetch
   * when no sessions URL can be built.
   *
   * @param params (series, season, round, sessionId)
   */
  override suspend fun execute(params: LoadZalbeTecParams): ApiResponse<ZalbeTecLoadResult> =
    coroutineScope {
      // The builder returns "" when any of series, season or round is empty; for example, season
      // "" sends execution down the direct path.
      val sessionsUrl = urlBuilder.buildSessionsUrl(params.series, params.season, params.round)
      if (sessionsUrl.isEmpty()) {
        return@coroutineScope executeDirectSession(params)
      }
      // An empty deep-link ID is passed as null, and selectedSession stays null here; only the
      // direct path fills it.
      when (val response = repository.fetchSessionsList(sessionsUrl, params.sessionId.ifEmpty { null })) {
        is ApiResponse.Success -> ApiResponse.Success(ZalbeTecLoadResult(response.data, null, params.sessionId))
        else -> mapFailure(response)
      }
    }

  /**
   * Fetch a single session without an event ID and wrap it as a one-session result.
   */
  private suspend fun executeDirectSession(params: LoadZalbeTecParams): ApiResponse<ZalbeTecLoadResult> {
    val sessionUrl = urlBuilder.buildSessionUrlDirect(params.series, params.sessionId)
    return when (val response = repository.fetchSession(sessionUrl)) {
      is ApiResponse.Success -> {
        val session = response.data
        // Positionally, the session ID fills the first field and the second is empty. Both lists
        // are empty, and the refresh frequency and session name come from the fetched session.
        val listData = ZalbeTecData(
          params.sessionId,
          "",
          persistentListOf(),
          session.refreshFrequency,
          persistentListOf(),
          session.sessionName
        )
        ApiResponse.Success(ZalbeTecLoadResult(listData, session, params.sessionId))
      }
      is ApiResponse.Failure.Error -> ApiResponse.Failure.Error(response.payload)
      is ApiResponse.Failure.Exception -> ApiResponse.Failure.Exception(response.throwable)
    }
  }

  /**
   * This is only reached from execute's else branch, so the Success case never runs there; it
   * keeps the when exhaustive.
   */
  private fun mapFailure(response: ApiResponse<*>): ApiResponse<ZalbeTecLoadResult> =
    when (response) {
      is ApiResponse.Failure.Error -> ApiResponse.Failure.Error(response.payload)
      is ApiResponse.Failure.Exception -> ApiResponse.Failure.Exception(response.throwable)
      is ApiResponse.Success -> throw IllegalStateException("Cannot map success to failure")
    }
}
