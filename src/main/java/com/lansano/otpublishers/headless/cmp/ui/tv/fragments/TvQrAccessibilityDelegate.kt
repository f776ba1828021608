package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

/**
 * AccessibilityDelegate that opens the QR code dialog for the vendor policy URL
 * when a click action is performed on the host view.
 */
class TvQrAccessibilityDelegate(
        val fragment: GoogleVendorDetailTvFragment
    ) : View.AccessibilityDelegate() {

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        if (action == AccessibilityNodeInfo.ACTION_CLICK) {

            val urlJson = fragment.policyJson
            // A missing policyJson gives a null url, while a missing "policyUrl" key gives an
            // empty string.
            val url = urlJson?.optString("policyUrl")
            val vendorPolicyText = fragment.vendorDetailData?.vendorPolicyText

            val qrCodeFragment = QrCodeFragment().apply {
                val bundle = Bundle()
                bundle.putString("OTTVQrCode", "QRCode")
                arguments = bundle
                policyUrl = url
                this.vendorPolicyText = vendorPolicyText
                // This assigns a property shared by every QrCodeFragment instance, copied from the
                // vendor detail screen's shared properties.
                QrCodeFragment.cmpUiProperties = GoogleVendorDetailTvFragment.cmpUiProperties
            }
            qrCodeFragment.show(fragment.childFragmentManager, "QRCode")
            return true // Return true to indicate successful handling
        }
        // Every action other than click keeps the default handling.
        return super.performAccessibilityAction(host, action, args)
    }
}
