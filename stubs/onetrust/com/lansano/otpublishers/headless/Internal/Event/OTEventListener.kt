// Stand-in for the consent SDK core (not available here): the listener the SDK tells about its UI.
package com.lansano.otpublishers.headless.Internal.Event

/**
 * Registered with OTPublishersHeadlessSDK.addEventListener.
 */
abstract class OTEventListener {
    /**
     * Called on the main thread once the banner and the preference centre are both closed.
     * [interactionType] names the button or gesture that closed the last of them.
     */
    abstract fun allSDKViewsDismissed(interactionType: String)
}
