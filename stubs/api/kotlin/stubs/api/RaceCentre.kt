// Stand-in for the race centre's sports-data API (the sessions of a weekend and one session's live timing), which can't be had here.
package stubs.api

import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration
import java.time.Instant
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * Answers the paths the app builds under `sports-data/race-centre/{language}/`:
 * - `{series}/{season}/{round}/sessions`: the weekend's sessions and the state of each;
 * - `{series}/event/{eventId}/sessions/{sessionId}` and `{series}/sessions/{sessionId}`: one session.
 *
 * `race-centre/weekends.json` holds the weekends; a session's start and length count from [clockStart]. A session is
 * upcoming before its start, live during its length and in review after it. Its timing is worked out from the
 * drivers' pace: lap times vary by driver and lap, each driver pits once, and race time runs [speed] times faster
 * than the clock (a live race starts over once all its laps are done), so each poll finds the cars further on.
 * The clock is the wall clock, or the time [elapsed] after [clockStart] while a test has set it.
 */
class RaceCentre(dataDir: Path, private val clockStart: Instant = Instant.now()) {

    /** The clock's time since [clockStart], or null for the wall clock. */
    @Volatile
    var elapsed: Duration? = null

    private val file = dataDir.resolve("race-centre/weekends.json")
    private val root: JsonObject by lazy { Json.parseToJsonElement(Files.readString(file)).jsonObject }
    private val speed get() = root.getValue("speed").jsonPrimitive.int
    private val drivers get() = root.getValue("drivers").jsonArray.map { it.jsonObject }

    private fun now(): Instant = elapsed?.let { clockStart.plus(it) } ?: Instant.now()

    /** The document for [path] (without the `sports-data/race-centre/{language}/` prefix), or null. */
    fun document(path: String, now: Instant = now()): JsonObject? {
        val parts = path.split('/')
        return when {
            parts.size == 4 && parts[3] == "sessions" -> weekend { it.str("series") == parts[0] && it.str("season") == parts[1] && it.str("round") == parts[2] }
                ?.let { sessionList(it, now) }
            parts.size == 5 && parts[1] == "event" && parts[3] == "sessions" ->
                weekend { it.str("series") == parts[0] && it.str("eventId") == parts[2] }?.let { session(it, parts[4], now) }
            parts.size == 3 && parts[1] == "sessions" -> weekend { it.str("series") == parts[0] }?.let { session(it, parts[2], now) }
                ?: root.getValue("weekends").jsonArray.firstNotNullOfOrNull { session(it.jsonObject, parts[2], now) }
            else -> null
        }
    }

    /**
     * [document] (CMS activities) with each hero card's build-up card left out of its `activityItems` while the build-up's
     * session is live, so that the session's live card stands alone; before the session the card keeps both.
     */
    fun heroCardsBySession(document: JsonObject): JsonObject {
        val sessions = root.getValue("weekends").jsonArray.flatMap { it.jsonObject.getValue("sessions").jsonArray }.map { it.jsonObject }
        val now = now()
        val begun = (document["included"] as? JsonArray).orEmpty().map { it.jsonObject }.filter { item ->
            if ((item["attributes"] as? JsonObject)?.str("type") != "session-buildup-card") return@filter false
            val sessionId = (((item["relationships"] as? JsonObject)?.get("session") as? JsonObject)?.get("data") as? JsonObject)?.str("id")
            sessions.firstOrNull { it.str("id") == sessionId }?.let { state(it, now) } == "live"
        }.map { it.str("id") }.toSet()
        if (begun.isEmpty()) return document
        fun trim(resource: JsonObject): JsonObject {
            val relationships = resource["relationships"] as? JsonObject ?: return resource
            val items = relationships["activityItems"] as? JsonObject ?: return resource
            val refs = items["data"] as? JsonArray ?: return resource
            val kept = JsonObject(items + ("data" to JsonArray(refs.filter { it.jsonObject.str("id") !in begun })))
            return JsonObject(resource + ("relationships" to JsonObject(relationships + ("activityItems" to kept))))
        }
        val data = when (val d = document["data"]) {
            is JsonArray -> JsonArray(d.map { trim(it.jsonObject) })
            is JsonObject -> trim(d)
            else -> return document
        }
        return JsonObject(document + ("data" to data))
    }

