// Stand-in for the consent SDK core (not available here): the check its screens make before they load their data.
package com.lansano.otpublishers.headless.UI.mobiledatautils

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK

object UcpDataLoader {
    /**
     * Called as a consent screen ([tag]) is created: without a live activity, or before startSDK
     * loaded consent data, the screen can't show and is closed again.
     */
    @JvmStatic
    fun loadData(fragment: Fragment, activity: FragmentActivity?, tag: String) {
        if (activity == null || activity.isFinishing || !OTPublishersHeadlessSDK(activity).hasConsentData()) {
            Log.e("OTUcpDataLoader", "$tag: no activity or no consent data, the screen closes")
            (fragment as? androidx.fragment.app.DialogFragment)?.dismissAllowingStateLoss()
        }
    }
}
