package com.alviren.mclaren.domain.zalbetec.repository

import com.alviren.mclaren.dataflow.ApiResponse
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecData
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSession

/**
 * Race Centre repository interface for fetching session data.
 */
interface ZalbeTecRepository {
  /**
   * Fetch list of sessions for the event.
   *
   * @param sessionsUrl API path for sessions list
   * @param deepLinkedSessionId Optional session ID from deep link
   */
  suspend fun fetchSessionsList(
    sessionsUrl: String,
    deepLinkedSessionId: String? = null
  ): ApiResponse<ZalbeTecData>

  /**
   * Fetch session data.
   *
   * @param sessionUrl API path of the session
   */
  suspend fun fetchSession(sessionUrl: String): ApiResponse<ZalbeTecSession>
}
