// Stand-in for the Evrato host, which can't be had here: the projects it holds, their events, elements and polls.
package stubs.evrato

import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put

/**
 * The projects of `data/projects/<projectId>.json`: project settings, events (times in seconds
 * relative to the host's start), custom fields, and each event's elements in publishing order.
 * Element and poll times are set when the host starts or publishes them; every change goes
 * through here, under one lock, so the documents and the messages the host pushes agree.
 */
class EvratoProjects(dataDir: Path, private val startSeconds: Long) {

    /** One event's elements by id, in publishing order, and the vote counters of its polls. */
    private class EventState(val projectId: String, val elements: LinkedHashMap<String, JsonObject>) {
        val counters = HashMap<String, IntArray>()
        val voters = HashMap<String, Int>()
    }

    private class ProjectDoc(val settings: JsonObject, val events: List<JsonObject>, val fields: JsonObject)

    private val projects = LinkedHashMap<String, ProjectDoc>()
    private val events = LinkedHashMap<String, EventState>()

    init {
        Files.list(dataDir.resolve("projects")).use { files ->
            files.filter { it.toString().endsWith(".json") }.sorted().forEach { load(it) }
        }
    }

    private fun load(file: Path) {
        val doc = Json.parseToJsonElement(Files.readString(file)).jsonObject
        val settings = doc.getValue("project").jsonObject
        val projectId = settings.getValue("id").jsonPrimitive.content
        val elementsByEvent = doc["elements"]?.jsonObject ?: JsonObject(emptyMap())
        val projectEvents = doc.getValue("events").jsonArray.map { raw ->
            val event = raw.jsonObject
            val eventId = event.getValue("id").jsonPrimitive.content
            val list = elementsByEvent[eventId]?.jsonArray.orEmpty()
            val elements = LinkedHashMap<String, JsonObject>()
            list.forEachIndexed { index, element ->
                // The held elements were published a minute apart before the host started.
                val at = startSeconds - 60L * (list.size - index)
                elements[element.jsonObject.getValue("id").jsonPrimitive.content] = stamped(element.jsonObject, at, at)
            }
            events[eventId] = EventState(projectId, elements)
            JsonObject(event.filterKeys { it != "start_offset" && it != "end_offset" } + mapOf(
                "start_at" to JsonPrimitive(startSeconds + event.getValue("start_offset").jsonPrimitive.long),
                "end_at" to JsonPrimitive(startSeconds + event.getValue("end_offset").jsonPrimitive.long),
            ))
        }
        projects[projectId] = ProjectDoc(settings, projectEvents, doc["fields"]?.jsonObject ?: JsonObject(emptyMap()))
    }

    @Synchronized
    fun hasProject(projectId: String): Boolean = projectId in projects

    @Synchronized
    fun hasEvent(eventId: String): Boolean = eventId in events

    /** The project's listings document, with its experiences' page on [hostPort]. */
    @Synchronized
    fun listings(projectId: String, hostPort: String): JsonObject? {
        val project = projects[projectId] ?: return null
        val settings = JsonObject(project.settings + ("embed" to JsonPrimitive("//$hostPort/embed/$projectId")))
        return buildJsonObject {
            put("project", settings)
            put("events", JsonArray(project.events))
            put("extensions", JsonObject(emptyMap()))
            put("fields", project.fields)
        }
    }

    /** The event's history: its elements as element messages carry them. */
    @Synchronized
    fun history(eventId: String): JsonObject? {
        val event = events[eventId] ?: return null
        return buildJsonObject {
            put("config", buildJsonObject { put("id", eventId) })
            put("timeline", JsonArray(event.elements.values.toList()))
        }
    }

    /** The event's elements, oldest first. */
    @Synchronized
    fun elements(eventId: String): List<JsonObject> = events[eventId]?.elements?.values?.toList().orEmpty()

    /** The polls of the event's elements, as `p` message bodies. */
    @Synchronized
    fun polls(eventId: String): List<String> = elements(eventId).mapNotNull { pollBody(it) }

    /** The feedback (`fb`) bodies of the event's polls that have votes. */
    @Synchronized
    fun feedback(eventId: String, nowSeconds: Long): List<String> {
        val event = events[eventId] ?: return emptyList()
        return event.counters.keys.map { feedbackBody(event, it, nowSeconds) }
    }

