package com.alviren.mclaren.bloomreach.impl

import com.dorsalin.sdk.Dorsalin
import com.dorsalin.sdk.models.CustomerIds
import com.dorsalin.sdk.models.PropertiesList
import com.alviren.mclaren.dependencies.bloomreach.BloomreachAnalytics
import com.alviren.mclaren.dependencies.bloomreach.BloomreachSdkInitializer
import com.alviren.mclaren.dependencies.bloomreach.model.ScreenViewEvent
import com.alviren.mclaren.domain.analytics.AnalyticsDispatcher
import com.alviren.mclaren.domain.analytics.EventDispatcher
import com.alviren.mclaren.domain.analytics.LifecycleAwareAnalytics
import com.alviren.mclaren.domain.analytics.model.AnalyticsEvent
import com.alviren.mclaren.domain.analytics.model.AnalyticsProperty
import com.alviren.mclaren.domain.analytics.model.ScreenViewData
import com.alviren.mclaren.domain.logger.Logger
import org.koin.core.annotation.Single
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Implementation of [BloomreachAnalytics] that wraps the Bloomreach Dorsalin SDK.
 *
 * ## Features
 * - **Exception safety**: SDK calls are wrapped so failures are logged instead of crashing
 * - **Dependency injection**: SDK initializer injected for testability
 * - **Event queuing**: Session and identity calls made before tracking is possible are queued
 *   in the [EventDispatcher] and replayed once it is
 * - **Consent management**: Nothing is tracked until tracking is enabled via [setEnabled]
 *
 * ## Architecture
 * ```
 * BloomreachAnalyticsImpl
 *   ├─> BloomreachSdkInitializer (initialization state)
 *   ├─> Logger (logging)
 *   └─> EventDispatcher (event queuing and replay)
 * ```
 *
 * ## Event Queuing
 *
 * Calls routed through [runOrEnqueue] are queued when:
 * - The SDK is not initialized yet
 * - Tracking has not been enabled
 *
 * Queued events are replayed on the next tracking call once both conditions are met.
 */
