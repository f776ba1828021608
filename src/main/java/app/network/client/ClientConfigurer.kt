/*
 * Configures a Ktor HttpClient when applied to its config: every request gets default
 * Accept-Language, JSON Content-Type and subscription-key headers, and exactly one
 * HttpRequestRetry policy is installed, chosen by the variant.
 */
package app.network.client

import app.ui.composables.DayBasedDescriptorBuilder
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.headers
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.network.sockets.r_2
import retry.ClubStateChange
import java.util.Locale

class ClientConfigurer(
    private val locale: Locale,
    private val subscriptionKey: String,
    private val variant: Int
) : (HttpClientConfig<*>) -> Unit {

    override fun invoke(config: HttpClientConfig<*>) {
        config.defaultRequest {
            headers {
                // toLanguageTag gives the BCP 47 form of the locale, for example en-US for
                // Locale.US.
                append(HttpHeaders.AcceptLanguage, locale.toLanguageTag())
                append(HttpHeaders.ContentType, ContentType.Application.Json.toString())
                append("Ocp-Apim-Subscription-Key", subscriptionKey)
            }
        }

        // The variant selects the retry policy of the client being built
        when (variant) {
            0 -> config.install(HttpRequestRetry, DayBasedDescriptorBuilder(7))
            3 -> config.install(HttpRequestRetry, r_2(12))
            // Every variant other than 0, 3 and 6, negative values included, falls through to
            // ClubStateChange(1).
            6 -> config.install(HttpRequestRetry, ClubStateChange(2))
            else -> config.install(HttpRequestRetry, ClubStateChange(1))
        }
    }
}
