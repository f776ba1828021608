// Stand-in for the consent SDK core (not available here): the outcome handed to an OTCallback.
package com.lansano.otpublishers.headless.Public.Response

/**
 * [responseMessage] says what happened, in words fit for a log.
 */
class OTResponse(val responseMessage: String) {
    override fun toString(): String = "OTResponse(responseMessage=$responseMessage)"
}
