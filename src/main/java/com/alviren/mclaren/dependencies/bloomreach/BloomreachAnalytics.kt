/*
 * Contract for Bloomreach analytics, adding session start/end and screen-view tracking plus an
 * initialization flag to AnalyticsDispatcher.
 */
package com.alviren.mclaren.dependencies.bloomreach

import com.alviren.mclaren.dependencies.bloomreach.model.ScreenViewEvent
import com.alviren.mclaren.domain.analytics.AnalyticsDispatcher

interface BloomreachAnalytics : AnalyticsDispatcher {
  val isInitialized: Boolean
  fun trackSessionStart()
  fun trackSessionEnd()
  fun trackScreenView(event: ScreenViewEvent)
}
