// Stand-in for the app's HTTP API, which can't be had here: how it tells the signed-in user from a bearer token.
package stubs.api

import java.util.Base64
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull

/**
 * A bearer token as the Auth0 stand-in issues it: a JWT (header.payload.signature, base64url) whose payload names
 * the user in `sub`. The signature is not checked; a payload `exp` (seconds since the epoch) in the past makes
 * the token invalid. [claims] holds the payload's string claims (email, given_name, ...).
 */
class BearerToken(val sub: String, val claims: Map<String, String>) {
    /** The `tier` claim, or a namespaced one (`https://<domain>/user/tier`) as the Auth0 stand-in writes it. */
    val tierClaim: String? get() = claims.entries.firstOrNull { (k, _) -> k == "tier" || k.endsWith("/user/tier") }?.value

    companion object {
        /**
         * email and given_name of the user of this machine as the Auth0 stand-in names it (its access tokens carry
         * neither): `<user.name>@localhost` and the user name capitalised.
         */
        fun machineUserDefaults(): Map<String, String> {
            val user = System.getProperty("user.name").orEmpty().ifBlank { "user" }
            return mapOf("email" to "$user@localhost", "given_name" to user.replaceFirstChar { it.uppercaseChar() })
        }

        /** The token of an `Authorization` header value, or null when it is missing, not a JWT, has no sub or has expired. */
        fun parse(authorization: String?, nowSeconds: Long = System.currentTimeMillis() / 1000): BearerToken? {
            val value = authorization?.trim() ?: return null
            if (!value.startsWith("Bearer ", ignoreCase = true)) return null
            val parts = value.substring(7).trim().split('.')
            if (parts.size != 3) return null
            val payload = runCatching {
                Json.parseToJsonElement(String(Base64.getUrlDecoder().decode(parts[1].trimEnd('=')))).jsonObject
            }.getOrNull() ?: return null
            val sub = payload.string("sub")?.takeIf { it.isNotBlank() } ?: return null
            val exp = (payload["exp"] as? JsonPrimitive)?.longOrNull
            if (exp != null && exp <= nowSeconds) return null
            val claims = payload.keys.mapNotNull { key -> payload.string(key)?.let { key to it } }.toMap()
            return BearerToken(sub, claims)
        }

        private fun JsonObject.string(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it.isString }?.content
    }
}