@Single(binds = [BloomreachAnalytics::class, LifecycleAwareAnalytics::class])
class BloomreachAnalyticsImpl(
    private val sdkInitializer: BloomreachSdkInitializer,
    private val logger: Logger,
    private val eventDispatcher: EventDispatcher,
) : BloomreachAnalytics, AnalyticsDispatcher, LifecycleAwareAnalytics {

    /**
     * Holds the event name shared by the screen view call and its log lines, so the logs always
     * name the event actually sent.
     */
    companion object {
        // Events
        private const val EVENT_SCREEN_VIEW = "screen_view"
    }

    /**
     * Tracks whether analytics tracking is currently enabled (user consent).
     *
     * **Default:** `false` (disabled until consent given)
     *
     * **Updated by:** [setEnabled]
     */
    private val trackingEnabled = AtomicBoolean(false)

    // ========== Session Lifecycle Methods ==========

    /**
     * Track session start event.
     *
     * ✅ What it tracks:
     * - Event: session_start
     * - Property: is_app_in_foreground (boolean, true)
     * - Property: app_platform (string, "android")
     */
    override fun trackSessionStart() {
        // The suppression covers the whole lambda, so it also applies when the queued block runs
        // later from the dispatcher.
        @Suppress("DEPRECATION")
        runOrEnqueue {
            // Increment session count (null = current customer)
            Dorsalin.incrementSessionCount(null)

            // Update foreground state and platform
            Dorsalin.identifyCustomer(
                CustomerIds(),
                PropertiesList(
                    hashMapOf<String, Any>(
                        "is_app_in_foreground" to true,
                        "app_platform" to "android",
                    ),
                ),
            )

            // Track session start event
            Dorsalin.trackEvent(
                PropertiesList(hashMapOf()),
                eventType = "session_start",
            )
        }.onFailure { error ->
            logger.e("Failed to track session start: ${error.message}")
        }
    }

    /**
     * Track session end event.
     *
     * ✅ What it tracks:
     * - Event: session_end
     * - Property: is_app_in_foreground (boolean, false)
     */
    override fun trackSessionEnd() {
        // Queued as one action, so the foreground flag is always updated before the session_end
        // event is sent, whether now or on replay.
        runOrEnqueue {
            // Update foreground state
            Dorsalin.identifyCustomer(
                CustomerIds(),
                PropertiesList(
                    hashMapOf<String, Any>("is_app_in_foreground" to false),
                ),
            )

            // Track session end event
            Dorsalin.trackEvent(
                PropertiesList(hashMapOf()),
                eventType = "session_end",
            )
        }.onFailure { error ->
            logger.e("Failed to track session end: ${error.message}")
        }
    }

    // ========== Lifecycle-Aware Analytics Methods ==========

    /**
     * Called when app enters foreground (visible to user).
     *
     * Delegates to [trackSessionStart].
     */
    override fun onAppForeground() {
        // Every return to the foreground counts as a new session start; before consent or
        // initialization it is queued, not dropped.
        trackSessionStart()
    }

    /**
     * Called when app enters background (no longer visible to user).
     *
     * Delegates to [trackSessionEnd].
     */
    override fun onAppBackground() {
        trackSessionEnd()
    }

    // ========== Consent Management Methods ==========

    /**
     * Enable or disable analytics tracking (call after consent given).
     *
     * Only updates the in-memory [trackingEnabled] flag; no SDK call is made.
     *
     * @param enabled true to enable tracking, false to disable
     */
    override fun setEnabled(enabled: Boolean) {
        logger.d("Setting tracking enabled: $enabled")
        // Only the flag changes: enabling does not flush the queue, which is replayed on the next
        // tracking call. Disabling does not discard already queued actions.
        trackingEnabled.set(enabled)
    }

    // ========== Initialization Methods ==========

    /**
     * Check if the Bloomreach SDK has been initialized.
     *
     * @return true if SDK is ready, false otherwise
     */
    override val isInitialized: Boolean
        get() = sdkInitializer.isInitialized()

    // ========== Customer Identity Methods ==========

    /**
     * Set user identifier (call after login).
     *
     * 🔗 Links anonymous events to authenticated user
     * ⏱️ Queued until tracking is possible
     *
     * @param userId The user's unique identifier, or null to clear
     */
    override fun setUserId(userId: String?) {
        // Identity is queued like session calls, so a login before consent is still applied once
        // tracking becomes possible. The lambda captures this userId, so replay sends the value
        // given at call time.
        runOrEnqueue {
            // Empty properties
            val properties = PropertiesList(hashMapOf())

            // Identify customer with user ID
            Dorsalin.identifyCustomer(
                CustomerIds().withId("registered", userId),
                properties,
            )
        }
    }

    /**
     * Sets a custom property on the current customer, identified by the SDK's customer cookie.
     *
     * Does nothing if there is no customer cookie yet. A null value is sent as an empty string.
     */
    override fun setCustomProperty(property: AnalyticsProperty) {
        // Unlike session and identity calls, this is not queued: a property set before
        // initialization or consent is dropped.
        if (canTrack()) {
            runCatching {
                // With no customer cookie the call is skipped without any log entry.
                Dorsalin.customerCookie?.let { cookie ->
                    Dorsalin.identifyCustomer(
                        CustomerIds().withId("cookie", cookie),
                        PropertiesList(hashMapOf<String, Any>(property.name to (property.value ?: ""))),
                    )
                }
            }.onFailure { error ->
                logger.e("Failed to set custom property: ${error.message}")
            }
        }
    }

    /**
     * Generic analytics events are not sent to Bloomreach.
     */
    override fun trackEvent(event: AnalyticsEvent) {
    }

    // ========== Screen Tracking Methods ==========

    /**
     * Track screen view using a screen_view event.
     *
     * The event includes:
     * - screen_name: Display name of the screen
     * - screen_path: Technical route identifier
     * - app_name: Application identifier
     * - app_platform: Platform
     * - language: User's language preference (only if available)
     *
     * @param event Event containing screen navigation data
     */
    override fun trackScreenView(event: ScreenViewEvent) {
        // canTrack flushes the queue first, so pending session and identity actions reach the SDK
        // before this screen view.
        if (canTrack()) {
            logger.d("Tracking screen view: ${event.screenName}")

            // Screen views are not queued; when tracking is not possible the event is dropped.
            val properties = mutableMapOf<String, Any?>(
                "screen_name" to event.screenName,
                "screen_path" to event.screenPath,
                "app_name" to event.appName,
                "app_platform" to event.appPlatform,
            )

            // Add language if available
            event.language?.let { properties["language"] = it }

            // Double-check tracking is still enabled (thread-safe read)
            if (canTrack()) {
                // The second canTrack re-reads the flag, so a setEnabled(false) after the first
                // check stops the event. It also runs the queue flush a second time.
                logger.d("Tracking event: $EVENT_SCREEN_VIEW with properties: $properties")
                runCatching {
                    // toMutableMap returns a LinkedHashMap, which is a HashMap subclass, so this
                    // cast succeeds at runtime.
                    @Suppress("UNCHECKED_CAST")
                    Dorsalin.trackEvent(
                        PropertiesList(properties.toMutableMap() as HashMap<String, Any>),
                        eventType = EVENT_SCREEN_VIEW,
                    )
                    logger.d("Event tracked successfully: $EVENT_SCREEN_VIEW")
                }.onFailure { error ->
                    logger.e("Failed to track event $EVENT_SCREEN_VIEW: ${error.message}")
                }
            }
        }
    }

    /**
     * Track screen view (Analytics API integration).
     *
     * Convenience method that accepts ScreenViewData from AnalyticsDispatcher.
     * Delegates to trackScreenView(ScreenViewEvent).
     */
    override fun trackScreenView(screenView: ScreenViewData) {
        // Only name and path are copied. The other ScreenViewEvent fields are left to the
        // constructor, so the language property is added only if that constructor supplies one.
        trackScreenView(
            ScreenViewEvent(
                screenName = screenView.screenName,
                screenPath = screenView.screenPath,
            ),
        )
    }

    // ========== Helper Methods ==========

    /**
     * Check if tracking operations can be performed and dispatch any queued events.
     *
     * Conditions checked:
     * 1. SDK must be initialized
     * 2. User must have consented (trackingEnabled = true)
     *
     * If both conditions are met, dispatches any queued events.
     *
     * @return true if both SDK is initialized AND user has consented, false otherwise
     */
    private fun canTrack(): Boolean {
        // Both conditions are read on every call; neither is cached.
        val canTrack = sdkInitializer.isInitialized() && trackingEnabled.get()

        // If we can't track, log why for debugging
        if (!canTrack) {
            // When both conditions fail, the SDK reason is the one reported.
            val reason = when {
                !sdkInitializer.isInitialized() -> "SDK not initialized"
                else -> "tracking not enabled (consent not given)"
            }
            logger.d("Cannot track - $reason")
            return false
        }

        // Dispatch queued events when both conditions are met before processing new events
        eventDispatcher.dispatchAllSafely()

        return true
    }

    /**
     * Execute function if can track, otherwise enqueue for later replay.
     * Consolidates canTrack() check with safe enqueuing.
     *
     * Use this instead of manual if/else checks:
     * - ✅ runOrEnqueue { trackEvent() }
     * - ❌ if (canTrack()) trackEvent() else eventDispatcher.enqueue { trackEvent() }
     *
     * @param action The SDK operation to execute or enqueue
     * @return Result<Unit> success if executed/enqueued, or failure if an exception was thrown
     */
    private fun runOrEnqueue(action: () -> Unit): Result<Unit> = runCatching {
        if (canTrack()) {
            action()
        } else {
            // Enqueueing counts as success in the returned Result even though the action has not
            // run. Later failures surface only through the dispatcher.
            eventDispatcher.enqueue(action)
        }
    }
}
