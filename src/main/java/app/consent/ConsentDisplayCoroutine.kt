/*
 * Shows the consent banner for type 0 or the preference center otherwise, closing the activity
 * when that fails.
 */
package app.consent

import com.alviren.mclaren.consent.ConsentActivity

private suspend fun displayConsent(
    type: Int,
    activity: ConsentActivity,
) {
    val result = when (type) {
        0 -> activity.consentDataSource.showConsentBanner(activity)
        else -> activity.consentDataSource.showPreferenceCenter(activity)
    }
    if (result.isFailure) {
        activity.finish()
    }
}
