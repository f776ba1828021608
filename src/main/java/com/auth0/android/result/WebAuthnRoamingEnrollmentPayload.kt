package com.auth0.android.result

/**
 * Payload to send to the Authentication API to enroll a new roaming authenticator.
 */
object WebAuthnRoamingEnrollmentPayload : EnrollmentPayload(type = "webauthn-roaming")
