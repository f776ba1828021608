// Stand-in for the Auth0 Android SDK 3.x (not served here): the authorization server on this machine that signs its user in and issues, refreshes and revokes tokens.
package com.auth0.android.authentication

import com.auth0.android.Auth0
import com.auth0.android.result.Credentials
import com.auth0.android.result.SSOCredentials
import java.security.SecureRandom
import java.time.Instant
import java.util.Base64
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

/**
 * Signs in the user of this machine (named after the OS account) without a browser. One tenant
 * per Auth0 domain holds the accounts, the login session and the refresh tokens it has issued.
 */
object LocalAuthorizationServer {

    const val LOWEST_TIER = "free"

    /**
     * Membership tier written into the tokens issued from now on. Only tests set it; a test that
     * does sets it back to [LOWEST_TIER].
     */
    @JvmStatic
    @Volatile
    var memberTier: String = LOWEST_TIER

    private const val TOKEN_LIFETIME_SECONDS = 3600L
    private const val OFFLINE_ACCESS = "offline_access"

    private val random = SecureRandom()
    /**
     * Tenants live only in memory, so a new process gets new signing keys, user ids and sessions,
     * and refresh tokens issued earlier fail. Auth0 keeps these across restarts.
     */
    private val tenants = ConcurrentHashMap<String, Tenant>()

    private class Account(
        val userId: String,
        val email: String,
        val givenName: String,
        val createdAt: String,
    )

    private class Grant(
        val account: Account,
        val clientId: String,
        val scope: String,
        val audience: String?,
        val sessionId: String,
    )

    private class Tenant(val signingKey: ByteArray) {
        val accounts = HashMap<String, Account>()
        val grants = HashMap<String, Grant>()
        var sessionId: String? = null
    }

    /**
     * Login and signup both end here: the user of this machine gets an account on first use and a
     * login session that later sign-ins share until [endSession].
     */
    internal fun authorize(auth0: Auth0, scope: String, audience: String?): Credentials {
        val tenant = tenantOf(auth0)
        synchronized(tenant) {
            val userName = System.getProperty("user.name").orEmpty().ifBlank { "user" }
            val email = "$userName@localhost"
            val account = tenant.accounts.getOrPut(email) {
                Account(
                    userId = "auth0|${newToken(12)}",
                    email = email,
                    givenName = userName.replaceFirstChar { it.uppercaseChar() },
                    createdAt = Instant.now().toString(),
                )
            }
            val sessionId = tenant.sessionId ?: newToken(16).also { tenant.sessionId = it }
            val grant = Grant(account, auth0.clientId, scope, audience, sessionId)
            // A refresh token is only issued when the scope asks for offline access.
            val refreshToken = if (scope.split(' ').contains(OFFLINE_ACCESS)) {
                newToken(32).also { tenant.grants[it] = grant }
            } else {
                null
            }
            return issue(auth0, tenant, grant, refreshToken)
        }
    }

    /**
     * New ID and access tokens for a refresh token this server issued. The refresh token is not
     * rotated, so the answer carries none.
     */
    internal fun refresh(auth0: Auth0, refreshToken: String, scope: String?): Credentials {
        val tenant = tenantOf(auth0)
        synchronized(tenant) {
            val grant = grantOf(auth0, tenant, refreshToken)
            val renewed = Grant(grant.account, grant.clientId, scope ?: grant.scope, grant.audience, grant.sessionId)
            return issue(auth0, tenant, renewed, refreshToken = null)
        }
    }

    /**
     * A one-time session transfer token for the user of [refreshToken], for handing the session
     * to a web page. The refresh token is not rotated.
     */
    internal fun exchangeForSessionTransferToken(auth0: Auth0, refreshToken: String): SSOCredentials {
        val tenant = tenantOf(auth0)
        synchronized(tenant) {
            grantOf(auth0, tenant, refreshToken)
            return SSOCredentials(sessionTransferToken = newToken(32), refreshToken = null)
        }
    }

    /**
     * Ends the login session and revokes the refresh tokens issued within it.
     */
    internal fun endSession(auth0: Auth0) {
        val tenant = tenantOf(auth0)
        synchronized(tenant) {
            val sessionId = tenant.sessionId ?: return
            tenant.grants.values.removeAll { it.sessionId == sessionId }
            tenant.sessionId = null
        }
    }

    private fun tenantOf(auth0: Auth0): Tenant =
        tenants.getOrPut(auth0.domain) { Tenant(ByteArray(32).also(random::nextBytes)) }

    private fun grantOf(auth0: Auth0, tenant: Tenant, refreshToken: String): Grant =
        tenant.grants[refreshToken]?.takeIf { it.clientId == auth0.clientId }
            ?: throw AuthenticationException(
                AuthenticationException.CODE_INVALID_GRANT,
                AuthenticationException.DESCRIPTION_INVALID_REFRESH_TOKEN,
            )

    private fun issue(auth0: Auth0, tenant: Tenant, grant: Grant, refreshToken: String?): Credentials {
        val issuedAt = System.currentTimeMillis() / 1000
        val expiresAt = issuedAt + TOKEN_LIFETIME_SECONDS
        val tier = memberTier
        val account = grant.account
        val idToken = LocalJwt.sign(
            buildJsonObject {
                put("iss", JsonPrimitive(auth0.issuer))
                put("sub", JsonPrimitive(account.userId))
                put("aud", JsonPrimitive(auth0.clientId))
                put("iat", JsonPrimitive(issuedAt))
                put("exp", JsonPrimitive(expiresAt))
                put("sid", JsonPrimitive(grant.sessionId))
                put("email", JsonPrimitive(account.email))
                // Always true here, whereas Auth0 reports whether the user has actually verified
                // the address.
                put("email_verified", JsonPrimitive(true))
                put("given_name", JsonPrimitive(account.givenName))
                put("created_at", JsonPrimitive(account.createdAt))
                put("tier", JsonPrimitive(tier))
            },
            tenant.signingKey,
        )
        // Custom claims of the access token are namespaced by the domain: https://<domain>/user/<claim>.
        val claimNamespace = "https://${auth0.domain}/user/"
        val accessToken = LocalJwt.sign(
            buildJsonObject {
                put("iss", JsonPrimitive(auth0.issuer))
                put("sub", JsonPrimitive(account.userId))
                put("aud", JsonArray(listOfNotNull(grant.audience, "${auth0.issuer}userinfo").map(::JsonPrimitive)))
                put("azp", JsonPrimitive(auth0.clientId))
                put("iat", JsonPrimitive(issuedAt))
                put("exp", JsonPrimitive(expiresAt))
                put("scope", JsonPrimitive(grant.scope))
                put("${claimNamespace}tier", JsonPrimitive(tier))
                // The account of this machine signs in with a password, which can be reset.
                put("${claimNamespace}hasResettablePassword", JsonPrimitive(true))
            },
            tenant.signingKey,
        )
        return Credentials(
            idToken = idToken,
            accessToken = accessToken,
            type = "Bearer",
            refreshToken = refreshToken,
            expiresAt = Date(expiresAt * 1000),
            scope = grant.scope,
        )
    }

    private fun newToken(byteCount: Int): String =
        Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArray(byteCount).also(random::nextBytes))
}
