/*
 * Callbacks for the app moving into the foreground or background.
 */
package com.alviren.mclaren.domain.analytics

interface LifecycleAwareAnalytics {
    fun onAppForeground()
    fun onAppBackground()
}
