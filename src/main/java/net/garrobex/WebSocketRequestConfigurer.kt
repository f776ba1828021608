/*
 * One function object whose job depends on arity. Most arities point a request builder at the URL
 * in text and then run block. Arity 4 sets the WS protocol and port first. Any other arity hashes
 * a string, with text naming the digest algorithm.
 */
package net.garrobex

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.port
import io.ktor.http.URLProtocol
import io.ktor.http.takeFrom
import java.security.MessageDigest

class WebSocketRequestConfigurer(
    val text: String,
    val block: Function1<*, *>,
    val arity: Int,
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (arity) {
            0, 1, 2, 3, 5, 6 -> {
                val builder = p1 as HttpRequestBuilder
                // The URL is parsed from text before block runs, so block can still adjust it.
                builder.url.takeFrom(text)
                (block as Function1<HttpRequestBuilder, Any?>)(builder)
            }

            4 -> {
                val builder = p1 as HttpRequestBuilder
                // These are set before takeFrom, so a scheme or port carried in text overrides
                // them.
                builder.url.protocol = URLProtocol.WS
                builder.url.port = builder.port
                builder.url.takeFrom(text)
                (block as Function1<HttpRequestBuilder, Any?>)(builder)
            }

            else -> {
                // Hashes the value with the algorithm named by text, fed first with the value derived by block.
                val value = p1 as String
                // An algorithm name that is not recognised throws NoSuchAlgorithmException.
                val digest = MessageDigest.getInstance(text)
                val salt = (block as Function1<String, String>)(value)
                digest.update(salt.toByteArray(Charsets.UTF_8))
                // digest(bytes) adds the value after the salt and finishes the hash, returning a
                // ByteArray instead of Unit.
                return digest.digest(value.toByteArray(Charsets.UTF_8))
            }
        }
        // Both builder branches end here, so the result of block is discarded.
        return Unit
    }

}
