/*
 * Ktor client plugin that intercepts every send through HttpSend. When the response is 429 Too
 * Many Requests and carries a numeric Retry-After header, it suspends and resends the request a
 * single time, returning that second call whatever its status. Any other response is passed back
 * unchanged.
 */
package com.alviren.mclaren.data.networking.plugins

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.util.AttributeKey
import kotlinx.coroutines.delay

internal object RetryAfterPlugin : HttpClientPlugin<Unit, RetryAfterPlugin> {

	private val attributeKey = AttributeKey<RetryAfterPlugin>("RetryAfterPlugin")
	override val key = attributeKey

	override fun install(plugin: RetryAfterPlugin, scope: HttpClient) {

		scope.plugin(HttpSend).intercept { request ->
			val call = execute(request)
			// Retry-After is given in seconds; wait that long and send the request again
			val retryAfterSeconds = call.response.headers[HttpHeaders.RetryAfter]?.toLongOrNull()
			// toLongOrNull rejects the HTTP-date form of Retry-After, so only a plain seconds
			// value such as "5" triggers a retry, here waiting 5000 ms.
			if (retryAfterSeconds != null && call.response.status == HttpStatusCode.TooManyRequests) {
				delay(retryAfterSeconds * 1000)
				execute(request)
			} else {
				call
			}
		}
	}

	override fun prepare(block: Unit.() -> Unit) = RetryAfterPlugin
}
