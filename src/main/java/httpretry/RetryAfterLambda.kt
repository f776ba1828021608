/*
 * Acts as a Ktor send interceptor: it executes the request once, and only when the response has a
 * Retry-After header does it consider sending the same builder a second time.
 */
package httpretry

import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.Sender
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.delay

internal class RetryAfterLambda : suspend (Sender, HttpRequestBuilder) -> HttpClientCall {

    override suspend operator fun invoke(sender: Sender, requestBuilder: HttpRequestBuilder): HttpClientCall {
        val call = sender.execute(requestBuilder)
        val retryAfterHeader = call.response.headers["Retry-After"] ?: return call
        val statusCode = call.response.status
        // A value that is not a whole number, such as an HTTP date, yields null and disables the
        // retry.
        val seconds = retryAfterHeader.toLongOrNull()

        // Retry once after the server-given delay in seconds on 429 or 503
        return if ((statusCode == HttpStatusCode.TooManyRequests || statusCode == HttpStatusCode.ServiceUnavailable) 
            && seconds != null && seconds > 0) {
            delay(seconds * 1000)
            // The second result is returned as it is, even if it fails again.
            sender.execute(requestBuilder)
        } else {
            call
        }
    }
}