    private fun weekend(match: (JsonObject) -> Boolean) = root.getValue("weekends").jsonArray.map { it.jsonObject }.firstOrNull(match)

    private fun start(session: JsonObject): Instant = clockStart.plus(Duration.parse(session.str("start")))
    private fun end(session: JsonObject): Instant = start(session).plus(Duration.parse(session.str("length")))

    private fun state(session: JsonObject, now: Instant) = when {
        now.isBefore(start(session)) -> "upcoming"
        now.isBefore(end(session)) -> "live"
        else -> "review"
    }

    private fun sessionResource(weekend: JsonObject, session: JsonObject) = buildJsonObject {
        put("id", session.str("id"))
        put("type", "session")
        putJsonObject("attributes") {
            put("grandPrixName", weekend.str("grandPrixName"))
            put("sessionTitle", session.str("title"))
            put("sessionType", session.str("type"))
            put("startsAt", start(session).toString())
            put("endsAt", end(session).toString())
        }
    }

    private fun sessionList(weekend: JsonObject, now: Instant): JsonObject {
        val sessions = weekend.getValue("sessions").jsonArray.map { it.jsonObject }
        // the live session, else the next to come, else the last one
        val default = sessions.firstOrNull { state(it, now) == "live" } ?: sessions.firstOrNull { state(it, now) == "upcoming" } ?: sessions.last()
        return buildJsonObject {
            putJsonObject("data") {
                put("id", weekend.str("eventId") + "-race-centre")
                put("type", "race-centre")
                putJsonObject("attributes") {
                    put("defaultSessionId", default.str("id"))
                    put("grandPrixName", weekend.str("grandPrixName"))
                    putJsonObject("refreshStrategy") { put("frequency", weekend.str("refresh")) }
                    putJsonArray("sessionStates") {
                        sessions.forEach { s -> add(buildJsonObject { put("sessionId", s.str("id")); put("sessionState", state(s, now)) }) }
                    }
                }
                putJsonObject("relationships") {
                    putJsonObject("sessions") { put("data", JsonArray(sessions.map { ref("session", it.str("id")) })) }
                    putJsonObject("event") { put("data", ref("event", weekend.str("eventId"))) }
                }
            }
            put("included", JsonArray(sessions.map { sessionResource(weekend, it) }))
        }
    }

    private fun session(weekend: JsonObject, sessionId: String, now: Instant): JsonObject? {
        val session = weekend.getValue("sessions").jsonArray.map { it.jsonObject }.firstOrNull { it.str("id") == sessionId } ?: return null
        val state = state(session, now)
        val totalLaps = session["laps"]?.jsonPrimitive?.int ?: 0
        val race = session.str("type") == "race" || session.str("type") == "sprint"
        val timing = when (state) {
            "upcoming" -> null
            // race time runs faster than the clock; a live race starts over once all its laps are done
            "live" -> Timing(session, totalLaps, race, Duration.between(start(session), now).toMillis() * speed % raceLength(totalLaps))
            else -> Timing(session, totalLaps, race, Long.MAX_VALUE)
        }
        val rows = timing?.rows().orEmpty()
        val rowId = { driverId: String -> "$sessionId-$driverId" }
        val items = listOfNotNull(timing?.let { "$sessionId-timing" })
        return buildJsonObject {
            putJsonObject("data") {
                put("id", sessionId)
                put("type", "race-centre-session")
                putJsonObject("attributes") {
                    put("state", state)
                    put("scheduledStartAt", start(session).toString())
                    put("flagId", timing?.flag() ?: "NI")
                    putJsonObject("refresh") { put("frequency", session["refresh"]?.jsonPrimitive?.contentOrNull ?: weekend.str("refresh")) }
                    session["commentary"]?.let { put("commentary", it) }
                }
                putJsonObject("relationships") {
                    putJsonObject("session") { put("data", ref("session", sessionId)) }
                    putJsonObject("liveTimingActivityItems") { put("data", JsonArray(items.map { ref("activity-item", it) })) }
                    putJsonObject("pinnedLiveDriverRows") {
                        put("data", JsonArray(rows.filter { it.driver["isMcLaren"]?.jsonPrimitive?.contentOrNull == "true" }.map { ref("live-timing-driver", rowId(it.driver.str("id"))) }))
                    }
                    putJsonObject("commentaryActivityItems") { put("data", JsonArray(emptyList())) }
                }
            }
            putJsonArray("included") {
                add(sessionResource(weekend, session))
                if (timing != null) add(buildJsonObject {
                    put("id", "$sessionId-timing")
                    put("type", "activity-item")
                    putJsonObject("attributes") {
                        put("type", "live-timings-card")
                        putJsonObject("payload") {
                            put("state", state)
                            put("title", session.str("title"))
                            putJsonObject("laps") { put("current", timing.currentLap()); put("total", totalLaps) }
                        }
                    }
                    putJsonObject("relationships") {
                        putJsonObject("liveDriverTimings") { put("data", JsonArray(rows.map { ref("live-timing-driver", rowId(it.driver.str("id"))) })) }
                    }
                })
                rows.forEach { row ->
                    add(buildJsonObject {
                        put("id", rowId(row.driver.str("id")))
                        put("type", "live-timing-driver")
                        put("attributes", row.attributes)
                        putJsonObject("relationships") {
                            putJsonObject("driver") { put("data", ref("driver", row.driver.str("id"))) }
                            putJsonObject("tyres") { put("data", ref("tyres", row.tyre)) }
                        }
                    })
                }
                if (timing != null) {
                    drivers.forEach { add(driverResource(it)) }
                    root.getValue("tyres").jsonArray.forEach { t ->
                        add(buildJsonObject {
                            put("id", t.jsonObject.str("id"))
                            put("type", "tyres")
                            putJsonObject("attributes") { put("abbreviation", t.jsonObject.str("abbreviation")); put("displayName", t.jsonObject.str("displayName")) }
                        })
                    }
                }
            }
        }
    }

