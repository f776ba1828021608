// Stand-in for Brightcove's Playback API and the media host behind it, which can't be had here: a small loopback
// server. The app's Brightcove stand-in (stubs/brightcove, Catalog) reads its base URL from brightcove.playback.url.
package stubs.brightcove

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.file.Files
import java.nio.file.Path
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import stubs.api.JsonApiData

/**
 * `GET /playback/v1/accounts/<account>/videos/<id>` (or `ref:<reference_id>`), with the policy key in the
 * `BCOV-Policy` header, answers the video from `<dataDir>/brightcove/videos.json`, its relative sources made
 * absolute on this server; errors come as the API words them. `GET /media/<path>` serves `<dataDir>/media/<path>`.
 * The account and key are those of the app's config.json (video.BRIGHTCOVE_ACCOUNT_ID, video.BRIGHTCOVE_POLICY_KEY).
 */
class PlaybackApiServer(
    private val dataDir: Path = JsonApiData.defaultDataDir(),
    val accountId: String = configValue("BRIGHTCOVE_ACCOUNT_ID"),
    val policyKey: String = configValue("BRIGHTCOVE_POLICY_KEY"),
) {
    private var server: HttpServer? = null
    private val recorded = CopyOnWriteArrayList<String>()

    fun start(port: Int = 0): PlaybackApiServer = apply {
        check(server == null) { "already started" }
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { exchange ->
                try {
                    handle(exchange)
                } catch (e: Exception) {
                    runCatching { exchange.sendError(500, "SERVER_ERROR", e.toString()) }
                } finally {
                    exchange.close()
                }
            }
            executor = Executors.newFixedThreadPool(4) { Thread(it, "stand-in-brightcove").apply { isDaemon = true } }
            start()
        }
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /**
     * Serves plain HTTP on the loopback address, while the real Playback API is reached over
     * HTTPS.
     */
    val url: String get() = "http://127.0.0.1:${checkNotNull(server) { "not started" }.address.port}"

    /** The value for the JVM property brightcove.playback.url. */
    val playbackUrl: String get() = "$url/playback/v1"

    /** The paths requested so far, oldest first. */
    val requests: List<String> get() = recorded.toList()

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/')
        recorded += path
        if (exchange.requestMethod != "GET") return exchange.sendError(405, "METHOD_NOT_ALLOWED", exchange.requestMethod)
        if (path.startsWith("media/")) return serveFile(exchange, path.removePrefix("media/"))

        val parts = path.split('/')
        if (parts.size != 6 || parts[0] != "playback" || parts[1] != "v1" || parts[2] != "accounts" || parts[4] != "videos") {
            return exchange.sendError(404, "RESOURCE_NOT_FOUND", "No such endpoint: /$path")
        }
        if (exchange.requestHeaders.getFirst("BCOV-Policy") != policyKey) {
            return exchange.sendError(401, "INVALID_POLICY_KEY", "Request policy key is missing or invalid")
        }
        if (parts[3] != accountId) return exchange.sendError(403, "ACCESS_DENIED", "Account does not match policy key")
        val wanted = parts[5]
        val video = videos().firstOrNull { video ->
            if (wanted.startsWith("ref:")) video.string("reference_id") == wanted.removePrefix("ref:") else video.string("id") == wanted
        } ?: return exchange.sendError(404, "VIDEO_NOT_FOUND", "The designated resource was not found.")
        exchange.send(200, "application/json", withAbsoluteSources(video).toString().toByteArray())
    }

    /**
     * Reads the file afresh on every request, so edits to it apply at once, and with no file every
     * lookup ends in VIDEO_NOT_FOUND. The real API instead looks videos up in the account's Video
     * Cloud library.
     */
    private fun videos(): List<JsonObject> {
        val file = dataDir.resolve("brightcove/videos.json")
        if (!Files.isRegularFile(file)) return emptyList()
        val root = Json.parseToJsonElement(Files.readString(file)).jsonObject
        return (root["videos"] as? JsonArray)?.mapNotNull { it as? JsonObject }.orEmpty()
    }

    private fun withAbsoluteSources(video: JsonObject): JsonObject {
        val sources = (video["sources"] as? JsonArray).orEmpty().map { source ->
            val obj = source.jsonObject
            val src = obj.string("src") ?: return@map obj
            if ("://" in src) obj else JsonObject(obj + ("src" to JsonPrimitive("$url/${src.trimStart('/')}")))
        }
        return JsonObject(video + ("sources" to JsonArray(sources)))
    }

    private fun serveFile(exchange: HttpExchange, relative: String) {
        val root = dataDir.resolve("media").normalize()
        val file = root.resolve(relative).normalize()
        if (!file.startsWith(root) || !Files.isRegularFile(file)) {
            return exchange.sendError(404, "RESOURCE_NOT_FOUND", "No such file: $relative")
        }
        val type = when (file.fileName.toString().substringAfterLast('.').lowercase()) {
            "png" -> "image/png"
            "jpg", "jpeg" -> "image/jpeg"
            "wav" -> "audio/wav"
            "mp4" -> "video/mp4"
            else -> "application/octet-stream"
        }
        exchange.send(200, type, Files.readAllBytes(file))
    }

    private fun HttpExchange.sendError(status: Int, code: String, message: String) {
        val body = buildJsonArray {
            add(buildJsonObject {
                put("error_code", JsonPrimitive(code))
                put("message", JsonPrimitive(message))
            })
        }
        send(status, "application/json", body.toString().toByteArray())
    }

    private fun HttpExchange.send(status: Int, type: String, bytes: ByteArray) {
        responseHeaders.add("Content-Type", type)
        sendResponseHeaders(status, bytes.size.toLong())
        responseBody.use { it.write(bytes) }
    }

    private fun JsonObject.string(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull

    companion object {
        private const val CONFIG_RESOURCE = "/com/alviren/mclaren/build/config.json"

        /** video.<key> of the app's config.json on the class path. */
        fun configValue(key: String): String {
            val text = PlaybackApiServer::class.java.getResourceAsStream(CONFIG_RESOURCE)!!.use { it.readBytes().decodeToString() }
            return Json.parseToJsonElement(text).jsonObject.values.firstNotNullOf { env ->
                (env as? JsonObject)?.get("video")?.jsonObject?.get(key)?.jsonPrimitive?.contentOrNull
            }
        }
    }
}
