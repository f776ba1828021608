/*
 * Carries the identifiers used to build one session's request URL.
 */
package com.alviren.mclaren.domain.zalbetec.usecase

data class FetchSessionParams(
  val series: String,
  val eventId: String,
  val sessionId: String
)
