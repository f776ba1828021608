/*
 * Gates analytics behind the latest consent value: a flow collected on the application scope
 * updates a flag, and every call reaches the base fan-out only while it is true. The user id is
 * remembered while consent is off and replayed on the next grant; revoking clears it and disables
 * the backends. Screen views use the interface default, so they reach the base as screen_view
 * events through the gated trackEvent.
 */
package com.alviren.mclaren.domain.analytics

import com.alviren.mclaren.di.ApplicationScope
import com.alviren.mclaren.domain.analytics.di.AnalyticsConsentFlow
import com.alviren.mclaren.domain.analytics.di.BaseAnalytics
import com.alviren.mclaren.domain.analytics.model.AnalyticsEvent
import com.alviren.mclaren.domain.analytics.model.AnalyticsProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.core.annotation.Single

/**
 * Singleton gate around the base [Analytics] fan-out. Observes [AnalyticsConsentFlow] and stores the last emitted
 * value so that calls are only forwarded while consent is granted.
 */
@Single(createdAtStart = true)
class ConsentAwareAnalytics(
    @param:BaseAnalytics private val baseAnalytics: Analytics,
    @param:AnalyticsConsentFlow consentFlow: Flow<Boolean>,
    @param:ApplicationScope scope: CoroutineScope
) : AnalyticsDispatcher {
    /**
     * Starts false, so every call is dropped until the flow first emits true.
     */
    private var consentGranted = false
    private var currentUserId: String? = null
    private var userIdPending = false

    init {
        consentFlow
            .onEach { granted ->
                consentGranted = granted
                if (granted) baseAnalytics.setEnabled(true)
                if (!granted) {
                    currentUserId = null
                    userIdPending = false
                    // turned off only once the id is forgotten, so an id set after that waits for the next grant
                    baseAnalytics.setEnabled(false)
                } else if (userIdPending) {
                    userIdPending = false
                    baseAnalytics.setUserId(currentUserId)
                }
            }
            .launchIn(scope)
    }

    override fun trackEvent(event: AnalyticsEvent) {
        if (consentGranted) baseAnalytics.trackEvent(event)
    }

    override fun setUserId(userId: String?) {
        // Skips repeats, so after revocation has cleared the id, setUserId(null) does nothing.
        // Example: setUserId("a") before consent marks it pending, and the next true emission
        // sends "a".
        if (userId == currentUserId) return
        currentUserId = userId
        if (consentGranted) {
            userIdPending = false
            baseAnalytics.setUserId(userId)
        } else {
            userIdPending = true
        }
    }

    override fun setCustomProperty(property: AnalyticsProperty) {
        if (consentGranted) baseAnalytics.setCustomProperty(property)
    }

    override fun setEnabled(enabled: Boolean) {
        if (consentGranted) baseAnalytics.setEnabled(enabled)
    }
}
