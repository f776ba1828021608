package com.alviren.mclaren.domain.zalbetec.usecase

import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecData
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSession

/**
 * Data class for ZalbeTec load results.
 *
 * @property listData All available sessions
 * @property selectedSession Currently selected session data, if any
 * @property sessionId Identifier of the selected session
 */
data class ZalbeTecLoadResult(
  val listData: ZalbeTecData,
  val selectedSession: ZalbeTecSession?,
  val sessionId: String
)
