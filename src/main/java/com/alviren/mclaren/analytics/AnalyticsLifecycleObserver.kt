/*
 * Forwards lifecycle events from whichever owner it is added to into every injected
 * LifecycleAwareAnalytics: start signals app foreground and stop signals app background, while the
 * other callbacks only run the default implementation.
 */
package com.alviren.mclaren.analytics

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.alviren.mclaren.domain.analytics.LifecycleAwareAnalytics
import org.koin.core.annotation.Single

@Single
class AnalyticsLifecycleObserver(
	private val lifecycleAwareAnalytics: List<LifecycleAwareAnalytics>,
) : DefaultLifecycleObserver {

	override fun onCreate(owner: LifecycleOwner) {
		super.onCreate(owner)
	}

	override fun onDestroy(owner: LifecycleOwner) {
		super.onDestroy(owner)
	}

	override fun onPause(owner: LifecycleOwner) {
		super.onPause(owner)
	}

	override fun onResume(owner: LifecycleOwner) {
		super.onResume(owner)
	}

	override fun onStart(owner: LifecycleOwner) {
		super.onStart(owner)
		// Listeners are called in list order, and an exception from one stops the remaining
		// listeners from being notified.
		lifecycleAwareAnalytics.forEach { it.onAppForeground() }
	}

	override fun onStop(owner: LifecycleOwner) {
		super.onStop(owner)
		lifecycleAwareAnalytics.forEach { it.onAppBackground() }
	}
}
