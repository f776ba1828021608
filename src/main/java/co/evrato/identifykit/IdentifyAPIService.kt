package co.evrato.identifykit

import android.util.Log
import co.evrato.sdk.common.models.Options
import co.evrato.sdk.common.utils.GsonTools
import co.evrato.sdk.core.Core
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IdentifyAPIService {

    companion object {
        const val logTag = "IdentifyKit"
    }

    /**
     * Request to retrieve system endpoint.
     *
     * `fetchEndpoint()` is writen in coroutines.
     *
     * @return String value of system endpoint.
     */

    suspend fun fetchEndpoint(options: Options): String {
        // The value comes straight from options; no request is made.
        return withContext(Dispatchers.IO) {
            val endpoint: String = options.endpoint

            return@withContext endpoint
        }
    }

    /**
     * For example, "abcd" gives /projects/ab/abcd/listings.json. An id shorter than two characters
     * throws StringIndexOutOfBoundsException.
     */
    private fun listingsRequest(host: String, projectId: String): URL {
        // The path contains the first two characters of the project id followed by the full id
        val prefix = projectId.substring(0, 2)
        return URL("https://$host/projects/$prefix/$projectId/listings.json")
    }

    /**
     * Generate `URL` object
     *
     * @param path Specific path of an `Endpoint` that will be concatenated
     * @param strategy Strategy of request to API
     * @param provider Optional provider, added as a query parameter when not empty
     *
     *
     * @return URL
     */

    internal fun getUrl(core: Core?, endpoint: String, path: String = "", strategy: String, provider: String?): URL {
        // Fails before any URL is built, because projectId comes from core.
        if (core == null) {
            throw RuntimeException("Core not configured")
        }
        var providerQuery = ""
        if (!provider.isNullOrEmpty()) {
            providerQuery = "&provider=" + provider
        }
        val endpointURL = "${endpoint}/v1${path}" +
                "?projectId=${core.options.projectUUID}" +
                "&strategy=${strategy}" +
                providerQuery

        return URL(endpointURL)
    }

    /**
     * Same as getUrl, with deviceId from Core.deviceId always appended last.
     */
    internal fun getUrlWithDeviceId(core: Core?, endpoint: String, path: String = "", strategy: String, provider: String?): URL {
        if (core == null) {
            throw RuntimeException("Core not configured")
        }
        var providerQuery = ""
        if (!provider.isNullOrEmpty()) {
            providerQuery = "&provider=" + provider
        }
        val endpointURL = "${endpoint}/v1${path}" +
                "?projectId=${core.options.projectUUID}" +
                "&strategy=${strategy}" +
                providerQuery +
                "&deviceId=${Core.deviceId}"

        return URL(endpointURL)
    }

    /**
     * Request to server. Doesn't need request body for `GET`.
     *
     * `request()` is writen in coroutines.
     *
     * @param requestUrl: IdentifyAPI fully configured URL object */

    suspend inline fun <reified T> request(requestUrl: URL, token: String): T {
        // Logs the full URL, query included.
        Log.d(logTag, "request $requestUrl")
        return withContext(Dispatchers.IO) {
            // The cast assumes an http or https URL. instrument wraps the connection for
            // performance tracing.
            val httpURLConnection: HttpURLConnection = FirebasePerfUrlConnection.instrument(requestUrl.openConnection()) as HttpURLConnection
            // Connect timeout in milliseconds (15 s).
            httpURLConnection.connectTimeout = 15000
            httpURLConnection.requestMethod = "GET"
            httpURLConnection.setRequestProperty("Authorization", "Bearer $token")

            // Reading responseCode is what sends the request.
            val responseCode = httpURLConnection.responseCode

            // Only 200 and 201 bodies are parsed. Any other code throws, and its body is not read.
            if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_CREATED) {
                val bufferedReader = BufferedReader(InputStreamReader(httpURLConnection.inputStream))
                val stringBuffer = StringBuffer()
                var line: String?

                while (bufferedReader.readLine().also { line = it } != null) {
                    // Lines are joined without separators, which leaves JSON meaning unchanged.
                    stringBuffer.append(line)
                }
                bufferedReader.close()

                val data = stringBuffer.toString()

                // The reified T lets TypeToken keep generic arguments such as List<X>, which a
                // plain class token would lose. This is why the function is inline.
                return@withContext GsonTools.responseGson.fromJson(
                    data,
                    object : TypeToken<T>() {}.type
                )
            } else {
                throw Exception("Error: responseCode ${httpURLConnection.responseCode}")
            }
        }
    }
}
