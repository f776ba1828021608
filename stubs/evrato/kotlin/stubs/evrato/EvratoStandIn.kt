// Stand-in for the Evrato host, which can't be had here: a small loopback server (HTTPS and a websocket) for the co/evrato SDK.
package stubs.evrato

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.network.tls.certificates.buildKeyStore
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.install
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.applicationEnvironment
import io.ktor.server.engine.connector
import io.ktor.server.engine.embeddedServer
import io.ktor.server.engine.sslConnector
import io.ktor.server.netty.Netty
import io.ktor.server.netty.NettyApplicationEngine
import io.ktor.server.request.header
import io.ktor.server.request.uri
import io.ktor.server.response.respondText
import io.ktor.server.routing.get
import io.ktor.server.routing.routing
import io.ktor.server.websocket.DefaultWebSocketServerSession
import io.ktor.server.websocket.WebSockets
import io.ktor.server.websocket.pingPeriod
import io.ktor.server.websocket.webSocket
import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readText
import java.io.File
import java.net.InetAddress
import java.nio.file.Path
import java.security.KeyStore
import java.security.MessageDigest
import java.security.cert.X509Certificate
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/**
 * The Evrato host on 127.0.0.1: HTTPS (and plain HTTP) for `config/enmasse.json`,
 * `projects/<pp>/<projectId>/listings.json`, `events/<pp>/<eventId>/history.json`, the
 * experiences' page `embed/<projectId>` and the identify API under `identify/v1`; and the connect
 * server's websocket at `/ws`, which speaks the SDK's protocol: frames of
 * `channel/class/timestamp/body`, the `auth`/`authr`/`authok` handshake, `sub`/`unsub` of
 * channels (`l-<projectId>` listings, `l-<eventId>` elements, `p-<eventId>` polls; each answered
 * with its content and `eoc`), `v` votes counted into `fb` results. Tests publish, update and
 * revoke elements and drop the connections through its methods.
 *
 * Use: [shared], the host of the test JVM; or `EvratoStandIn().start()`, `trustInThisJvm()`, then
 * `System.setProperty(EvratoStandIn.HOST_PROPERTY, hostPort)` before the app reads its config.
 * Its methods take and give JSON as text and plain values, so that tests running in another class
 * loader can call it.
 */
class EvratoStandIn(dataDir: Path = EvratoProjects.defaultDataDir()) {

    /** One HTTP request, as tests may check it. */
    data class RecordedRequest(val path: String, val authorization: String?)

    private class Connection(val session: DefaultWebSocketServerSession, val systemChannel: String) {
        val channels: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()
    }

    private val password = UUID.randomUUID().toString()
    private val keyStore: KeyStore = buildKeyStore {
        certificate(ALIAS) {
            password = this@EvratoStandIn.password
            domains = listOf("127.0.0.1", "localhost")
            ipAddresses = listOf(InetAddress.getLoopbackAddress())
        }
    }
    private val signingKey = UUID.randomUUID().toString().toByteArray()
    private val projects = EvratoProjects(dataDir, nowSeconds())
    private val connections = CopyOnWriteArrayList<Connection>()
    private val recorded = CopyOnWriteArrayList<RecordedRequest>()
    private val pushScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var server: EmbeddedServer<NettyApplicationEngine, NettyApplicationEngine.Configuration>? = null

    var securePort = 0
        private set
    var plainPort = 0
        private set

    /** host:port of the HTTPS side, the value for [HOST_PROPERTY]. */
    val hostPort: String get() = "127.0.0.1:$securePort"

    fun start(): EvratoStandIn = apply {
        check(server == null) { "already started" }
        val started = embeddedServer(Netty, applicationEnvironment(), configure = {
            connector { host = LOOPBACK; port = 0 }
            sslConnector(keyStore, ALIAS, { password.toCharArray() }, { password.toCharArray() }) {
                host = LOOPBACK
                port = 0
            }
        }) {
            install(WebSockets) { pingPeriod = 15.seconds }
            routing {
                get("/config/enmasse.json") { call.json(config()) }
                get("/projects/{pp}/{projectId}/listings.json") {
                    val projectId = call.parameters["projectId"]!!
                    val doc = projects.listings(projectId, hostPort)?.takeIf { projectId.take(2) == call.parameters["pp"] }
                    if (doc == null) call.notFound() else call.json(doc)
                }
                get("/events/{pp}/{eventId}/history.json") {
                    val doc = projects.history(call.parameters["eventId"]!!)
                    if (doc == null) call.notFound() else call.json(doc)
                }
                get("/embed/{projectId}") {
                    val projectId = call.parameters["projectId"]!!
                    if (!projects.hasProject(projectId)) call.notFound()
                    else call.respondText(embedPage(projectId, call.request.queryParameters["e"]), ContentType.Text.Html)
                }
                get("/identify/v1/user/check") { call.identified { userId -> signatureData(userId) } }
                get("/identify/v1/user") { call.identified { userId -> userData(userId) } }
                webSocket("/ws") { serve(this) }
            }
        }
        started.start(wait = false)
        val resolved = runBlocking { started.engine.resolvedConnectors() }
        plainPort = resolved.first { it.type.name == "HTTP" }.port
        securePort = resolved.first { it.type.name == "HTTPS" }.port
        server = started
    }

