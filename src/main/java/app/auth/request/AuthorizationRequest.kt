/*
 * Holds the settings of one authorization request in read-only properties fixed at construction;
 * audience, maxAgeSeconds, organization, invitation and dpop may be null.
 */
package app.auth.request

import com.auth0.android.dpop.DPoP

internal class AuthorizationRequest(
    val auth0ClientId: String,
    val auth0DomainUrl: String,
    val audience: String?,
    val parameters: Map<String, String>,
    val headers: Map<String, String>,
    val timeoutMillis: Int,
    val ctOptions: String,
    val redirectUri: String,
    val codeChallenge: String,
    val codeVerifier: String,
    val maxAgeSeconds: Int?,
    val organization: String?,
    val invitation: String?,
    val dpop: DPoP?
)
