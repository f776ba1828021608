/*
 * Presents HttpRequestData as an HttpRequest by reading its method, url, attributes, body and
 * headers once at construction. Later reads return those stored values.
 */
package app.httpcache

import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.HttpRequest
import io.ktor.client.request.HttpRequestData
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent
import io.ktor.util.Attributes

/**
 * An [HttpRequest] built from the values of [HttpRequestData]; it has no call.
 */
class HttpRequestSnapshot(data: HttpRequestData) : HttpRequest {
    override val method: HttpMethod = data.method
    override val url: Url = data.url
    override val attributes: Attributes = data.attributes
    override val content: OutgoingContent = data.body
    override val headers: Headers = data.headers
    /**
     * Reading call always throws IllegalStateException, so code handed this request must not use
     * its call.
     */
    override val call: HttpClientCall get() = error("This request has no call")
}
