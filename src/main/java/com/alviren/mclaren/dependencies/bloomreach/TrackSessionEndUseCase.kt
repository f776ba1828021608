/*
 * Koin singleton that forwards session-end tracking to the injected BloomreachAnalytics.
 */
package com.alviren.mclaren.dependencies.bloomreach

import org.koin.core.annotation.Single

@Single
class TrackSessionEndUseCase(private val bloomreachAnalytics: BloomreachAnalytics) {
  operator fun invoke() = bloomreachAnalytics.trackSessionEnd()
}
