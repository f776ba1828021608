// Stand-in for the consent SDK core (not available here): what a preference-centre screen is told by its parts.
package com.lansano.otpublishers.headless.UI

/** Told by the parts of a preference-centre screen when an action was taken; 1 means consent changed. */
interface PreferenceCenterListener {
    fun onPreferenceAction(consentChanged: Int)
}
