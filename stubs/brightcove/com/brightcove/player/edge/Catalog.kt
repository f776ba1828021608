// Stand-in for the Brightcove player SDK (com.brightcove.player), which isn't served: the catalog client of the
// Playback API. Its host is the JVM property brightcove.playback.url, which tests and the run command point at the
// loopback stand-in of that API (stubs/api, stubs.brightcove.PlaybackApiServer).
package com.brightcove.player.edge

import android.os.Handler
import android.os.Looper
import com.brightcove.player.event.EventEmitter
import com.brightcove.player.model.Video
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONObject

/**
 * Looks videos up by id: `GET <base>/accounts/<account>/videos/<id>` with the policy key in the `BCOV-Policy`
 * header, off the main thread; the answer reaches the listener on the main thread.
 */
class Catalog private constructor(
    private val accountId: String,
    private val policyKey: String?,
    private val baseUrl: String,
) {
    /** The emitter is the player view's; this stand-in reports through the listener only. */
    @Suppress("UNUSED_PARAMETER")
    class Builder(eventEmitter: EventEmitter, private val accountId: String) {
        private var policyKey: String? = null

        fun setPolicy(policyKey: String): Builder = apply { this.policyKey = policyKey }

        fun build(): Catalog =
            Catalog(accountId, policyKey, System.getProperty(BASE_URL_PROPERTY) ?: DEFAULT_BASE_URL)
    }

    fun findVideoByID(videoId: String, listener: VideoListener) {
        val url = "${baseUrl.trimEnd('/')}/accounts/${encode(accountId)}/videos/${encode(videoId)}"
        io.execute {
            val answer = runCatching { fetch(url) }.getOrElse { Result.failure(it) }
            Handler(Looper.getMainLooper()).post {
                answer.fold(listener::onVideo) { listener.onError(it.message ?: it.toString()) }
            }
        }
    }

    private fun fetch(url: String): Result<Video> {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.setRequestProperty("Accept", "application/json")
            policyKey?.let { connection.setRequestProperty("BCOV-Policy", it) }
            val status = connection.responseCode
            val body = (if (status in 200..299) connection.inputStream else connection.errorStream)
                ?.use { it.readBytes().decodeToString() }.orEmpty()
            if (status !in 200..299) return Result.failure(IllegalStateException(errorMessage(status, body)))
            return Result.success(parse(JSONObject(body)))
        } finally {
            connection.disconnect()
        }
    }

    private fun parse(json: JSONObject): Video {
        val sources = json.optJSONArray("sources") ?: JSONArray()
        // Only each source's src URL is kept, in order. The Brightcove Video keeps its sources as
        // Source objects grouped in source collections, each with its delivery type and other
        // properties.
        val urls = (0 until sources.length()).mapNotNull { sources.optJSONObject(it)?.optString("src")?.ifEmpty { null } }
        return Video(
            id = json.getString("id"),
            name = json.optString("name").ifEmpty { null },
            posterUrl = json.optString("poster").ifEmpty { null },
            sourceUrls = urls,
        )
    }

    /** The API answers errors as `[{"error_code": ..., "message": ...}]`. */
    private fun errorMessage(status: Int, body: String): String {
        val first = runCatching { JSONArray(body).getJSONObject(0) }.getOrNull()
        return first?.optString("message")?.ifEmpty { null }
            ?: first?.optString("error_code")?.ifEmpty { null }
            ?: "HTTP $status"
    }

    private fun encode(s: String) = URLEncoder.encode(s, "UTF-8")

    companion object {
        /** The JVM property naming the Playback API's base URL. */
        const val BASE_URL_PROPERTY = "brightcove.playback.url"
        const val DEFAULT_BASE_URL = "https://edge.api.brightcove.com/playback/v1"

        private val io = Executors.newCachedThreadPool { Thread(it, "brightcove-catalog").apply { isDaemon = true } }
    }
}
