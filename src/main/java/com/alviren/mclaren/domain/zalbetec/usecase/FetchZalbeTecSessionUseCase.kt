/*
 * Fetches one session: the URL builder turns the params into a relative path, and the repository's
 * response is returned unchanged.
 */
package com.alviren.mclaren.domain.zalbetec.usecase

import com.alviren.mclaren.dataflow.ApiResponse
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSession
import com.alviren.mclaren.domain.zalbetec.repository.ZalbeTecRepository
import com.alviren.mclaren.usecase.SuspendingUseCase
import org.koin.core.annotation.Single

@Single
class FetchZalbeTecSessionUseCase(
  private val repository: ZalbeTecRepository,
  private val urlBuilder: ZalbeTecUrlBuilder
) : SuspendingUseCase<FetchSessionParams, ApiResponse<ZalbeTecSession>> {
  /**
   * Fetch data for a specific session.
   *
   * @param params (series, eventId, sessionId) from user selection
   */
  override suspend fun execute(params: FetchSessionParams): ApiResponse<ZalbeTecSession> {
    // With series "a", event "e", session "s" and device language "en", this gives
    // "sports-data/race-centre/en/a/event/e/sessions/s".
    val sessionUrl = urlBuilder.buildSessionUrl(params.series, params.eventId, params.sessionId)
    return repository.fetchSession(sessionUrl)
  }
}
