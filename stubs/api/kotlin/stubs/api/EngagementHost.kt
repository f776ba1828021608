// Stand-in for the engagement SDK's host (bloomreach.BASE_URL), which can't be had here: served by the stand-in API server under /bloomreach.
package stubs.api

import com.sun.net.httpserver.HttpExchange
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Takes what the engagement SDK uploads for the project of the app's config (`bloomreach.PROJECT_TOKEN`), with its
 * authorization (`bloomreach.AUTHORIZATION`) in the `Authorization` header:
 * - `POST /bloomreach/projects/{project}/customers` {"customer_ids", "properties"}: merges the properties into the
 *   customer its "cookie" id names, and adds its other ids
 * - `POST /bloomreach/projects/{project}/events` {"customer_ids", "type", "timestamp", "properties"}: keeps the event
 * A wrong authorization is answered 401, another project 404, a body that isn't a JSON object 400.
 */
class EngagementHost(
    val projectToken: String = configValue("PROJECT_TOKEN") ?: "stand-in-project-token",
    val authorization: String = configValue("AUTHORIZATION") ?: "Token stand-in-authorization",
) {
    /** A customer as the host holds it. */
    data class Customer(val ids: Map<String, String>, val properties: Map<String, String?>)

    /** An event as the host received it; [cookie] names its customer. */
    data class Event(val cookie: String?, val type: String, val properties: Map<String, String?>)

    private val customers = LinkedHashMap<String, Customer>()
    private val received = CopyOnWriteArrayList<Event>()

    /** The customer with the cookie id [cookie], if the SDK uploaded one. */
    @Synchronized
    fun customer(cookie: String): Customer? = customers[cookie]

    /** All customers, by cookie id. */
    @Synchronized
    fun customers(): Map<String, Customer> = LinkedHashMap(customers)

    /** The events received, oldest first; only those of [type] when given. */
    fun events(type: String? = null): List<Event> = received.filter { type == null || it.type == type }

    @Synchronized
    fun reset() {
        customers.clear()
        received.clear()
    }

    fun handle(exchange: HttpExchange) {
        try {
            val parts = exchange.requestURI.path.removePrefix(PATH).trim('/').split('/')
            if (exchange.requestMethod != "POST" || parts.size != 3 || parts[0] != "projects") {
                return exchange.answer(404)
            }
            if (exchange.requestHeaders.getFirst("Authorization") != authorization) return exchange.answer(401)
            if (parts[1] != projectToken) return exchange.answer(404)
            val body = runCatching {
                Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject
            }.getOrNull() ?: return exchange.answer(400)
            val ids = body.strings("customer_ids").filterValues { it != null }.mapValues { it.value!! }
            val properties = body.strings("properties")
            when (parts[2]) {
                "customers" -> {
                    val cookie = ids[COOKIE] ?: return exchange.answer(400)
                    synchronized(this) {
                        val known = customers[cookie]
                        customers[cookie] = Customer(
                            ids = (known?.ids ?: emptyMap()) + ids,
                            properties = (known?.properties ?: emptyMap()) + properties,
                        )
                    }
                }
                "events" -> {
                    val type = (body["type"] as? JsonPrimitive)?.contentOrNull ?: return exchange.answer(400)
                    received += Event(ids[COOKIE], type, properties)
                }
                else -> return exchange.answer(404)
            }
            exchange.answer(200)
        } finally {
            exchange.close()
        }
    }

    private fun JsonObject.strings(name: String): Map<String, String?> =
        (this[name] as? JsonObject)?.mapValues { (_, value) -> (value as? JsonPrimitive)?.contentOrNull ?: value.toString() }
            ?: emptyMap()

    private fun HttpExchange.answer(status: Int) = sendResponseHeaders(status, -1)

    companion object {
        /** The path the stand-in API server serves this host under, as `bloomreach.BASE_URL` names it. */
        const val PATH = "/bloomreach"
        private const val COOKIE = "cookie"

        /** `bloomreach.<key>` of the app's config.json on the class path. */
        fun configValue(key: String): String? = runCatching {
            val text = EngagementHost::class.java.getResourceAsStream("/com/alviren/mclaren/build/config.json")!!
                .use { it.readBytes().decodeToString() }
            Json.parseToJsonElement(text).jsonObject.values.firstNotNullOf { env ->
                (env as? JsonObject)?.get("bloomreach")?.jsonObject?.get(key)?.jsonPrimitive?.contentOrNull
            }
        }.getOrNull()
    }
}
