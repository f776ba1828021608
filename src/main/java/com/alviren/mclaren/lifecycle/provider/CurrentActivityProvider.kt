package com.alviren.mclaren.lifecycle.provider

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Process-wide state; its fields are written only by the activity lifecycle callbacks,
 * initialize() and stop().
 */
object CurrentActivityProvider {
    // -----------------------------------------------------------------------
    // State
    // -----------------------------------------------------------------------

    // Holds a WeakReference to the currently resumed Activity.
    // Using WeakReference prevents memory leaks: if the Activity is destroyed
    // by the system but this reference still holds it, we'd leak the entire
    // Activity object and all its views.
    private var activityRef: WeakReference<Activity>? = null

    // Application instance, needed to call registerActivityLifecycleCallbacks.
    // Set once in initialize() and never changed.
    private var application: Application? = null

    // -----------------------------------------------------------------------
    // Lifecycle Callbacks
    // -----------------------------------------------------------------------

    // This object is registered with the Application via Application.registerActivityLifecycleCallbacks().
    // The OS calls these methods automatically — we don't call them.
    // We only care about three events: onActivityResumed, onActivityPaused and onActivityDestroyed.
    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {

        // Called when the activity has been created (before first frame drawn).
        // We don't need this, so it's empty.
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        // Called when the activity becomes visible (before onResume).
        // We don't need this, so it's empty.
        override fun onActivityStarted(activity: Activity) {}

        // Called when the activity is fully visible and interacting with the user.
        // This is the correct moment to capture the current Activity reference.
        override fun onActivityResumed(activity: Activity) {
            // The latest resumed activity replaces any earlier one, so if one activity pauses
            // after another resumes, the identity check below keeps the newer one.
            activityRef = WeakReference(activity)
        }

        // Called when the activity loses focus (before onStop).
        // We clear the reference so stale Activities are not handed out.
        // We check that the paused activity is the same one we have cached —
        // if two activities are transitioning, we don't want to clear the wrong one.
        override fun onActivityPaused(activity: Activity) {
            // Activity does not override equals, so this compares identity; a collected reference
            // returns null and never matches, but get() already yields null then.
            if (activityRef?.get() == activity) {
                activityRef = null
            }
        }

        // Called when the activity is no longer visible.
        // We don't need this, so it's empty.
        override fun onActivityStopped(activity: Activity) {}

        // Called when the activity saves its state before it may be destroyed.
        // We don't need this, so it's empty.
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        // Called when the activity is about to be destroyed.
        // We check that it's the same one we have cached, then clear the reference.
        override fun onActivityDestroyed(activity: Activity) {
            if (activityRef?.get() == activity) {
                activityRef = null
            }
        }
    }

    // -----------------------------------------------------------------------
    // Public API
    // -----------------------------------------------------------------------

    /**
     * Initializes the provider with the application instance and registers
     * the activity lifecycle callbacks.
     *
     * If called more than once, the second call is ignored — the provider
     * is already initialized and the callbacks are already registered.
     */
    fun initialize(app: Application) {
        if (application != null) return // already initialized, ignore the second call
        application = app
        app.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    /**
     * Returns the currently resumed Activity, or null if none is alive.
     *
     * Always handle the null case — it is valid and expected.
     */
    fun get(): Activity? {
        // Null both before any resume and after the referenced Activity has been garbage
        // collected.
        return activityRef?.get()
    }

    /**
     * Returns the currently resumed Activity, throwing if none is alive.
     */
    fun require(): Activity {
        // Throws when nothing is resumed, e.g. between one activity pausing and the next resuming.
        return get() ?: throw IllegalStateException(
            "No current activity available"
        )
    }

    /**
     * Returns true if the provider has been initialized via initialize().
     */
    fun isInitialized(): Boolean = application != null

    /**
     * Leaves application set, so isInitialized() stays true and a later initialize() returns early
     * without registering the callbacks again.
     */
    fun stop() {
        // Does nothing when initialize() was never called.
        val app = application ?: return
        app.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        activityRef = null
    }
}