    fun stop() {
        pushScope.cancel()
        server?.stop(0, 0)
        server = null
    }

    /**
     * Makes this JVM trust the host's certificate, as a device trusts the real host's: the default
     * trust store (read by the SDK's websocket) and HTTPS connections' default socket factory.
     */
    fun trustInThisJvm() {
        val certificate = keyStore.getCertificate(ALIAS) as X509Certificate
        val trust = KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            setCertificateEntry(ALIAS, certificate)
        }
        val file = File.createTempFile("evrato-stand-in", ".p12").apply { deleteOnExit() }
        file.outputStream().use { trust.store(it, password.toCharArray()) }
        System.setProperty("javax.net.ssl.trustStore", file.absolutePath)
        System.setProperty("javax.net.ssl.trustStorePassword", password)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(trust) }
        val context = SSLContext.getInstance("TLS").apply { init(null, factory.trustManagers, null) }
        SSLContext.setDefault(context)
        HttpsURLConnection.setDefaultSSLSocketFactory(context.socketFactory)
    }

    /** The HTTP requests received so far. */
    val requests: List<RecordedRequest> get() = recorded.toList()

    /** How many websocket connections are open. */
    val openConnections: Int get() = connections.size

    /** The channels that the open connections have subscribed to. */
    val subscribedChannels: Set<String> get() = connections.flatMap { it.channels }.toSet()

    /** Publishes [element] (an element message's JSON, without times) in [eventId] now, or a new version of it. */
    fun publish(eventId: String, element: String) {
        val stamped = projects.publish(eventId, Json.parseToJsonElement(element).jsonObject, nowSeconds())
        push("l-$eventId", "create", stamped.toString())
    }

    fun revoke(eventId: String, elementId: String) {
        projects.revoke(eventId, elementId) ?: return
        push("l-$eventId", "revoke", buildJsonObject { put("id", elementId); put("sent_at", nowSeconds()) }.toString())
    }

    /** The votes counted for each option of [pollId]. */
    fun votes(pollId: String): List<Int> = projects.counters(pollId)

    /** Ends every websocket connection at once, as a network drop does. */
    fun dropConnections() {
        connections.forEach { connection ->
            connections.remove(connection)
            pushScope.launch { connection.session.close(CloseReason(CloseReason.Codes.GOING_AWAY, "dropped")) }
        }
    }

    private suspend fun serve(session: DefaultWebSocketServerSession) {
        val connection = Connection(session, "s-${UUID.randomUUID()}")
        connections += connection
        try {
            session.sendMessage(connection.systemChannel, "auth", "${UUID.randomUUID()}|${nowSeconds()}")
            for (frame in session.incoming) {
                if (frame !is Frame.Text) continue
                frame.readText().split(DIVIDER).filter { it.isNotEmpty() }.forEach { handle(connection, it) }
            }
        } finally {
            connections.remove(connection)
        }
    }

    private suspend fun handle(connection: Connection, text: String) {
        val parts = text.split('/', limit = 4)
        if (parts.size < 3) return
        val channel = parts[0]
        val body = parts.getOrElse(3) { "" }
        when (parts[1]) {
            "authr" -> connection.session.sendMessage(connection.systemChannel, "authok", "")
            "sub" -> {
                connection.channels += channel
                content(channel).forEach { (klass, messageBody) -> connection.session.sendMessage(channel, klass, messageBody) }
            }
            "unsub" -> connection.channels -= channel
            "v" -> projects.vote(body, nowSeconds())?.let { (eventId, feedback) -> push("p-$eventId", "fb", feedback) }
        }
    }

    /** What a channel holds, sent on subscription, ended by `eoc`. */
    private fun content(channel: String): List<Pair<String, String>> {
        val id = channel.substringAfter('-')
        val now = nowSeconds()
        val messages = when {
            channel.startsWith("l-") && projects.hasProject(id) ->
                listOf("listings" to projects.listings(id, hostPort).toString())
            channel.startsWith("l-") -> projects.elements(id).map { "create" to it.toString() }
            channel.startsWith("p-") -> projects.polls(id).map { "p" to it } + projects.feedback(id, now).map { "fb" to it }
            else -> emptyList()
        }
        return messages + ("eoc" to "")
    }

    private fun push(channel: String, klass: String, body: String) {
        connections.filter { channel in it.channels }.forEach { connection ->
            pushScope.launch { runCatching { connection.session.sendMessage(channel, klass, body) } }
        }
    }

    private suspend fun DefaultWebSocketServerSession.sendMessage(channel: String, klass: String, body: String) {
        // The SDK URL-decodes each frame, so a '%' in the body goes encoded.
        send(Frame.Text("$channel/$klass/${nowSeconds()}/${body.replace("%", "%25")}"))
    }

    private fun config() = buildJsonObject {
        put("host", LOOPBACK)
        put("port", plainPort)
        put("secure_port", securePort)
        put("connection_timeout", 10)
        put("inactivity_timeout", 60)
    }

    private suspend fun ApplicationCall.json(doc: JsonObject) {
        recorded += RecordedRequest(request.uri, request.header("Authorization"))
        respondText(doc.toString(), ContentType.Application.Json)
    }

    private suspend fun ApplicationCall.notFound() {
        recorded += RecordedRequest(request.uri, request.header("Authorization"))
        respondText("Not Found", status = HttpStatusCode.NotFound)
    }

    /**
     * Identify API calls carry the app's session token as a bearer token; the user is the one that
     * token names here. Without a token the answer is 401.
     */
    private suspend fun ApplicationCall.identified(answer: (String) -> JsonObject) {
        val token = request.header("Authorization")?.removePrefix("Bearer ")?.trim().orEmpty()
        if (token.isEmpty()) {
            recorded += RecordedRequest(request.uri, null)
            respondText("Unauthorized", status = HttpStatusCode.Unauthorized)
            return
        }
        val userId = "evrato-" + MessageDigest.getInstance("SHA-256").digest(token.toByteArray())
            .take(8).joinToString("") { "%02x".format(it) }
        json(answer(userId))
    }

    /** A session signature: HMAC-SHA256 of `userId|timestamp` with this host's key. */
    private fun signatureData(userId: String): JsonObject {
        val timestamp = nowSeconds()
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(signingKey, "HmacSHA256")) }
        val signature = mac.doFinal("$userId|$timestamp".toByteArray()).joinToString("") { "%02x".format(it) }
        return response(buildJsonObject {
            put("userId", userId)
            put("timeStamp", timestamp)
            put("signature", signature)
        })
    }

    private fun userData(userId: String) = response(buildJsonObject { put("userId", userId) })

    private fun response(data: JsonObject) = buildJsonObject {
        put("data", data)
        put("result", 1)
        put("message", "ok")
    }

    /** The experiences' page: it tells the SDK's bridge that it is ready and shown, and how tall it is. */
    private fun embedPage(projectId: String, eventId: String?): String = """
        <!DOCTYPE html><html><head><meta name="viewport" content="width=device-width"></head>
        <body><h3>$projectId</h3><p>${eventId.orEmpty()}</p><script>
        var bridgeId = new URLSearchParams(location.search).get("micBridgeId");
        function post(action, payload) {
          evratoSdk.postMessage(JSON.stringify({id: String(Math.random()), action: action, bridgeId: bridgeId,
            payload: payload, source: "sdk"}));
        }
        post("onBridgeReady", {}); post("onUILoaded", {});
        post("onIntrinsicSizeChanged", {width: document.body.scrollWidth, height: document.body.scrollHeight});
        </script></body></html>
    """.trimIndent()

    companion object {
        /** The system property that points the app's Evrato host here. */
        const val HOST_PROPERTY = "mclaren.standin.evrato.host"
        private const val ALIAS = "evrato"
        private const val LOOPBACK = "127.0.0.1"
        private const val DIVIDER = "\u0000"

        private fun nowSeconds() = System.currentTimeMillis() / 1000

        /** The host of this JVM, started, trusted and named in [HOST_PROPERTY] on first use. */
        val shared: EvratoStandIn by lazy {
            EvratoStandIn().start().apply {
                trustInThisJvm()
                System.setProperty(HOST_PROPERTY, hostPort)
            }
        }
    }
}
