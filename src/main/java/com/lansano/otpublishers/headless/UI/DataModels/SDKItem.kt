/*
 * Immutable record of one SDK: id, name, optional description, consent state.
 */
package com.lansano.otpublishers.headless.UI.DataModels

data class SDKItem(
    val id: String,
    val name: String,
    val description: String?,
    val consentState: ConsentState
)
