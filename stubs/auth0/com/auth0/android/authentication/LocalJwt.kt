// Stand-in for the Auth0 Android SDK 3.x (not served here): signs and reads the JSON Web Tokens of the local authorization server.
package com.auth0.android.authentication

import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull

/**
 * Compact JWS tokens signed with HMAC-SHA256 under a key of the local authorization server.
 */
internal object LocalJwt {

    private val encoder = Base64.getUrlEncoder().withoutPadding()
    private val decoder = Base64.getUrlDecoder()

    private val header = buildJsonObject {
        put("alg", JsonPrimitive("HS256"))
        put("typ", JsonPrimitive("JWT"))
    }

    fun sign(claims: JsonObject, key: ByteArray): String {
        val signingInput = "${encodeSegment(header)}.${encodeSegment(claims)}"
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key, "HmacSHA256"))
        val signature = mac.doFinal(signingInput.toByteArray(Charsets.US_ASCII))
        return "$signingInput.${encoder.encodeToString(signature)}"
    }

    /**
     * The claims of [token] as plain values (String, Boolean, Long, Double, List, Map); the
     * signature is not checked.
     */
    fun claims(token: String): Map<String, Any> {
        val parts = token.split('.')
        require(parts.size == 3) { "A JWT has 3 parts, this one has ${parts.size}." }
        val payload = decoder.decode(parts[1]).decodeToString()
        return Json.parseToJsonElement(payload).jsonObject.mapNotNullValues()
    }

    /**
     * JSON is padded with trailing blanks to whole 3-byte groups, so its unpadded base64url text
     * also reads with decoders that insist on padding.
     */
    private fun encodeSegment(json: JsonObject): String {
        val bytes = json.toString().toByteArray(Charsets.UTF_8)
        val padded = bytes + ByteArray((3 - bytes.size % 3) % 3) { ' '.code.toByte() }
        return encoder.encodeToString(padded)
    }

    private fun JsonObject.mapNotNullValues(): Map<String, Any> =
        entries.mapNotNull { (name, value) -> value.toPlainValue()?.let { name to it } }.toMap()

    private fun JsonElement.toPlainValue(): Any? = when (this) {
        JsonNull -> null
        is JsonPrimitive -> when {
            isString -> content
            else -> booleanOrNull ?: longOrNull ?: doubleOrNull ?: content
        }
        is JsonArray -> mapNotNull { it.toPlainValue() }
        is JsonObject -> mapNotNullValues()
    }
}
