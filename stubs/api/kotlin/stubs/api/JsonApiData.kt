// Stand-in for the app's HTTP API, which can't be had here: the JSON:API documents it serves from its data files.
package stubs.api

import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.file.Files
import java.nio.file.Path
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Maps a request path to the data file `<dataDir>/<path>.json`, a JSON:API document. When its `data` is an array,
 * the query selects and pages it:
 * - every parameter other than `page[...]`, `include`, `sort` and `fields[...]` is a filter: `content[type]=home`
 *   keeps the resources whose `attributes.content.type` (else top-level `content.type`, else `meta.content.type`) is
 *   "home" (ignoring case; a comma-separated value means any of them; an array value matches if it holds one).
 *   A resource that has no such member at all is kept. `filter[kind]=x` is the filter `kind=x`.
 * - `page[limit]` and `page[offset]` cut the page; `links.next` then points to the next page (same query, the
 *   offset moved on) while there is one, and `links.self` to this one.
 * A path without a file of its own, `a/b/{id}`, answers the resource with that id out of the collection `a/b.json`.
 * A file's top-level member "//" is its one-line comment; it is never served (the app decodes strictly).
 * `{{host}}` in a document's strings is this server's base URL (e.g. for the media files it serves).
 */
class JsonApiData(private val dataDir: Path) {

    /** The document for [path], or null when there is none. [baseUrl] (http://host:port) begins the links. */
    fun document(path: String, query: List<Pair<String, String>>, baseUrl: String): JsonObject? {
        // `{{host}}` in the data's strings is this server (the media files it serves)
        val values = mapOf("host" to baseUrl)
        read(path)?.let { fill(it, values) as JsonObject }?.let { file ->
            val data = file["data"]
            return if (data is JsonArray) page(file, data, path, query, baseUrl) else file
        }
        val parent = path.substringBeforeLast('/', "").ifEmpty { return null }
        val id = path.substringAfterLast('/')
        val collection = read(parent)?.let { fill(it, values) as JsonObject } ?: return null
        val item = (collection["data"] as? JsonArray)
            ?.firstOrNull { ((it as? JsonObject)?.get("id") as? JsonPrimitive)?.contentOrNull == id }
            ?: return null
        return buildJsonObject {
            put("data", item)
            collection["included"]?.let { put("included", it) }
            put("links", buildJsonObject { put("self", JsonPrimitive("$baseUrl/$path")) })
        }
    }

    /** The data file [path] with every `{{name}}` in its strings replaced by values[name] ("" if absent). */
    fun template(path: String, values: Map<String, String>): JsonElement? = read(path)?.let { fill(it, values) }

    private fun page(file: JsonObject, data: JsonArray, path: String, query: List<Pair<String, String>>, baseUrl: String): JsonObject {
        val filters = query.filter { (key, _) -> !isReserved(key) }
        val selected = data.filter { item -> filters.all { (key, value) -> matches(item, filterPath(key), value) } }
        val limit = query.lastOrNull { it.first == "page[limit]" }?.second?.toIntOrNull()?.coerceAtLeast(1)
        val offset = query.lastOrNull { it.first == "page[offset]" }?.second?.toIntOrNull()?.coerceAtLeast(0) ?: 0
        val items = selected.drop(offset).let { if (limit != null) it.take(limit) else it }
        val next = if (limit != null && offset + limit < selected.size) offset + limit else null

        fun link(pageOffset: Int?): String {
            val params = query.filter { it.first != "page[offset]" } +
                listOfNotNull(pageOffset?.takeIf { it > 0 }?.let { "page[offset]" to it.toString() })
            val encoded = params.joinToString("&") { (k, v) -> "${encode(k)}=${encode(v)}" }
            return "$baseUrl/$path" + if (encoded.isEmpty()) "" else "?$encoded"
        }

        val links = buildJsonObject {
            (file["links"] as? JsonObject)?.forEach { (k, v) -> if (k != "next" && k != "self") put(k, v) }
            put("self", JsonPrimitive(link(offset)))
            if (next != null) put("next", JsonPrimitive(link(next)))
        }
        return buildJsonObject {
            file.forEach { (k, v) -> if (k != "data" && k != "links") put(k, v) }
            put("data", JsonArray(items))
            put("links", links)
        }
    }

