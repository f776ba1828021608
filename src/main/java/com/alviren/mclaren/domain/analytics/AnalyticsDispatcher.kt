/*
 * Declares the calls every analytics backend handles; only screen views have a default, which
 * routes them through trackEvent.
 */
package com.alviren.mclaren.domain.analytics

import com.alviren.mclaren.domain.analytics.model.AnalyticsEvent
import com.alviren.mclaren.domain.analytics.model.AnalyticsProperty
import com.alviren.mclaren.domain.analytics.model.ScreenViewData

/**
 * Contract for analytics backends.
 */
interface AnalyticsDispatcher {
    fun trackEvent(event: AnalyticsEvent)
    fun trackScreenView(screenView: ScreenViewData) {
        // Example: path "/home" and name "Home" become event screen_view with pairs path=/home and
        // title=Home.
        trackEvent(AnalyticsEvent("screen_view", listOf("path" to screenView.screenPath, "title" to screenView.screenName)))
    }
    fun setUserId(userId: String?)
    fun setCustomProperty(property: AnalyticsProperty)
    fun setEnabled(enabled: Boolean)
}
