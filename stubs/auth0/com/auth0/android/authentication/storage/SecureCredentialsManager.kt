// Stand-in for the Auth0 Android SDK 3.x (not served here): keeps the signed-in user's credentials and renews them when they expire.
package com.auth0.android.authentication.storage

import android.content.Context
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.authentication.LocalAuthorizationServer
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials
import java.util.Date
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long

/**
 * Credentials are kept in [storage] under one name. Reads hand out the stored credentials while
 * they live longer than the asked minimum, and renew them with the refresh token otherwise. Every
 * call reports to its callback before it returns.
 */
class SecureCredentialsManager(
    context: Context,
    private val auth0: Auth0,
    private val storage: Storage,
) {
    private val lock = Any()

    fun saveCredentials(credentials: Credentials) {
        synchronized(lock) {
            // Stored as plain JSON text. The Auth0 SecureCredentialsManager encrypts the
            // credentials with a key kept in the Android KeyStore before storing them.
            storage.store(KEY_CREDENTIALS, encode(credentials))
        }
    }

    fun clearCredentials() {
        synchronized(lock) {
            storage.remove(KEY_CREDENTIALS)
        }
    }

    fun getCredentials(callback: Callback<Credentials, CredentialsManagerException>) {
        getCredentials(null, 0, callback)
    }

    fun getCredentials(
        scope: String?,
        minTtl: Int,
        callback: Callback<Credentials, CredentialsManagerException>,
    ) {
        getCredentials(scope, minTtl, emptyMap(), emptyMap(), false, callback)
    }

    /**
     * Renews when [forceRefresh] is set, when the access token expires within [minTtl] seconds or
     * when [scope] differs from the stored scope. [parameters] and [headers] would go with the
     * renewal request; the local authorization server takes none.
     */
    fun getCredentials(
        scope: String?,
        minTtl: Int,
        parameters: Map<String, String>,
        headers: Map<String, String>,
        forceRefresh: Boolean,
        callback: Callback<Credentials, CredentialsManagerException>,
    ) {
        val result = try {
            // Runs on the caller's thread while holding the lock. The Auth0
            // SecureCredentialsManager runs the read and the renewal on a background executor, so
            // its callback comes from another thread.
            synchronized(lock) { readOrRenew(scope, minTtl, forceRefresh) }
        } catch (error: CredentialsManagerException) {
            callback.onFailure(error)
            return
        }
        callback.onSuccess(result)
    }

    private fun readOrRenew(scope: String?, minTtl: Int, forceRefresh: Boolean): Credentials {
        val stored = storage.retrieveString(KEY_CREDENTIALS)?.let(::decode)
            ?: throw CredentialsManagerException("No credentials were saved.")
        val expiresSoon = stored.expiresAt.time - System.currentTimeMillis() <= minTtl * 1000L
        val scopeChanged = scope != null && scope.split(' ').toSet() != stored.scope.orEmpty().split(' ').toSet()
        if (!forceRefresh && !expiresSoon && !scopeChanged) return stored

        val refreshToken = stored.refreshToken
            ?: throw CredentialsManagerException("The credentials need renewing but hold no refresh token.")
        val renewed = try {
            LocalAuthorizationServer.refresh(auth0, refreshToken, scope)
        } catch (error: AuthenticationException) {
            throw CredentialsManagerException("Renewing the credentials with the refresh token failed.", error)
        }
        // The refresh token is kept when the renewal did not rotate it.
        val credentials = renewed.copy(refreshToken = renewed.refreshToken ?: refreshToken)
        storage.store(KEY_CREDENTIALS, encode(credentials))
        return credentials
    }

    private fun encode(credentials: Credentials): String = buildJsonObject {
        put("id_token", JsonPrimitive(credentials.idToken))
        put("access_token", JsonPrimitive(credentials.accessToken))
        put("token_type", JsonPrimitive(credentials.type))
        put("refresh_token", JsonPrimitive(credentials.refreshToken))
        put("expires_at", JsonPrimitive(credentials.expiresAt.time))
        put("scope", JsonPrimitive(credentials.scope))
    }.toString()

    private fun decode(encoded: String): Credentials {
        val json = Json.parseToJsonElement(encoded).jsonObject
        fun text(name: String): String? = json[name]?.jsonPrimitive?.takeIf { it.isString }?.content
        return Credentials(
            idToken = text("id_token").orEmpty(),
            accessToken = text("access_token").orEmpty(),
            type = text("token_type").orEmpty(),
            refreshToken = text("refresh_token"),
            expiresAt = Date(json.getValue("expires_at").jsonPrimitive.long),
            scope = text("scope"),
        )
    }

    private companion object {
        const val KEY_CREDENTIALS = "com.auth0.credentials"
    }
}
