/*
 * Forwards the app's analytics calls to Firebase Analytics. Events are logged with a bundle built
 * from their parameters, while the enable switch, user id and custom properties go straight to the
 * matching Firebase setters.
 */
package com.alviren.mclaren.data.firebaseanalytics

import android.content.Context

import androidx.core.os.bundleOf

import com.google.firebase.analytics.FirebaseAnalytics
import com.alviren.mclaren.domain.analytics.AnalyticsDispatcher
import com.alviren.mclaren.domain.analytics.model.AnalyticsEvent
import com.alviren.mclaren.domain.analytics.model.AnalyticsProperty

class FirebaseAnalyticsDispatcher(context: Context) : AnalyticsDispatcher {

    private val analytics = FirebaseAnalytics.getInstance(context)

    override fun trackEvent(event: AnalyticsEvent) {
        // The parameter pairs are spread into bundleOf's vararg, so each pair becomes one bundle
        // entry keyed by its first value.
        analytics.logEvent(
            event.name,
            bundleOf(*event.parameters.toTypedArray())
        )
    }

    override fun setEnabled(enabled: Boolean) {
        analytics.setAnalyticsCollectionEnabled(enabled)
    }

    override fun setUserId(userId: String?) {
        analytics.setUserId(userId)
    }

    override fun setCustomProperty(property: AnalyticsProperty) {
        analytics.setUserProperty(property.name, property.value)
    }
}
