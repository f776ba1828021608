/*
 * Fills a vendor detail screen's disclosure and domain sections from a fetched disclosure JSON
 * response. The handler keeps the fragment and the vendor object. onDisclosureFetched reads the
 * fragment's UI property and detail data, then sets visibility, layout managers and adapters on
 * the fragment's views. A JSONException while reading the arrays is logged and stops the remaining
 * setup.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.JsonUtils
import com.lansano.otpublishers.headless.UI.UIProperty.UiProperty
import com.lansano.otpublishers.headless.cmp.ui.datamodels.VendorDetailData
import com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.DisclosureAdapter
import com.lansano.otpublishers.headless.cmp.ui.mobile.adapters.DomainAdapter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Fills the vendor's disclosure and domain lists once the disclosure response has been fetched.
 */
class VendorDisclosureHandler(
    @JvmField val fragment: MobileFragment,
    @JvmField val vendor: JSONObject
) {
    fun onDisclosureFetched(disclosureResponse: JSONObject?) {
        OTLogger.debug("VendorDetail", "onDisclosureFetched: $disclosureResponse")
        // A null response, or a fragment without a UI property, ends the call before any view is
        // touched.
        disclosureResponse ?: return
        val disclosureUIProperties: UiProperty = fragment.uiProperty ?: return
        val vendorDetailData: VendorDetailData? = fragment.vendorDetailData
        // The adapter is built before the checks, but it is attached only when the "disclosures"
        // array has at least one entry.
        val disclosureAdapter = DisclosureAdapter(
            disclosureResponse, disclosureUIProperties, vendor, fragment.otPublishersConfig,
            vendorDetailData
        )
        try {
            // An empty response hides the whole section here, but the domain steps below can make
            // it visible again.
            if (JsonUtils.isEmpty(disclosureResponse)) {
                fragment.disclosureLyt.visibility = View.GONE
            }
            if (!JsonUtils.isEmpty(disclosureResponse) &&
                disclosureResponse.has("disclosures") &&
                disclosureResponse.getJSONArray("disclosures").length() > 0
            ) {
                fragment.disclosureLyt.visibility = View.VISIBLE
                fragment.disclosureLabel.visibility = View.VISIBLE
                fragment.disclosureRv.layoutManager = LinearLayoutManager(fragment.fragmentContext)
                fragment.disclosureRv.adapter = disclosureAdapter
            }
            // A missing "domains" key gives an empty array, so the domain list is still set up. A
            // non-array value makes getJSONArray throw, which the catch below handles.
            val domains = if (disclosureResponse.has("domains")) {
                disclosureResponse.getJSONArray("domains")
            } else {
                JSONArray()
            }
            if (domains != null) {
                fragment.disclosureLyt.visibility = View.VISIBLE
                fragment.domainUsedTitle.visibility = View.VISIBLE
                fragment.domainUsedTitle.text = vendorDetailData?.domainsUsed
                ViewCompat.setAccessibilityHeading(fragment.domainUsedTitle, true)
                // With no vendorDetailData the adapter is null, so the list gets no adapter while
                // its title is still shown.
                val domainAdapter = vendorDetailData?.let { data ->
                    DomainAdapter(domains, data, disclosureUIProperties, fragment.otPublishersConfig)
                }

                fragment.domainUsedRv.layoutManager = LinearLayoutManager(fragment.fragmentContext)
                fragment.domainUsedRv.adapter = domainAdapter
            } else {
                fragment.domainUsedTitle.visibility = View.GONE
                OTLogger.debug("VendorDetail", "empty domains for vendor id ${fragment.vendorId}")
            }
        } catch (e: JSONException) {
            OTLogger.error("VendorDetail", "showVendorDisclosureDetails: $e")
        }
    }
}
