// Stand-in for the consent SDK core (not available here): builds the purposes screen's properties from the consent data.
package com.lansano.otpublishers.headless.cmp

import android.content.Context
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.UIProperty.UcpProperties

object UcpPropertiesProvider {
    /** The purposes screen as the consent data last loaded describes the preference centre. */
    @JvmStatic
    fun provide(context: Context): UcpProperties = OTPublishersHeadlessSDK(context).ucpProperties()
}
