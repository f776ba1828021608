/*
 * Fans each analytics call out, unchanged and in list order, to every dispatcher in the injected
 * list, so the composite itself satisfies AnalyticsDispatcher and can be wrapped like a single
 * backend. With an empty list every call does nothing.
 */
package com.alviren.mclaren.domain.analytics

import com.alviren.mclaren.domain.analytics.model.AnalyticsEvent
import com.alviren.mclaren.domain.analytics.model.AnalyticsProperty
import com.alviren.mclaren.domain.analytics.model.ScreenViewData

/**
 * Fans out analytics calls to all registered [AnalyticsDispatcher] implementations.
 * Inject [com.alviren.mclaren.domain.analytics.di.BaseAnalytics] to use this.
 */
class Analytics(private val dispatchers: List<AnalyticsDispatcher>) : AnalyticsDispatcher {
    /**
     * A dispatcher that throws stops this loop, so dispatchers later in the list miss that call.
     */
    override fun trackEvent(event: AnalyticsEvent) {
        dispatchers.forEach { it.trackEvent(event) }
    }

    override fun trackScreenView(screenView: ScreenViewData) {
        dispatchers.forEach { it.trackScreenView(screenView) }
    }

    override fun setUserId(userId: String?) {
        dispatchers.forEach { it.setUserId(userId) }
    }

    override fun setCustomProperty(property: AnalyticsProperty) {
        dispatchers.forEach { it.setCustomProperty(property) }
    }

    override fun setEnabled(enabled: Boolean) {
        dispatchers.forEach { it.setEnabled(enabled) }
    }
}