    private fun driverResource(d: JsonObject) = buildJsonObject {
        put("id", d.str("id"))
        put("type", "driver")
        putJsonObject("attributes") {
            putJsonObject("name") { put("givenName", d.str("givenName")); put("familyName", d.str("familyName")); put("tagName", d.str("tagName")) }
            putJsonObject("nationality") { putJsonObject("flagImage") { put("url", "https://media.example.com/feed/flag-${d.str("country")}.jpg") } }
            put("isMcLaren", d.getValue("isMcLaren"))
            putJsonObject("bustImage") { put("url", "https://media.example.com/feed/${d.str("id")}-bust.jpg") }
        }
    }

    /** A whole race at the slowest pace, in race milliseconds. */
    private fun raceLength(laps: Int) = laps * (drivers.maxOf { it.getValue("paceMs").jsonPrimitive.long } + LAP_SPREAD_MS) + PIT_LOSS_MS + 1

    private class Row(val driver: JsonObject, val tyre: String, val attributes: JsonObject)

    /** The timing of [session] at race time [raceMs] (Long.MAX_VALUE: its end). */
    private inner class Timing(val session: JsonObject, val laps: Int, val race: Boolean, val raceMs: Long) {

        private fun pitLap(driver: JsonObject) = laps / 2 + Math.floorMod(driver.str("id").hashCode(), 5) - 2

        /** Lap [lap]'s time: the driver's pace, a spread that varies by driver and lap, the pit stop's loss. */
        fun lapMs(driver: JsonObject, lap: Int): Long {
            val spread = Math.floorMod((driver.str("id") + session.str("id") + lap).hashCode(), (2 * LAP_SPREAD_MS).toInt()) - LAP_SPREAD_MS
            return driver.getValue("paceMs").jsonPrimitive.long + spread + if (race && lap == pitLap(driver)) PIT_LOSS_MS else 0
        }

        /** Laps done at [at], with the race time at which each ended. */
        fun lapEnds(driver: JsonObject, at: Long): List<Long> {
            val ends = mutableListOf<Long>()
            var t = 0L
            while (ends.size < laps) {
                t += lapMs(driver, ends.size + 1)
                if (t > at) break
                ends += t
            }
            return ends
        }

        /** Where a driver is at [at]: laps done plus the part of the current lap. */
        private fun distance(driver: JsonObject, at: Long): Double {
            val ends = lapEnds(driver, at)
            if (ends.size == laps) return laps + 1.0 / (1 + ends.last())
            return ends.size + (at - (ends.lastOrNull() ?: 0)).toDouble() / lapMs(driver, ends.size + 1)
        }

        private fun best(driver: JsonObject, at: Long) =
            lapEnds(driver, at).let { ends -> ends.indices.minOfOrNull { lapMs(driver, it + 1) } }

        /** The drivers in order at [at]: by distance in a race, by best lap otherwise (no lap yet: last). */
        fun order(at: Long): List<JsonObject> =
            if (race) drivers.sortedByDescending { distance(it, at) } else drivers.sortedBy { best(it, at) ?: Long.MAX_VALUE }

        fun currentLap() = lapEnds(order(raceMs).first(), raceMs).size.let { if (it < laps) it + 1 else laps }

        fun flag(): String {
            if (raceMs == Long.MAX_VALUE) return "NI"
            val lap = currentLap()
            return session["flags"]?.jsonArray?.map { it.jsonObject }
                ?.firstOrNull { lap in it.getValue("fromLap").jsonPrimitive.int..it.getValue("toLap").jsonPrimitive.int }
                ?.str("flag") ?: "GF"
        }

        fun rows(): List<Row> {
            val order = order(raceMs)
            // the order one poll earlier gives each driver's position change
            val before = if (raceMs == Long.MAX_VALUE) order else order(maxOf(0, raceMs - POLL_MS * speed))
            val leader = order.first()
            return order.mapIndexed { index, driver ->
                val ends = lapEnds(driver, raceMs)
                val done = ends.size == laps
                val previous = before.indexOf(driver)
                val gaps = buildJsonArray {
                    if (index > 0) {
                        add(gap(driver, leader, "toLead"))
                        add(gap(driver, order[index - 1], "toNextPosition"))
                    }
                }
                val attributes = buildJsonObject {
                    put("state", if (done) "finished" else if (race && ends.size + 1 == pitLap(driver)) "pit" else "running")
                    put("position", index + 1)
                    put("positionChange", if (previous > index) "up" else if (previous < index) "down" else "same")
                    put("gaps", gaps)
                    put("completedLaps", ends.size)
                    best(driver, raceMs)?.let { put("fastestLap", Duration.ofMillis(it).toString()) }
                    put("pitStops", if (race && ends.size >= pitLap(driver)) 1 else 0)
                    if (done && race) put("points", (POINTS.getOrNull(index) ?: 0).toString())
                }
                val tyre = when {
                    !race -> "tyre-soft"
                    ends.size >= pitLap(driver) -> "tyre-hard"
                    else -> "tyre-medium"
                }
                Row(driver, tyre, attributes)
            }
        }

        /** The time [driver] is behind [ahead]: by race time in a race, by best lap otherwise. */
        private fun gap(driver: JsonObject, ahead: JsonObject, target: String): JsonObject = buildJsonObject {
            put("target", target)
            if (!race) {
                val mine = best(driver, raceMs)
                val theirs = best(ahead, raceMs)
                put("delta", if (mine != null && theirs != null) Duration.ofMillis(mine - theirs).toString() else "")
                return@buildJsonObject
            }
            // when each of them crossed the line at the end of the last lap the driver behind has done
            val mine = lapEnds(driver, raceMs)
            val theirs = lapEnds(ahead, raceMs)
            val delta = if (mine.isEmpty()) 0 else mine.last() - (theirs.getOrNull(mine.size - 1) ?: mine.last())
            put("delta", Duration.ofMillis(maxOf(0, delta)).toString())
        }
    }

    private fun ref(type: String, id: String) = buildJsonObject { put("type", type); put("id", id) }

    private fun JsonObject.str(key: String): String = (get(key) as? JsonPrimitive)?.contentOrNull ?: ""

    companion object {
        const val PREFIX = "sports-data/race-centre/"
        private const val LAP_SPREAD_MS = 700L
        private const val PIT_LOSS_MS = 21_000L
        private const val POLL_MS = 5_000L
        private val POINTS = listOf(25, 18, 15, 12, 10, 8, 6, 4, 2, 1)

        /** The path without its `sports-data/race-centre/{language}/` prefix, or null for any other path. */
        fun route(path: String): String? = path.takeIf { it.startsWith(PREFIX) }?.removePrefix(PREFIX)?.substringAfter('/', "")
    }
}
