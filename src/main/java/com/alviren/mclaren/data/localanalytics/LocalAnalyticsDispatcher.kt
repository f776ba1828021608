/*
 * Analytics dispatcher that sends nothing. It turns each call into a readable message, writes it
 * to the logger and stores it in the in-memory log. Enabling or disabling it is never recorded.
 */
package com.alviren.mclaren.data.localanalytics

import com.alviren.mclaren.domain.analytics.AnalyticsDispatcher
import com.alviren.mclaren.domain.analytics.model.AnalyticsEvent
import com.alviren.mclaren.domain.analytics.model.AnalyticsProperty
import com.alviren.mclaren.domain.logger.Logger

class LocalAnalyticsDispatcher(
    private val logger: Logger,
    private val logStore: InMemoryAnalyticsLog
) : AnalyticsDispatcher {

    init {
        logger.tag("LocalAnalytics")
    }

    /**
     * Starts as false, so every recording method returns early until setEnabled(true) is called.
     */
    private var enabled: Boolean = false

    override fun trackEvent(event: AnalyticsEvent) {
        if (!enabled) return
        // For example, the parameters ("screen","home") and ("id",3) give "screen=home, id=3",
        // using joinToString's default comma separator.
        val parameters = event.parameters.joinToString { param -> "${param.first}=${param.second}" }
        // An empty parameter list joins to an empty string, which selects the "with no parameters"
        // wording.
        val message = "Event: ${event.name} ${if (parameters.isNotEmpty()) "with params: $parameters" else "with no parameters"}"
        logger.d(message)
        logStore.addLog(message)
    }

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun setUserId(userId: String?) {
        if(!enabled) return
        val message = "setUserId called with userId=$userId"
        logger.d(message)
        logStore.addLog(message)
    }

    override fun setCustomProperty(property: AnalyticsProperty) {
        if(!enabled) return
        val message = "setCustomProperty called with property=${property.name}=${property.value}"
        logger.d(message)
        logStore.addLog(message)
    }
}
