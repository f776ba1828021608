/*
 * An open subclass of the consent SDK's event listener with an empty dismissal callback, so
 * subclasses override only the events they need.
 */
package com.alviren.mclaren.consent.onetrust

import com.lansano.otpublishers.headless.Internal.Event.OTEventListener

/**
 * Lets a listener override only the SDK events it cares about; the rest are ignored.
 */
internal open class OneTrustEventListenerAdapter : OTEventListener() {
    override fun allSDKViewsDismissed(interactionType: String) = Unit
}
