/*
 * Sets the builder's URL from the stored scheme, host, port and path, then runs configure on that
 * same builder.
 */
package net.garrobex

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url

class SseRequestConfigurer(
    val scheme: String?,
    val host: String?,
    val port: Int?,
    val path: String?,
    val configure: Function1<HttpRequestBuilder, Unit>,
    val arity: Int,
) : Function1<HttpRequestBuilder, Unit> {

    override fun invoke(builder: HttpRequestBuilder) {
        when (arity) {
            // The URL is set before configure runs, so configure can still change any part of it.
            0 -> builder.url(scheme, host, port, path).also { configure(builder) }
            else -> builder.url(scheme, host, port, path).also { configure(builder) }
        }
    }

}
