// Stand-in for the app's HTTP API (feed/CMS, articles, user profile, race centre), which can't be had here: a small loopback server.
package stubs.api

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.put

/**
 * The stand-in API server. Every request must carry the API key (`X-Api-Key`; `Api-Token` as the profile client and
 * `Ocp-Apim-Subscription-Key` as the article client send it), except the consent data under `consent/` (the consent
 * SDK's CDN), the media files under `media/` and the shop's and web app's pages under `shop/` and `web/` ([SitePage]); `users/...` also needs `Authorization: Bearer <JWT>` naming the user (see [BearerToken]).
 * `users/profile/details` and `users/profile/delete` are answered for that user; every other GET is served from the
 * data files by [JsonApiData], except that an article for members only (see [membersOnly]) needs a bearer token, and
 * the CMS activities' hero cards show their session's build-up or live card by the race centre's clock (see [RaceCentre]).
 *
 * Use: `val api = StandInApiServer().start(0)`, then `System.setProperty(StandInApiServer.HOST_PROPERTY, api.hostPort)`
 * before the app reads its config; `api.stop()` at the end.
 */
class StandInApiServer(
    dataDir: Path = JsonApiData.defaultDataDir(),
    /** The key the requests must carry; by default the feed API token of the app's config. */
    val apiKey: String = JsonApiData.configApiKey(),
) {
    /** One received request, as tests may check it (header names in lower case). */
    data class RecordedRequest(val method: String, val path: String, val query: String?, val headers: Map<String, String>)

    private val data = JsonApiData(dataDir)
    private val raceCentre = RaceCentre(dataDir)
    private val mediaDir = dataDir.resolve("media").normalize()
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    private val tiers = ConcurrentHashMap<String, String>()
    private val deletedUsers = ConcurrentHashMap.newKeySet<String>()
    private val recorded = CopyOnWriteArrayList<RecordedRequest>()

    /** The engagement SDK's host, served under [EngagementHost.PATH]. */
    val engagement = EngagementHost()

    /** The tier a [setTier] call without a user set, for every user not set one by one. */
    @Volatile
    private var tierForAll: String? = null

    /** Starts on 127.0.0.1 at [port] (0 = any free port). */
    fun start(port: Int = 0): StandInApiServer = apply {
        check(server == null) { "already started" }
        val pool = Executors.newFixedThreadPool(4) { Thread(it, "stand-in-api").apply { isDaemon = true } }
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { exchange ->
                try {
                    handle(exchange)
                } catch (e: Exception) {
                    runCatching { exchange.error(500, "Internal Server Error", e.toString()) }
                } finally {
                    exchange.close()
                }
            }
            createContext(EngagementHost.PATH) { engagement.handle(it) }
            this.executor = pool
            start()
        }
        executor = pool
    }

    fun stop() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    val port: Int get() = checkNotNull(server) { "not started" }.address.port

    /** host:port, the value for the system property [HOST_PROPERTY]. */
    val hostPort: String get() = "127.0.0.1:$port"

    val url: String get() = "http://$hostPort"

    /** Sets the membership tier ("anonymous", "free", "paid") of every user not set one by one. */
    fun setTier(tier: String) {
        tierForAll = tier.lowercase()
    }

    /** Sets the membership tier of the user [sub] (the `sub` claim of its token). */
    fun setTier(sub: String, tier: String) {
        tiers[sub] = tier.lowercase()
    }

    /**
     * The tier of user [sub]: the one a [setTier] call set, else the tier claim of its token (the Auth0 stand-in
     * writes its memberTier there), else [LOWEST_TIER].
     */
    fun tierOf(sub: String, tokenTier: String? = null): String =
        tiers[sub] ?: tierForAll ?: tokenTier?.lowercase()?.takeIf { it.isNotBlank() } ?: LOWEST_TIER

    fun isDeleted(sub: String): Boolean = sub in deletedUsers

    /** Stops the race centre's clock at [elapsed] after this server's start; null lets it follow the wall clock. */
    fun setRaceCentreClock(elapsed: Duration?) {
        raceCentre.elapsed = elapsed
    }

    /** Paths whose requests are answered only once a test takes them out again: their answers stay in flight. */
    val held: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** The requests received so far, oldest first. */
    val requests: List<RecordedRequest> get() = recorded.toList()

    /** Forgets tiers, deleted profiles, held paths, recorded requests, a set race-centre clock and what the engagement host took. */
    fun reset() {
        tiers.clear()
        held.clear()
        deletedUsers.clear()
        recorded.clear()
        tierForAll = null
        raceCentre.elapsed = null
        engagement.reset()
    }

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod.uppercase()
        val path = exchange.requestURI.rawPath.trim('/').split('/')
            .filter { it.isNotEmpty() }
            .joinToString("/") { URLDecoder.decode(it, Charsets.UTF_8) }
        val rawQuery = exchange.requestURI.rawQuery
        val headers = exchange.requestHeaders.entries.associate { (k, v) -> k.lowercase() to v.joinToString(",") }
        recorded += RecordedRequest(method, path, rawQuery, headers)
        while (path in held) Thread.sleep(10)

        // The shop and the web app: their pages, asked for by a web view or a browser tab without the API key.
        if (path.substringBefore('/') in SitePage.SITES && method == "GET") {
            return exchange.send(200, SitePage.render(path, JsonApiData.parseQuery(rawQuery), headers["authorization"]), type = "text/html")
        }

        // The consent SDK's CDN: its consent data files are public, asked for without the API key.
        if (path.startsWith("consent/") && method == "GET") {
            val consentData = data.document(path, emptyList(), url) ?: return exchange.error(404, "Not Found", "no consent data for $path")
            return exchange.send(200, consentData.toString())
        }

        // The media host: the images the data points at (`{{host}}/media/...`), public like a CDN.
        if (path.startsWith("media/") && method == "GET") {
            val file = mediaDir.resolve(path.removePrefix("media/")).normalize()
            if (!file.startsWith(mediaDir) || !Files.isRegularFile(file)) return exchange.error(404, "Not Found", "no media $path")
            exchange.responseHeaders.add("Content-Type", Files.probeContentType(file) ?: "application/octet-stream")
            val bytes = Files.readAllBytes(file)
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            return exchange.responseBody.use { it.write(bytes) }
        }

        val keys = KEY_HEADERS.mapNotNull { headers[it] }
        if (keys.isEmpty()) return exchange.error(401, "Unauthorized", "missing API key")
        if (apiKey !in keys) return exchange.error(403, "Forbidden", "wrong API key")

        if (path.startsWith("users/")) {
            val auth = headers["authorization"]
            val token = BearerToken.parse(auth)
                ?: return exchange.error(
                    401, "Unauthorized", if (auth.isNullOrBlank()) "missing bearer token" else "invalid bearer token",
                    "WWW-Authenticate" to if (auth.isNullOrBlank()) "Bearer" else "Bearer error=\"invalid_token\"",
                )
            return handleUser(exchange, method, path, token)
        }

        if (method != "GET" && method != "HEAD") return exchange.error(405, "Method Not Allowed", "$method $path")
        RaceCentre.route(path)?.let { route ->
            val document = raceCentre.document(route) ?: return exchange.error(404, "Not Found", "no race-centre data for $path")
            return exchange.send(200, document.toString(), withBody = method == "GET")
        }
        val document = data.document(path, JsonApiData.parseQuery(rawQuery), "http://${hostOf(exchange)}")
            ?.let { if (path.startsWith("cms/activities")) raceCentre.heroCardsBySession(it) else it }
            ?: return exchange.error(404, "Not Found", "no data for $path")
        if (path.startsWith("articles/") && membersOnly(document) && BearerToken.parse(headers["authorization"]) == null) {
            return exchange.error(401, "Unauthorized", "members' article", "WWW-Authenticate" to "Bearer")
        }
        exchange.send(200, document.toString(), withBody = method == "GET")
    }

    private fun handleUser(exchange: HttpExchange, method: String, path: String, token: BearerToken) {
        val sub = token.sub
        when {
            path == "users/profile/details" && method == "GET" -> {
                if (isDeleted(sub)) return exchange.error(404, "Not Found", "no profile for this user")
                val values = BearerToken.machineUserDefaults() + token.claims +
                    mapOf("sub" to sub, "tier" to tierOf(sub, token.tierClaim))
                val profile = data.template("users/profile/details", values)
                    ?: return exchange.error(404, "Not Found", "no profile template")
                exchange.send(200, profile.toString())
            }
            path == "users/profile/delete" && method == "POST" -> {
                if (!deletedUsers.add(sub)) return exchange.error(404, "Not Found", "no profile for this user")
                exchange.send(204, null)
            }
            else -> exchange.error(404, "Not Found", "$method $path")
        }
    }

    /** An article whose `attributes.tiers` leaves out "anonymous" is for signed-in members only. */
    private fun membersOnly(document: JsonObject): Boolean {
        val tiers = ((document["data"] as? JsonObject)?.get("attributes") as? JsonObject)?.get("tiers") as? JsonArray
        return tiers != null && tiers.none { (it as? JsonPrimitive)?.contentOrNull == "anonymous" }
    }

    private fun hostOf(exchange: HttpExchange): String =
        exchange.requestHeaders.getFirst("Host")?.takeIf { it.isNotBlank() } ?: hostPort

    private fun HttpExchange.error(status: Int, title: String, detail: String, vararg extra: Pair<String, String>) {
        extra.forEach { (k, v) -> responseHeaders.add(k, v) }
        val body = buildJsonObject {
            put("errors", JsonArray(listOf(buildJsonObject {
                put("status", JsonPrimitive(status.toString()))
                put("title", title)
                put("detail", detail)
            })))
        }
        send(status, body.toString())
    }

    /** A null body sends no body and no content type (a 204). */
    private fun HttpExchange.send(status: Int, body: String?, withBody: Boolean = true, type: String = JSON_API) {
        responseHeaders.add("Cache-Control", "no-store")
        if (body == null) {
            sendResponseHeaders(status, -1)
            return
        }
        val bytes = body.toByteArray()
        responseHeaders.add("Content-Type", type)
        if (!withBody) {
            sendResponseHeaders(status, -1)
            return
        }
        sendResponseHeaders(status, bytes.size.toLong())
        responseBody.use { it.write(bytes) }
    }

    companion object {
        /** The JVM system property that points the app at a host:port instead of 127.0.0.1:8080. */
        const val HOST_PROPERTY = "mclaren.standin.host"
        const val JSON_API = "application/vnd.api+json"
        const val LOWEST_TIER = "free"
        private val KEY_HEADERS = listOf("x-api-key", "api-token", "ocp-apim-subscription-key")
    }
}
