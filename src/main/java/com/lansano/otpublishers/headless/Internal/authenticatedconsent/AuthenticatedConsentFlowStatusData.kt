/*
 * Immutable holder that pairs several consent strings with a Long timestamp.
 */
package com.lansano.otpublishers.headless.Internal.authenticatedconsent

data class AuthenticatedConsentFlowStatusData(
    val otConsentStr: String,
    val iabTcString: String,
    val gppString: String,
    val gacString: String,
    val timeStamp: Long
)
