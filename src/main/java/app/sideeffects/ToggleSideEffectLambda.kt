/*
 * Applies a boolean flag to a target object in one of six ways picked by the case index, from
 * consent-gated analytics to bar appearance and request attributes. Each case casts the target to
 * its own type, so a mismatched pair fails with a ClassCastException.
 */
package app.sideeffects

/**
 * Runs one of several flag-driven side effects, chosen by [caseIndex].
 * [p1] is the flag and [p2] the object it is applied to.
 */
class ToggleSideEffectLambda(private val caseIndex: Int, private val p1: Boolean, private val p2: Any?) {
    suspend fun invoke() {
        when (caseIndex) {
            0 -> {
        val tracker = p2 as com.alviren.mclaren.domain.analytics.ConsentAwareAnalytics
        if (p1) {
            tracker.consentGranted = true
            tracker.baseAnalytics.setEnabled(true)
            // A user id left pending is sent once consent arrives; clearing the mark first keeps
            // it from being sent twice.
            if (tracker.consentGranted && tracker.userIdPending) {
                tracker.userIdPending = false
                tracker.baseAnalytics.setUserId(tracker.currentUserId)
            }
        } else {
            tracker.consentGranted = false
            tracker.baseAnalytics.setEnabled(false)
        }
    }

            1 -> {
        val sh = p2 as callbacks.SwitchHandler
        // Cancels the active instance only when turning off an enabled, idle handler; setEnabled
        // runs either way.
        if (!p1 && !sh.inProgress && sh.isEnabled) {
            sh.activeInstance?.cancel()
        }
        sh.setEnabled(p1)
    }

            2 -> {
        val wm = p2 as androidx.core.view.WindowInsetsControllerCompat
        wm.isAppearanceLightStatusBars = p1
        // Navigation bars stay light whatever the flag.
        wm.isAppearanceLightNavigationBars = true
    }

            3 -> {
        // Only a false flag acts here; true leaves the tooltip unchanged.
        if (!p1) (p2 as androidx.compose.material3.TooltipState).dismiss()
    }

            4 -> {
        if (!p1) (p2 as androidx.compose.foundation.text.SecureTextFieldController).passwordInputTransformation.hide()
    }

            else -> {
        (p2 as io.ktor.client.request.HttpRequestBuilder).attributes.computeIfAbsent(io.ktor.client.plugins.ExpectSuccessAttributeKey) { p1 }
    }

        }
    }
}