    private fun read(path: String): JsonObject? {
        val segments = path.split('/')
        if (path.isEmpty() || segments.any { it.isEmpty() || it == "." || it == ".." || '\\' in it }) return null
        val file = dataDir.resolve("$path.json").normalize()
        if (!file.startsWith(dataDir.normalize()) || !Files.isRegularFile(file)) return null
        val document = Json.parseToJsonElement(Files.readString(file)) as? JsonObject ?: return null
        return JsonObject(document - COMMENT)
    }

    private fun fill(element: JsonElement, values: Map<String, String>): JsonElement = when (element) {
        is JsonObject -> JsonObject(element.mapValues { fill(it.value, values) })
        is JsonArray -> JsonArray(element.map { fill(it, values) })
        is JsonPrimitive ->
            if (element.isString) JsonPrimitive(PLACEHOLDER.replace(element.content) { values[it.groupValues[1]] ?: "" })
            else element
    }

    private fun matches(item: JsonElement, keyPath: List<String>, value: String): Boolean {
        val obj = item as? JsonObject ?: return true
        val found = listOf(obj["attributes"], obj, obj["meta"])
            .firstNotNullOfOrNull { root -> keyPath.fold(root) { node, key -> (node as? JsonObject)?.get(key) } }
            ?: return true
        val wanted = value.split(',').map { it.trim() }
        fun hit(e: JsonElement) = e is JsonPrimitive && wanted.any { it.equals(e.content, ignoreCase = true) }
        return if (found is JsonArray) found.any(::hit) else hit(found)
    }

    companion object {
        private const val COMMENT = "//"
        private val PLACEHOLDER = Regex("""\{\{(\w+)}}""")
        private const val CONFIG_RESOURCE = "/com/alviren/mclaren/build/config.json"
        const val DEFAULT_API_KEY = "stand-in-api-token"

        /** The system property `mclaren.standin.data`, else the first stubs/api/data above the working directory. */
        fun defaultDataDir(): Path {
            System.getProperty("mclaren.standin.data")?.let { return Path.of(it) }
            val cwd = Path.of("").toAbsolutePath()
            return generateSequence(cwd) { it.parent }.map { it.resolve("stubs/api/data") }
                .firstOrNull { Files.isDirectory(it) } ?: cwd.resolve("stubs/api/data")
        }

        /** feed.API_TOKEN of the app's config.json on the class path, else [DEFAULT_API_KEY]. */
        fun configApiKey(): String = runCatching {
            val text = JsonApiData::class.java.getResourceAsStream(CONFIG_RESOURCE)!!.use { it.readBytes().decodeToString() }
            Json.parseToJsonElement(text).jsonObject.values.firstNotNullOf { env ->
                (env as? JsonObject)?.get("feed")?.jsonObject?.get("API_TOKEN")?.jsonPrimitive?.contentOrNull
            }
        }.getOrNull() ?: DEFAULT_API_KEY

        /** The decoded query parameters, in order. */
        fun parseQuery(rawQuery: String?): List<Pair<String, String>> =
            rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.map { part ->
                val key = part.substringBefore('=')
                val value = part.substringAfter('=', "")
                URLDecoder.decode(key, Charsets.UTF_8) to URLDecoder.decode(value, Charsets.UTF_8)
            }

        private fun isReserved(key: String) =
            key.startsWith("page[") || key.startsWith("fields[") || key == "include" || key == "sort"

        /** `content[type]` -> [content, type]; `filter[kind]` -> [kind]. */
        private fun filterPath(key: String): List<String> =
            key.split('[', ']').filter { it.isNotEmpty() }.let { if (it.size > 1 && it[0] == "filter") it.drop(1) else it }

        private fun encode(s: String): String = URLEncoder.encode(s, Charsets.UTF_8)
    }
}
