/*
 * Chooses between live channels and static host files for every fetch, according to mode.
 * fetchProjectData and fetchElements report errors as a failed Result, while getHistory and
 * requestProjectFields throw them. Static files are read over HTTPS and parsed with Gson, and
 * listings from either source pass through the DelayMessageQueue.
 */
package co.evrato.sdk.interactkit.data

import co.evrato.sdk.common.interfaces.ConnectKitAPI
import co.evrato.sdk.interactkit.RetrievalMode
import co.evrato.sdk.interactkit.core.InteractKit
import co.evrato.sdk.interactkit.data.source.ConnectDataSource
import co.evrato.sdk.interactkit.models.History
import co.evrato.sdk.interactkit.models.Listings
import co.evrato.sdk.interactkit.models.elements.Element
import co.evrato.sdk.interactkit.util.DelayMessageQueue
import com.google.gson.Gson
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Where the interact kit gets its data: in [RetrievalMode.LIVE] from the connect server's
 * channels (listings, then each event's elements, kept up to date by the messages that follow),
 * otherwise from the host's static files: `projects/<pp>/<projectId>/listings.json` and
 * `events/<pp>/<eventId>/history.json`, where `<pp>` is the id's first two characters.
 */
internal class DataProvider(
    connect: ConnectKitAPI,
    private val delayMessageQueue: DelayMessageQueue,
) {
    private val connectDataSource = ConnectDataSource(connect)
    private val gson = Gson()

    var mode: RetrievalMode = RetrievalMode.LIVE
        private set

    fun set(mode: RetrievalMode, projectId: String) {
        // Only a switch away from LIVE unsubscribes. A switch to LIVE subscribes nothing; the next
        // fetchProjectData does that.
        if (this.mode == RetrievalMode.LIVE && mode != RetrievalMode.LIVE) {
            connectDataSource.unsubscribeListingsUpdates(projectId)
        }
        this.mode = mode
    }

    /** The project's listings, shifted by the stream delay, and its fields by locale. */
    suspend fun fetchProjectData(
        host: String,
        projectId: String,
    ): Result<Pair<Listings, HashMap<String, HashMap<String, Any>>?>> {
        val listings = if (mode == RetrievalMode.LIVE) {
            // A failed request returns early with no subscription; on success the listings channel
            // stays subscribed, so later updates arrive.
            connectDataSource.requestListings(host, projectId).getOrElse { return Result.failure(it) }
                .also { connectDataSource.subscribeListingsUpdates(projectId) }
        } else {
            // Any network or parse error becomes a failed Result.
            runCatching { fetchListings(host, projectId) }.getOrElse { return Result.failure(it) }
        }
        // Both sources are shifted here, so both modes return the same delayed view; the fields in
        // the pair come from the shifted listings.
        val adapted = delayMessageQueue.adaptListings(listings)
        return Result.success(adapted to adapted.fields)
    }

    /**
     * Always reads the static listings file whatever the mode, and throws on error.
     */
    suspend fun requestProjectFields(host: String, projectId: String): HashMap<String, HashMap<String, Any>>? =
        fetchListings(host, projectId).fields

    /**
     * For example, event id "ab12" reads events/ab/ab12/history.json; an id shorter than two
     * characters is used whole as the prefix.
     */
    suspend fun getHistory(host: String, eventId: String): History =
        get(host, "events/${eventId.take(2)}/$eventId/history.json", History::class.java)

    /** The event's elements; in LIVE mode its channels then stay subscribed for updates. */
    suspend fun fetchElements(host: String, eventId: String): Result<ArrayList<Element>> =
        if (mode == RetrievalMode.LIVE) {
            // Subscribes only after the first elements have arrived, so a failure leaves the event
            // unsubscribed.
            connectDataSource.requestActiveElements(host, eventId)
                .onSuccess { connectDataSource.subscribeElementUpdates(eventId) }
        } else {
            runCatching {
                // A history without a timeline gives an empty list; each entry's JSON text goes
                // through the element factory.
                ArrayList(getHistory(host, eventId).timeLine.orEmpty().map {
                    InteractKit.ElementsFactory.createElement(it.toString())
                })
            }
        }

    private suspend fun fetchListings(host: String, projectId: String): Listings =
        get(host, "projects/${projectId.take(2)}/$projectId/listings.json", Listings::class.java)

    private suspend fun <T> get(host: String, path: String, type: Class<T>): T = withContext(Dispatchers.IO) {
        gson.fromJson(URL("https://$host/$path").readText(), type)
    }
}
