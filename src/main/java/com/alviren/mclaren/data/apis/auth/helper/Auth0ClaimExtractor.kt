/*
 * Reads one custom claim from a three-part access token. The token is split on dots, the middle
 * segment is Base64url-decoded, that segment is parsed as a JSON object of string keys, and the
 * value is looked up under a key namespaced by the injected domain. Errors are returned inside
 * Result rather than thrown.
 */
package com.alviren.mclaren.data.apis.auth.helper

import com.alviren.mclaren.data.apis.auth.di.Auth0Domain

import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

import org.koin.core.annotation.Factory

@OptIn(ExperimentalEncodingApi::class)
@Factory
class Auth0ClaimExtractor(
    @param:Auth0Domain val domain: String,
    val json: Json
) {

    @OptIn(ExperimentalEncodingApi::class)
    internal inline fun <reified T> extractClaim(claim: String, accessToken: String): Result<T?> {
        return try {
            val parts = splitToken(accessToken)
            // Index 1 is the payload segment, and it is decoded to a UTF-8 string.
            val body = decodeBase64(parts[1])
            val payload =
                json.decodeFromString(
                    MapSerializer(String.serializer(), JsonElement.serializer()),
                    body
                )
            val value = payload["https://$domain/user/$claim"]
            Result.success(value?.claimValue())
        } catch (e: IllegalArgumentException) {
            Result.failure(e)
        } catch (e: RuntimeException) {
            Result.failure(e)
        }
    }

    private fun splitToken(token: String): Array<String> {
        val parts = token.split(".").toTypedArray()
        val result = if (parts.size == 2 && token.endsWith(".")) {
            arrayOf(parts[0], parts[1], "")
        } else {
            parts
        }
        // For example, "h.p.s" passes, while "h.p.s.x" gives four parts and throws
        // IllegalArgumentException.
        require(result.size == 3) { "The token was expected to have 3 parts, but got ${result.size}." }
        return result
    }

    @OptIn(ExperimentalEncodingApi::class)
    internal fun decodeBase64(encoded: String): String {
        // Token segments use the URL-safe alphabet ('-' and '_'), so the standard alphabet would
        // reject them.
        // JWT segments are unpadded (RFC 7515), while UrlSafe alone insists on padding.
        return Base64.UrlSafe.withPadding(Base64.PaddingOption.ABSENT_OPTIONAL).decode(encoded).decodeToString()
    }
}
