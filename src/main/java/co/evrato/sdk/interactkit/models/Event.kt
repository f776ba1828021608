/*
 * Models a timed event that holds its interactive elements and a separate list of Polls, derives a
 * lifecycle state from the server clock, and notifies registered EventUpdateListeners of changes.
 * Elements arrive either in bulk through getElements(completion), which fetches from the
 * DataSourceBridge and adds polls before elements so poll elements can be linked, or one by one
 * through addInteractElement, addEnmassePoll, removeInteractElement and reloadSnapshotElement.
 * handlePoll joins a poll element to its Poll and notifies only once both halves are present. The
 * private getElements() is the single accessor for the element list and re-applies the locale and
 * sorts on every call.
 */
package co.evrato.sdk.interactkit.models

import android.annotation.SuppressLint
import android.util.Log

import co.evrato.sdk.common.interfaces.ConnectKitAPI
import co.evrato.sdk.common.models.Poll
import co.evrato.sdk.common.utils.MulticastListener
import co.evrato.sdk.interactkit.core.InteractKit
import co.evrato.sdk.interactkit.data.DataSourceBridge
import co.evrato.sdk.interactkit.models.elements.Element

import com.google.gson.annotations.SerializedName

import java.util.Locale

@SuppressLint("LogConditional")
class Event(
    val id: String,
    var name: String,
    @SerializedName("start_at") var startAt: Long,
    @SerializedName("end_at") var endAt: Long,
    @SerializedName("extra_time") internal val extraTime: Long,
    internal var started: Boolean,
    internal var digest: String,
    @SerializedName("custom_fields") private var _fields: HashMap<String, HashMap<String, Any>>
) {

    /**
     * Computed once at construction from the current server time and changed only through
     * setInternalState, so it keeps its value until updateState is called.
     */
    @Transient
    private var internalState = calculateInternalState(started, now(), startAt, endAt, extraTime)

    /**
     * Public, coarser view of internalState: PROLONGED is reported as ACTIVE, so listeners see no
     * change when an event runs into its extra time.
     */
    @Transient
    var state: EventState = getEventState(internalState)
        // transient state is not restored when deserialized
        get() = field ?: getEventState(getInternalState())
        /**
         * Listeners get onEventStateChanged only on a real change, so repeated updateState calls
         * with the same result stay silent.
         */
        internal set(value) {
            if (field != value) {
                field = value
                listeners?.invoke { it.onEventStateChanged(this@Event) }
            }
        }

    /**
     * Defaults to Project.localeAll; setting it pushes the new locale to every loaded element.
     */
    internal var locale: Locale = Project.localeAll
        // pass locale down to all items
        set(value) {
            field = value
            getElements().forEach {
                it.setLocale(value)
            }
        }

    private var interactElements: ArrayList<Element>? = null // loaded elements (enmasse polls are kept separately)
    /**
     * Kept apart from the elements and created lazily by getPolls.
     */
    private var enmassePolls: ArrayList<Poll>? = null
    /**
     * Created on the first add; while null, every notification is a no-op and isObserved is false.
     */
    private var listeners: MulticastListener<EventUpdateListener>? = null

    /**
     * Set true after a successful bridge fetch and false on unsubscribe; together with a non-empty
     * element list it lets getElements(completion) skip the fetch.
     */
    internal var isSubscribed = false
    internal var bridge: DataSourceBridge? = null
    private var subscriptionCallback: (() -> Unit)? = null

    /**
     * Fields for the current locale's language, falling back to the localeAll language's map, then
     * to an empty map when neither key exists.
     */
    val fields: HashMap<String, Any>
        get() = _fields[locale.language] ?: _fields[Project.localeAll.language] ?: hashMapOf()

    internal val history: ArrayList<Element>
        get() {
            // Keeps only elements that carry an attached Poll, as joined in handlePoll, and
            // returns them newest published first.
            val elements = getElements().filter {
                it.enmassePoll != null
            } as ArrayList

            elements.sortWith(compareByDescending { it.publishedAt })
            return elements
        }

    internal val isObserved: Boolean
        get() = (listeners?.getCount() ?: 0) != 0

    /**
     * Used when an incoming element is not newer: only a changed duration is copied over, and
     * other differences are dropped.
     */
    private fun updateElementDurationIfNeeded(oldElement: Element, newElement: Element) {
        if (oldElement.duration != newElement.duration) {
            oldElement.update(newElement)
        }
    }

    /**
     * Equality is by id alone, so two Event instances with the same id count as the same event in
     * collections.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            null -> false
            is Event -> (this.id == other.id)
            else -> false
        }
    }

    /**
     * Derived from id alone to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return id.hashCode() * 31
    }

    internal fun markUpdated() {
        Log.d(InteractKit.TAG, "$this onUpdated")
        listeners?.invoke { it.onEventUpdated(this@Event) }
    }

    private fun fireElementCreatedCallBack(element: Element) {
        Log.d(InteractKit.TAG, "event=$name onElementPublished ${element.id}")
        listeners?.invoke { it.onElementPublished(this@Event, element) }
    }

    /**
     * Unlike the created and revoked callbacks, updates are delivered to the element itself rather
     * than to the event's listeners.
     */
    private fun fireElementUpdatedCallBack(element: Element) {
        element.onElementUpdated(element)
    }

    private fun fireElementRevokedCallback(element: Element) {
        Log.d(InteractKit.TAG, "event=$name onElementRevoked ${element.id}")
        listeners?.invoke { it.onElementRevoked(this@Event, element) }
    }

    /**
     * Recomputes from server time; listeners hear of it only if the public state changes, e.g.
     * UPCOMING to ACTIVE, but not ACTIVE to PROLONGED.
     */
    internal fun updateState() {
        setInternalState(calculateInternalState(started, now(), startAt, endAt, extraTime))
    }

    /**
     * Subscribes to the event's channels unless the event has finished,
     * in which case [completion] is invoked right away.
     */
    internal fun subscribe(
        connection: ConnectKitAPI,
        completion: () -> Unit
    ) {
        // Uses the stored internal state, so the decision reflects the time of the last
        // updateState call.
        val needToSubscribe = (getInternalState() != EventInternalState.FINISHED)
        Log.d(InteractKit.TAG, "event=$name needToSubscribe=$needToSubscribe")
        if (needToSubscribe) {
            // completion is kept and also called once both channels have been subscribed.
            subscriptionCallback = completion
            // Both channel names are keyed by the event id with the l- and p- prefixes;
            // unsubscribe removes the same pair.
            connection.subscribe("l-$id")
            connection.subscribe("p-$id")
            completion()
            return
        }
        // Event has finished, nothing to subscribe to
        completion()
    }

    internal fun unsubscribe(connection: ConnectKitAPI) {
        Log.d(InteractKit.TAG, "unsubscribe event=" + name)
        connection.unsubscribe("l-$id")
        connection.unsubscribe("p-$id")
        // Clearing this makes the next getElements(completion) fetch again from the bridge.
        isSubscribed = false
    }

    /**
     * Copies the server-side fields from a newer copy while keeping id and extraTime;
     * internalState is not recomputed here, so state reflects the new times only after
     * updateState.
     */
    internal fun update(event: Event) {
        name = event.name
        startAt = event.startAt
        endAt = event.endAt
        started = event.started
        _fields = event._fields
        digest = event.digest
    }

    internal fun getInternalState(): EventInternalState {
        // transient state is not restored when deserialized
        return internalState ?: calculateInternalState(started, now(), startAt, endAt, extraTime)
    }

    private fun handleNewInternalEventState(newState: EventInternalState) {
        state = getEventState(newState)
    }

    /**
     * Skips equal values so state and its listeners are touched only on an actual transition.
     */
    private fun setInternalState(value: EventInternalState) {
        if (internalState == value) return
        internalState = value
        handleNewInternalEventState(value)
    }

    private fun now(): Long {
        // startAt, endAt and extraTime are compared against serverTime divided by 1000; e.g.
        // 125500 becomes 125.
        return InteractKit.default.serverTime / 1000
    }

    fun add(listener: EventUpdateListener) {
        if (listeners == null) {
            listeners = MulticastListener()
        }

        listeners?.add(listener)
    }

    fun remove(listener: EventUpdateListener) {
        listeners?.remove(listener)
    }

    /// Trigger a source upstream fetch for the elements only if this event hasn't been subscribed
    fun getElements(completion: (Result<ArrayList<Element>>) -> Unit) {

        // Make sure we have a data source to fetch from
        if (bridge == null) {
            // Fails before touching cached elements or isSubscribed.
            completion(Result.failure(Throwable("Bridge is not specified")))
            return
        }

        // Check if we need to fetch data from source
        if (!isSubscribed || interactElements.isNullOrEmpty()) {
            // Fetches when not subscribed or when nothing is cached, so an empty cached list
            // triggers another fetch on every call.
            bridge?.getElements(this) {
                it.onSuccess { elements ->
                    // Start with empty interactElements and empty enmassePolls
                    interactElements = arrayListOf()
                    enmassePolls = arrayListOf()

                    // The event has been subscribed now
                    isSubscribed = true

                    // Add the enmassePolls first so that poll elements can be linked to them
                    elements.map { element -> element.enmassePoll }.forEach {
                        it?.let { enmassePoll ->
                            addEnmassePoll(enmassePoll, true)
                        }
                    }

                    // After adding enmassePolls we can process data and other interactives
                    elements.forEach { element ->
                        addInteractElement(element, true)
                    }

                    // Client callback
                    completion(Result.success(getElements()))
                }
                it.onFailure {
                    // Cached lists and isSubscribed are left unchanged on failure, so a later call
                    // fetches again.
                    completion(Result.failure(it))
                }
            }
        }
        // Return items that are already loaded
        else {
            completion(Result.success(getElements()))
        }
    }

    private fun getElements(): ArrayList<Element> {
        // Creates the list on first use and stores it back, so callers that add to or remove from
        // the returned list change the event's own list.
        val elements: ArrayList<Element> = interactElements ?: arrayListOf()
        elements.forEach { element -> element.setLocale(locale) }
        if (elements.size > 1) {
            // Sorting on every read means the insert at index 0 in addInteractElement only lasts
            // until the next read; order is by publishedAt, newest first.
            elements.sortWith(compareByDescending { it.publishedAt })
        }
        interactElements = elements
        return elements
    }

    private fun findElementById(elementId: String): Element? {
        return getElements().find { it.id == elementId }
    }

    private fun findEnmassePollById(enmassePollId: String): Poll? {
        // Matches on pollId, while findPollById matches elements on pollData.id; handlePoll passes
        // the same id to both lookups.
        return getPolls().find { it.pollId == enmassePollId }
    }

    internal fun findPollById(enmassePollId: String): Element? {
        // Look up the poll element whose poll data has this id
        return getElements().filter { it.isPoll }.find {
            it.pollData?.id == enmassePollId }
    }

    private fun getPolls(): ArrayList<Poll> {
        if (enmassePolls == null) {
            enmassePolls = ArrayList()
        }
        return enmassePolls!!
    }

    /**
     * silently skips notification entirely, as during the bulk fetch.
     */
    private fun handleData(element: Element, isUpdate: Boolean, silently: Boolean = false) {
        // Handle by notifying about new data ( element updated or created )
        if (silently) return;
        if (isUpdate) {
            fireElementUpdatedCallBack(element)
        } else {
            fireElementCreatedCallBack(element)
        }
    }

    /// Handle polls
    private fun handlePoll(enmassePollId: String, isUpdate: Boolean, silently: Boolean = false) {
        /// Find the clicker part ( polls clicker )
        val enmassePoll = findEnmassePollById(enmassePollId)

        /// Find the data part state ( data )
        val pollCounterPart = findPollById(enmassePollId)

        // If either half is still missing, nothing is linked or announced; when the other half
        // arrives later, addEnmassePoll or addInteractElement calls handlePoll again and completes
        // the join.
        if (enmassePoll != null && pollCounterPart != null) {
            // Inject the enmasse poll so it can be reached from inside the element
            pollCounterPart.enmassePoll = enmassePoll

            // After injecting the enmasse poll we can notify the client
            if (!silently) {
                if (isUpdate) {
                    this.fireElementUpdatedCallBack(pollCounterPart)
                } else {
                    this.fireElementCreatedCallBack(pollCounterPart)
                }
            }
        }
    }

    internal fun addEnmassePoll(enmassePoll: Poll, silently: Boolean = false) {
        // Find existing EnmassePoll
        val isUpdate = getPolls().contains(enmassePoll)
        if (isUpdate) {
            // Update
            val existingIndex = getPolls().indexOf(enmassePoll)
            getPolls()[existingIndex] = enmassePoll
        } else {
            // Add new EnmassePoll
            getPolls().add(enmassePoll)
        }
        // Handle the poll
        handlePoll(enmassePoll.pollId, isUpdate, silently)
    }

    internal fun addInteractElement(element: Element, silently: Boolean = false) {
        var isUpdate = false
        element.setLocale(locale)
        val indexOfExisting = getElements().indexOf(element)
        var elementKind = element

        // New elements are inserted; an existing one (by Element equality) is updated only if the
        // incoming updatedAt is strictly greater, e.g. stored 10 and incoming 10 is ignored apart
        // from a duration change.
        if (indexOfExisting == -1) {
            getElements().add(0, element)
        } else {
            val previous = getElements()[indexOfExisting]
            if (previous.updatedAt >= element.updatedAt) {
                updateElementDurationIfNeeded(previous, element)
                Log.d(InteractKit.TAG, "element: ${element.id} ignore update");
                return
            }
            previous.update(element)
            isUpdate = true
            // Notifications then refer to the stored instance rather than the incoming one.
            elementKind = previous
        }

        if (elementKind.isPoll) {
            // Poll elements are announced only through handlePoll, after their Poll is attached.
            handlePoll(elementKind.pollData!!.id, isUpdate, silently)
        } else {
            handleData(elementKind, isUpdate, silently)
        }
    }

    /**
     * Builds a fresh Poll bound to the given connection instead of reusing the snapshot's, and
     * appends it without the equality check done in addEnmassePoll; no listener is notified here.
     */
    internal fun addSnapshotElement(element: Element, connect: ConnectKitAPI) {
        /// Re-create the element's EnmassePoll on the given connection
        element.enmassePoll?.let { enmassePoll ->
            val newPoll = Poll(enmassePoll.pollId, connect)
            getPolls().add(newPoll)
            element.enmassePoll = newPoll
        }
        getElements().add(element)
    }

    internal fun removeInteractElement(elementId: String) {
        val element = findElementById(elementId)
        element?.let {
            getElements().remove(it)
            fireElementRevokedCallback(it)
        }
    }

    /**
     * Applies a snapshot change named by action; update and revoke do nothing when no element has
     * that id, and update skips the updatedAt comparison done in addInteractElement.
     */
    internal fun reloadSnapshotElement(element: Element, action: String, connect: ConnectKitAPI) {
        when (action) {
            "create" -> {
                addSnapshotElement(element, connect)
                fireElementCreatedCallBack(element)
            }
            "update" -> {
                val existing = findElementById(element.id)
                existing?.update(element)
                existing?.let {
                    fireElementUpdatedCallBack(existing)
                }
            }
            "revoke" -> {
                val existing = findElementById(element.id)
                if (existing != null) {
                    getElements().remove(existing)
                    fireElementRevokedCallback(existing)
                }
            }
            else -> Log.d(InteractKit.TAG, "reloadSnapshotElement unknown action")
        }
    }

    companion object {
        internal fun calculateInternalState(
            started: Boolean,
            timestamp: Long,
            startAt: Long,
            endAt: Long,
            extraTime: Long
        ): EventInternalState {
            // Until started is true and the time reaches startAt the event is UPCOMING; e.g.
            // startAt 100, endAt 200, extraTime 30: time 150 is ACTIVE, 215 PROLONGED, 230
            // FINISHED.
            if (started && timestamp >= startAt) {
                if (timestamp < endAt) {
                    return EventInternalState.ACTIVE
                }
                if (timestamp < (endAt + extraTime)) {
                    return EventInternalState.PROLONGED
                }
                return EventInternalState.FINISHED
            }
            return EventInternalState.UPCOMING
        }

        /**
         * The else branch maps FINISHED and any other internal value to FINISHED.
         */
        internal fun getEventState(internalState: EventInternalState): EventState {
            return when (internalState) {
                EventInternalState.UPCOMING -> EventState.UPCOMING
                EventInternalState.ACTIVE -> EventState.ACTIVE
                EventInternalState.PROLONGED -> EventState.ACTIVE
                else -> EventState.FINISHED
            }
        }
    }
}
