package com.alviren.mclaren.dependencies.bloomreach

import com.alviren.mclaren.dependencies.bloomreach.model.ScreenViewEvent

/**
 * The session start and end use cases in this package delegate straight to this contract.
 */
interface BloomreachAnalytics {
  val isInitialized: Boolean
  fun trackSessionStart()
  fun trackSessionEnd()
  fun trackScreenView(event: ScreenViewEvent)
}
