/*
 * Live session status in which every field is nullable, so any of them may be absent.
 */
package com.alviren.mclaren.domain.feed.model

data class SessionState(
  val totalLapCount: Int?,
  val currentLapCount: Int?,
  val timeRemaining: String?,
  val sessionStopped: Boolean?,
  val flag: String?,
)