    /** Publishes [element] now, or publishes a new version of the element with its id. */
    @Synchronized
    fun publish(eventId: String, element: JsonObject, nowSeconds: Long): JsonObject {
        val event = events.getValue(eventId)
        val id = element.getValue("id").jsonPrimitive.content
        val previous = event.elements[id]
        val publishedAt = previous?.get("published_at")?.jsonPrimitive?.long ?: nowSeconds
        // A new version must be newer than the one the app holds, or the app keeps the old one.
        val updatedAt = maxOf(nowSeconds, (previous?.get("updated_at")?.jsonPrimitive?.long ?: 0) + 1)
        return stamped(element, publishedAt, updatedAt).also { event.elements[id] = it }
    }

    /** Removes the element; null if the event has none with [elementId]. */
    @Synchronized
    fun revoke(eventId: String, elementId: String): JsonObject? = events[eventId]?.elements?.remove(elementId)

    /** The event whose element carries the poll [pollId]. */
    @Synchronized
    fun eventOfPoll(pollId: String): String? =
        events.entries.firstOrNull { (_, event) -> event.elements.values.any { pollId(it) == pollId } }?.key

    /**
     * Counts a vote of `pollId|option:votes:option:votes...` (options from 1) and gives the poll's
     * feedback body, or null for a poll or option the host doesn't have.
     */
    @Synchronized
    fun vote(body: String, nowSeconds: Long): Pair<String, String>? {
        val pollId = body.substringBefore('|')
        val eventId = eventOfPoll(pollId) ?: return null
        val event = events.getValue(eventId)
        val optionCount = event.elements.values.first { pollId(it) == pollId }.optionCount()
        val pairs = body.substringAfter('|').split(':').mapNotNull { it.toIntOrNull() }.chunked(2)
        if (pairs.isEmpty() || pairs.any { it.size != 2 || it[0] !in 1..optionCount || it[1] < 0 }) return null
        val counters = event.counters.getOrPut(pollId) { IntArray(optionCount) }
        pairs.forEach { (option, votes) -> counters[option - 1] += votes }
        event.voters[pollId] = (event.voters[pollId] ?: 0) + 1
        return eventId to feedbackBody(event, pollId, nowSeconds)
    }

    @Synchronized
    fun counters(pollId: String): List<Int> =
        events.values.firstNotNullOfOrNull { it.counters[pollId] }?.toList().orEmpty()

    /** `pollId|live|app:<voters>|<votes per option>|<ts>`: one source, the app's voters. */
    private fun feedbackBody(event: EventState, pollId: String, nowSeconds: Long): String =
        "$pollId|live|$SOURCE:${event.voters[pollId] ?: 0}|${event.counters.getValue(pollId).joinToString(":")}|$nowSeconds"

    /** `pollId|start|options|question|option:option|display|votable|min|max` for a poll element. */
    private fun pollBody(element: JsonObject): String? {
        val data = element["data"]?.jsonObject ?: return null
        val pollId = data.getValue("id").jsonPrimitive.content
        val options = data.getValue("options").jsonObject["all"]!!.jsonArray.map {
            it.jsonObject.getValue("text").jsonPrimitive.content
        }
        val question = data.getValue("question").jsonObject["all"]!!.jsonObject.getValue("text").jsonPrimitive.content
        val min = data.getValue("min_options_per_vote").jsonPrimitive.int
        val max = data.getValue("max_options_per_vote").jsonPrimitive.int
        val start = element.getValue("published_at").jsonPrimitive.long
        return "$pollId|$start|${options.size}|$question|${options.joinToString(":")}|list|1|$min|$max"
    }

    private fun pollId(element: JsonObject): String? = element["data"]?.jsonObject?.get("id")?.jsonPrimitive?.content

    private fun JsonObject.optionCount(): Int = getValue("data").jsonObject.getValue("options").jsonObject["all"]!!.jsonArray.size

    private fun stamped(element: JsonObject, publishedAt: Long, updatedAt: Long): JsonObject =
        JsonObject(element + mapOf("published_at" to JsonPrimitive(publishedAt), "updated_at" to JsonPrimitive(updatedAt)))

    companion object {
        const val SOURCE = "app"

        /** `stubs/evrato/data` of the working tree. */
        fun defaultDataDir(): Path {
            var dir: Path? = Paths.get("").toAbsolutePath()
            while (dir != null) {
                val candidate = dir.resolve("stubs/evrato/data")
                if (Files.isDirectory(candidate)) return candidate
                dir = dir.parent
            }
            error("stubs/evrato/data not found")
        }
    }
}
