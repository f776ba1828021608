package com.alviren.mclaren.domain.zalbetec.usecase

/**
 * Data class for ZalbeTec load parameters.
 *
 * @property series Series identifier
 * @property season Season year
 * @property round Round number
 */
data class LoadZalbeTecParams(
  val series: String,
  val season: String,
  val round: String,
  val sessionId: String = ""  // Session ID from deep link, empty when none
)
