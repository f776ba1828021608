/*
 * A callback contract for identify changes; each update passes the new value or null, and a
 * validation failure passes its exception. Only the login request has a default that does nothing,
 * so implementers must supply every other method.
 */
package co.evrato.sdk.common.interfaces

import co.evrato.sdk.common.models.Credentials
import co.evrato.sdk.common.models.Signature
import co.evrato.sdk.common.models.UserData

/**
 * Told by the identify kit when its credentials, session signature or user data change.
 */
interface IdentifyKitListener {
    fun onCredentialsUpdated(credentials: Credentials?)

    fun onCredentialsValidationFailed(exception: Exception)

    fun onSessionSignatureUpdated(signature: Signature?)

    fun onUserDataUpdated(userData: UserData?)

    /** An experience asked the app to sign the user in. */
    fun onLoginRequestedByExperience() {}
}
