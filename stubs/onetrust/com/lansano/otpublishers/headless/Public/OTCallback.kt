// Stand-in for the consent SDK core (not available here): the callback that startSDK reports to.
package com.lansano.otpublishers.headless.Public

import com.lansano.otpublishers.headless.Public.Response.OTResponse

/**
 * Told once, on the SDK's worker thread, whether startSDK loaded its consent data.
 */
interface OTCallback {
    fun onSuccess(response: OTResponse)

    fun onFailure(response: OTResponse)
}
