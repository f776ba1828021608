/*
 * Links a project, its events and their elements to a ConnectKit connection. Incoming messages and
 * polls go into a DelayMessageQueue, which releases them on its own thread; the kit then applies
 * them on the main thread to the held Project, its Events and their Elements. Project data is
 * fetched through DataProvider in live or on-demand mode, merged by updateProject, and events are
 * reconciled against each listings update. Connection state drives history reload: CONNECTING
 * records the subscribed events, a reinitialising CONNECTED refetches their history and replays it
 * as snapshot messages, and DISCONNECTED clears the project and stops the queue.
 */
package co.evrato.sdk.interactkit.core

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log

import co.evrato.sdk.common.enums.ConnectionState
import co.evrato.sdk.common.interfaces.ConfigurationProvider
import co.evrato.sdk.common.interfaces.ConnectKitAPI
import co.evrato.sdk.common.interfaces.ConnectKitListener
import co.evrato.sdk.common.models.Message
import co.evrato.sdk.common.models.Options
import co.evrato.sdk.common.models.Poll
import co.evrato.sdk.common.models.Signature
import co.evrato.sdk.common.utils.MulticastListener
import co.evrato.sdk.core.Core
import co.evrato.sdk.interactkit.InteractKitAPI
import co.evrato.sdk.interactkit.RetrievalMode
import co.evrato.sdk.interactkit.data.DataProvider
import co.evrato.sdk.interactkit.data.DataSourceBridge
import co.evrato.sdk.interactkit.data.ProjectUpdateListener
import co.evrato.sdk.interactkit.data.ProviderBridge
import co.evrato.sdk.interactkit.models.Event
import co.evrato.sdk.interactkit.models.EventInternalState
import co.evrato.sdk.interactkit.models.EventState
import co.evrato.sdk.interactkit.models.History
import co.evrato.sdk.interactkit.models.Listings
import co.evrato.sdk.interactkit.models.Project
import co.evrato.sdk.interactkit.models.elements.Element
import co.evrato.sdk.interactkit.models.elements.ElementState
import co.evrato.sdk.interactkit.util.DelayMessage
import co.evrato.sdk.interactkit.util.DelayMessageQueue
import co.evrato.sdk.interactkit.util.DelayMessageQueueListener

import com.google.gson.Gson

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * The InteractKit class is the main entry point for interacting with the InteractKit module.
 *
 * @property identifier The identifier of the InteractKit instance
 */
@SuppressLint("LogConditional")
class InteractKit(
    val connect: ConnectKitAPI,
    val cacheDirPath: String,
    override val configurationProvider: ConfigurationProvider,
    override var identifier: String = defaultIdentifier
) : InteractKitAPI {

    /**
     * Subscribed events recorded while reconnecting, so their history can be fetched again once
     * CONNECTED arrives with reinit set; null when nothing is pending.
     */
    private var eventsToReload: ArrayList<Event>? = null

    /** The current project. */
    var project: Project? = null
        /**
         * The queue's delay limits come from the project, converted from seconds. A null value, as
         * set by resetInteractKit, leaves the queue's delays as they were.
         */
        private set(value) {
            value?.let {
                delayMessageQueue.maxDelay = it.syncMaxDelay.toDuration(DurationUnit.SECONDS)
                delayMessageQueue.defaultDelay = it.syncDefaultDelay.toDuration(DurationUnit.SECONDS)
            }
            field = value
        }

    /**
     * Fixed at true, so onMessage and onPollMessage route every message through the delay queue
     * rather than handling it at once.
     */
    private val allowSyncApi: Boolean = true

    /** Indicates whether reloading event history is allowed. */
    private var allowReloadEventsHistory = true

    /**
     * Receivers of project events relayed by projectListenerRelay; resetInteractKit removes them
     * all.
     */
    private var listeners = MulticastListener<ProjectUpdateListener>()
    private var feedListingsDownloadDate = HashMap<String, Long>()

    /**
     * The queue releases messages and ticks on its own thread; they are handled on the main thread,
     * like the rest of the kit's work on the project, its events and elements (a tick re-sorts an
     * event's elements, so it can't run beside a message that adds to them).
     */
    private val delayMessageQueueListener = object : DelayMessageQueueListener {
        // Dispatching to Main keeps message handling on the same thread as tickObserver and the
        // project updates.
        override fun onDelayedMessage(message: Message) {
            GlobalScope.launch(Dispatchers.Main) { handleMessage(message) }
        }

        override fun onDelayedPollMessage(klass: String, poll: Poll) {
            GlobalScope.launch(Dispatchers.Main) { handlePollMessage(klass, poll) }
        }
    }


    /**
     * Must be declared after delayMessageQueueListener, since property initialisers run in order
     * and the listener is passed here. The trailing lambda is the queue's tick callback, which
     * runs tickObserver on the main thread.
     */
    private val delayMessageQueue = DelayMessageQueue(
        connect,
        delayMessageQueueListener,
    ) {
        GlobalScope.launch(Dispatchers.Main) { tickObserver() }
    }

    /**
     * Reads data through connect and uses the same queue, so fetched data and live messages share
     * one delay.
     */
    private val dataProvider = DataProvider(connect, delayMessageQueue)

    /**
     * host has only a getter that reads configurationProvider, a constructor property, so reading
     * it here during construction is valid.
     */
    private var providerBridge: DataSourceBridge = ProviderBridge(dataProvider, host)

    /**
     * Attached to each new Project in updateProject, so project events reach every listener added
     * through add.
     */
    private val projectListenerRelay = object : ProjectUpdateListener {
        override fun onEventPublished(project: Project, event: Event) =
            listeners { it.onEventPublished(project, event) }

        override fun onEventRemoved(project: Project, event: Event) =
            listeners { it.onEventRemoved(project, event) }

        override fun onProjectFieldsUpdated(project: Project) =
            listeners { it.onProjectFieldsUpdated(project) }
    }

    /**
     * Maps connection states to the reload cycle: CONNECTING records subscribed events, CONNECTED
     * with reinit reloads their history, DISCONNECTED resets the kit. Any other state is ignored.
     */
    private val connectKitListener = object : ConnectKitListener {
        override fun onConnectionStateChanged(state: ConnectionState) {
            when (state) {
                ConnectionState.CONNECTED -> {
                    handleConnectedState(state.reinit)
                }

                ConnectionState.CONNECTING -> {
                    handleConnectingState(state.delay)
                }

                ConnectionState.DISCONNECTED -> {
                    handleDisconnectedState()
                }

                else -> {}
            }
        }

        override fun onMessageReceived(message: Message) {
            Log.d(TAG, "onMessageReceived message=$message")
            // Goes through onMessage, so the message is queued before it is handled.
            this@InteractKit.onMessage(message)
        }

        override fun onPollCreated(poll: Poll) {
            Log.d(TAG, "onPollCreated poll=${poll.pollId}")
            // Creation is queued as class "p"; the callback below queues later reveal, stop and
            // breakdown changes under their own class names, which handlePollMessage matches.
            onPollMessage("p", poll)

            poll.add(object : Poll.Callback {
                override fun onRevealed() {
                    this@InteractKit.onPollMessage("reveal", poll)
                }

                override fun onStopped() {
                    this@InteractKit.onPollMessage("stop", poll)
                }

                override fun onVotesBreakdown() {
                    this@InteractKit.onPollMessage("fb", poll)
                }
            })
        }
    }

    /**
     * Runs after the property initialisers above, so connectKitListener and the queue already
     * exist when registered and started.
     */
    init {
        connect.add(connectKitListener)
        startDelayMessageQueue()
    }

    private val host: String
        get() = configurationProvider.configuration.host
    private val projectId: String
        get() = configurationProvider.configuration.projectUUID
    internal val serverTime: Long
        get() = connect.serverTime


    /**
     * Closes the InteractKit instance and resets it.
     */
    override fun close() {
        Log.d(TAG, "close")
        // Clears the kit's own state first; the shared connection is closed afterwards.
        resetInteractKit()
        connect.close()
    }

    /**
     * Adds a ProjectUpdateListener to the listeners.
     *
     * @param listener The listener to add.
     */
    fun add(listener: ProjectUpdateListener) {
        listeners.add(listener)
    }

    /**
     * A held project in LIVE mode is returned at once, and the completion then runs on the
     * caller's thread. Otherwise the project is built in a main-thread coroutine, and any
     * exception, including the "Cancelled" one from buildProject, is passed to completion as a
     * failure.
     */
    override fun getProject(context: Context, completion: (Result<Project>) -> Unit) {
        if (project != null && dataProvider.mode == RetrievalMode.LIVE) {
            project?.let {
                it.setLocale(context)
                completion(Result.success(it))
            }

            return
        }

        GlobalScope.launch(Dispatchers.Main) {
            try {
                val options = getProjectConfiguration()
                val projectPromise = buildProject(options.host, options.projectUUID)
                projectPromise.setLocale(context)
                completion(Result.success(projectPromise))
            } catch (exception: java.lang.Exception) {
                completion(Result.failure(exception))
            }
        }
    }

    /**
     * The mode is captured before the fetch, which suspends. If the mode changes meanwhile, or a
     * live build finds the connection disconnected, the result is discarded by throwing. Example:
     * a build started in LIVE while goOnDemand switches to ON_DEMAND is cancelled.
     */
    private suspend fun buildProject(host: String, projectId: String): Project {
        val startMode = dataProvider.mode
        val (listings, extraListingsField) = dataProvider.fetchProjectData(
            host,
            projectId
        ).getOrThrow()

        if (!sameRetrievalMode(startMode)) {
            print("--- cancel build project promise: wrong mode 🟨")
            throw Exception("Cancelled")
        }

        return updateProject(listings, extraListingsField)
    }


    /**
     * Matches by substring, so channel "l-abc" finds the event with id "abc"; the first event in
     * project order that matches wins. Null, empty or no project gives null.
     */
    private fun findEventByChannel(channel: String?): Event? {
        if (channel == null || channel.isEmpty()) {
            return null
        }

        val project = project ?: return null
        return project.events.firstOrNull { event -> channel.contains(event.id) }
    }

    /**
     * Unlike findEventByChannel, the id must equal the event id exactly.
     */
    private fun findEventById(id: String?): Event? {
        if (id == null || id.isEmpty()) {
            return null
        }

        val project = project ?: return null
        return project.events.firstOrNull { event -> id.contentEquals(event.id) }
    }

    override fun getAllEvents(): ArrayList<Event> {
        // Returns the project's own list, not a copy; with no project a new empty list is
        // returned.
        return project?.events ?: ArrayList()
    }

    /**
     * The completion runs on the main thread with either the fetched history or the thrown
     * exception.
     */
    private fun getHistory(eventId: String, completion: (Result<History>) -> Unit) {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val history = dataProvider.getHistory(host, eventId)
                completion(Result.success(history))
            } catch (e: java.lang.Exception) {
                completion(Result.failure(e))
            }
        }
    }

    /**
     * Local configuration is used when valid; otherwise options are requested remotely, which
     * suspends.
     */
    private suspend fun getProjectConfiguration(): Options {
        if (configurationProvider.configuration.areValid) {
            return configurationProvider.configuration
        } else {
            return configurationProvider.requestRemoteOptions()
        }
    }

    /**
     * The mode is switched before the rebuild, so buildProject captures LIVE as its start mode.
     * The built project is not returned here; updateProject changes the held project in place.
     */
    private fun goLive(project: Project) {
        if (dataProvider.mode == RetrievalMode.LIVE) {
            return
        }

        val startMode = RetrievalMode.LIVE
        switchProjectMode(project, startMode)
        GlobalScope.launch(Dispatchers.Main) {
            val options = getProjectConfiguration()
            buildProject(options.host, project.id)
        }
    }

    /**
     * Same as goLive for ON_DEMAND: the mode is switched first, then the project is rebuilt in the
     * background.
     */
    private fun goOnDemand(project: Project) {
        if (dataProvider.mode == RetrievalMode.ON_DEMAND) {
            return
        }

        val startMode = RetrievalMode.ON_DEMAND
        switchProjectMode(project, startMode)

        GlobalScope.launch(Dispatchers.Main) {
            val options = getProjectConfiguration()
            buildProject(options.host, project.id)
        }
    }

    private fun handleConnectedState(reinitialize: Boolean) {
        Log.d(TAG, "handleConnectedState reinitialize=$reinitialize")
        // Only a reinitialising connection reloads history; a plain CONNECTED keeps the current
        // elements.
        if (reinitialize && allowReloadEventsHistory) {
            handleEventsToReload()
        }
    }

    private fun handleConnectingState(delay: Long) {
        Log.d(TAG, "handleConnectingState delay=${delay}s")
        if (allowReloadEventsHistory) {
            saveEventsToReload()
        }
    }

    private fun handleDisconnectedState() {
        resetInteractKit()
    }

    /**
     * Digest and observation status are read before update, which may overwrite the digest.
     * Example: held digest "a", new digest "b", event observed: after update the state is set to
     * ACTIVE or UPCOMING by started, or markUpdated is called if the state already matches.
     * Unknown ids are ignored.
     */
    private fun handleEvent(eventNewObject: Event) {
        val event = findEventById(eventNewObject.id)
        event?.let {
            val isDigestEqual = eventNewObject.digest == event.digest
            val isObserved = event.isSubscribed || event.isObserved

            it.update(eventNewObject)

            if (isObserved && !isDigestEqual) {
                val state = if (it.started) EventState.ACTIVE else EventState.UPCOMING
                if (it.state != state) {
                    it.state = state
                } else {
                    it.markUpdated()
                }
            }
        }
    }

    private fun handleEventsToReload() {
        // The pending list is taken and cleared before any fetch, so a repeated CONNECTED does not
        // request the same histories again.
        val eventsToReload = eventsToReload
        this.eventsToReload = null

        if (eventsToReload != null) {
            for (event in eventsToReload) {
                // Prolonged events are skipped and keep their current history.
                if (event.getInternalState() === EventInternalState.PROLONGED) {
                    continue
                }

                Log.d(TAG, event.name)
                // Passing the event's current history as the old one makes setHistory treat this
                // as a reload, so unchanged elements are not sent again.
                getHistory(event.id) { result ->
                    result.onSuccess { history ->
                        setHistory(event, event.history, history)
                        Log.d(TAG, "setting new history for ${event.name}")
                    }
                    result.onFailure { error ->
                        Log.d(TAG, "failed to reload event history reason=${error.localizedMessage ?: "unknown"}")
                    }
                }
            }
        }
    }

    /**
     * New events are added and given the data bridge; known ones are updated through handleEvent.
     * Membership relies on Event equality.
     */
    private fun handleListingsEvents(project: Project, listingsEvents: ArrayList<Event>) {
        listingsEvents.forEach { event ->
            if (!project.events.contains(event)) {
                Log.d(TAG, "onEventPublished event=${event.name}")
                project.add(event)
                event.bridge = providerBridge
            } else {
                handleEvent(event)
            }
        }

        // Removals are collected first so project.events is not changed while it is being
        // iterated.
        val eventsToRemove = ArrayList<Event>()
        for (event in project.events) {
            if (!listingsEvents.contains(event)) {
                eventsToRemove.add(event)
            } else if (event.endAt <= serverTime / 1000 && event.isSubscribed) {
                event.state = EventState.FINISHED
            }
        }

        // Events missing from the listings are dropped; subscribed ones are also marked FINISHED
        // so their observers see the end.
        for (event in eventsToRemove) {
            project.remove(event)
            if (event.isSubscribed) {
                event.state = EventState.FINISHED
            }
        }
    }

    /**
     * Runs on the main thread after the delay queue releases the message, and dispatches on the
     * message class. A body that is not valid JSON makes JSONObject or Gson throw.
     */
    private fun handleMessage(message: Message) {
        val gson = Gson()
        when (message.klass) {
            "snapshot" -> {
                val element = ElementsFactory.createElement(message.body)
                val payloadObject = JSONObject(message.body)
                val event = findEventByChannel(message.channel)
                // Snapshots replayed by setHistory carry isHistoryReloaded and action; a snapshot
                // without isHistoryReloaded makes getBoolean throw.
                val isReloaded = payloadObject.getBoolean("isHistoryReloaded")
                if (!isReloaded) {
                    event?.addSnapshotElement(element, connect)
                } else {
                    val action = payloadObject.getString("action")
                    event?.reloadSnapshotElement(element, action, connect)
                }
            }

            "eoc" -> {
                val project = project
                // End-of-channel is applied only while the held project matches the configured
                // project id.
                if (project != null && project.id == projectId) {
                    if (message.channel == "${ChannelPrefix.listings}$projectId") {
                        // The first listings end-of-channel only adds events; later ones reconcile
                        // added, updated and removed events, keeping the events already held with
                        // their listeners and elements.
                        if (!project.listingsAreReady) {
                            project.add(project.listings.getEventsData())
                        } else {
                            handleListingsEvents(project, project.listings.getEventsData())
                        }
                        project.listingsAreReady = true
                    } else {
                        // Any other end-of-channel marks the event whose id the channel contains
                        // as subscribed.
                        for (event in project.events) {
                            if (!event.isSubscribed && event === findEventByChannel(message.channel)) {
                                event.isSubscribed = true
                            }
                        }
                    }
                }
            }

            "create" -> {
                val element = ElementsFactory.createElement(message.body)
                val event = findEventByChannel(message.channel)
                if (event != null) {
                    event.addInteractElement(element)
                }
            }

            "revoke" -> {
                val jsonObject = JSONObject(message.body)
                val id = jsonObject.getString("id")
                val event = findEventByChannel(message.channel)
                if (event != null) {
                    event.removeInteractElement(id)
                }
            }

            "listings" -> {
                // Only listings for the held project are applied; updateProject suspends, so it
                // runs in its own coroutine.
                val data = gson.fromJson(JSONObject(message.body).toString(), Listings::class.java)
                if (data.projectSettings.id == project?.id) {
                    GlobalScope.launch(Dispatchers.Main) {
                        updateProject(data)
                    }
                }
            }

            else -> {
                Log.d(TAG, "Unhandled message: $message")
            }
        }
    }

    /**
     * klass is one of the codes set in onPollCreated. Polls whose channel matches no event, or
     * whose element the event lacks, are ignored.
     */
    private fun handlePollMessage(
        klass: String,
        poll: Poll
    ) {
        val event = findEventByChannel(poll.channel)

        when (klass) {
            "p" -> {
                if (event != null) {
                    event.addEnmassePoll(poll)
                }
            }

            "reveal" -> {
                if (event != null) {
                    val element = event.findPollById(poll.pollId)
                    if (element != null) {
                        PollHandler.handlePollCorrectOption(element, poll.correctOption)
                    }
                }
            }

            "fb" -> {
                if (event != null) {
                    val element = event.findPollById(poll.pollId)
                    if (element != null) {
                        PollHandler.handlePollResults(element)
                    }
                }
            }

            "stop" -> {
                if (event != null) {
                    val element = event.findPollById(poll.pollId)
                    if (element != null) {
                        PollHandler.handlePollStop(element)
                    }
                }
            }
        }
    }

    /**
     * Wraps a history entry as a snapshot message on a listings-prefixed channel and passes it to
     * the queue's adaptSnapshot, so replayed history goes through the same path as live snapshots.
     */
    private fun handleSnapshot(history: History, body: String) {
      val  configId = history.config?.id
        val message = Message(
            "${ChannelPrefix.listings}$configId", "snapshot", body
        )
        delayMessageQueue.adaptSnapshot(DelayMessage(message))
    }

    private fun isFrameElementsEqual(
        oldElement: Element,
        newElement: Element
    ): Boolean? {
        return false
    }

    /**
     * The message is queued so it is handled after the configured stream delay rather than on
     * arrival.
     */
    private fun onMessage(message: Message) {
        if (allowSyncApi) {
            delayMessageQueue.add(DelayMessage(message))
        } else {
            handleMessage(message)
        }
    }

    /**
     * Stops the delay queue as well; only the init block starts it.
     */
    private fun resetInteractKit() {
        Log.d(TAG, "reset")
        listeners.removeAll()
        project = null
        eventsToReload = null
        delayMessageQueue.stop()
    }

    /**
     * Returns true only when the mode is unchanged and, for LIVE, the connection is not
     * DISCONNECTED. Example: ON_DEMAND with the connection down still returns true.
     */
    private fun sameRetrievalMode(startMode: RetrievalMode): Boolean {
        if (dataProvider.mode != startMode) {
            return false
        }

        return dataProvider.mode != RetrievalMode.LIVE || connect.state != ConnectionState.DISCONNECTED
    }

    /**
     * A pending non-empty list is kept, so repeated CONNECTING states during retries do not
     * replace it. Without a project nothing is recorded.
     */
    private fun saveEventsToReload() {
        val project = project ?: return
        val eventsToReload = eventsToReload
        if (eventsToReload != null && eventsToReload.isNotEmpty()) {
            return
        }

        val eventsToReloadList = ArrayList<Event>()

        for (event in project.events) {
            if (event.isSubscribed) {
                eventsToReloadList.add(event)
            }
        }

        this.eventsToReload = ArrayList(eventsToReloadList)
    }

    /**
     * Rebuilds elements from the timeline JSON and replays them as snapshot messages. On a first
     * load (oldHistory null) every entry is sent with action create. On a reload, only entries not
     * already held are sent as create, and held ones are sent as update subject to the comparison
     * below. A null timeline does nothing.
     */
    fun setHistory(
        event: Event,
        oldHistory: ArrayList<Element>?,
        history: History
    ) {
        val timeLine = history.timeLine ?: return
        val isHistoryReloaded = oldHistory != null
        val newHistory = ArrayList<Element>()

        for (element in timeLine) {
            val modelString=element.toString()
            val newElement = ElementsFactory.createElement(modelString)
            newHistory.add(newElement)
        }

        // newHistory was built one element per timeline entry in order, so timeLine[i] is the JSON
        // of newHistory[i].
        for (i in newHistory.indices) {
            val newElement = newHistory[i]
            if (!isHistoryReloaded
                || oldHistory == null
                || !oldHistory.contains(newElement)
            ) {
                val object1 = timeLine[i]
                object1.addProperty("isHistoryReloaded", isHistoryReloaded)
                object1.addProperty("action", "create")
                val body = object1.toString()
                handleSnapshot(history, body)
            } else {
                // Looks up the held element equal to the new one, by Element equality, to compare
                // the two.
                val oldElement = oldHistory?.indexOf(newHistory[i])?.takeIf { it > -1 }
                    ?.let { oldHistory[it] }

                if (oldElement != null
                    && (newElement.updatedAt > oldElement.updatedAt
                            || isFrameElementsEqual(oldElement, newElement) == false)
                ) {
                    // The update body is found in the timeline by id, and gets isHistoryReloaded
                    // and action set before it is sent.
                    val object1 =
                        timeLine.firstOrNull { it.get("id").asString == newElement.id }
                    object1?.apply {
                        addProperty("isHistoryReloaded", isHistoryReloaded)
                        addProperty("action", "update")
                        val body = object1.toString()
                        handleSnapshot(history, body)
                    }
                }
            }
        }
    }

    override fun setStreamSyncDelay(delay: Duration) {
        Log.d(TAG, "setDelay delay=${delay.toString()}")
        // Sets the queue delay that applies to later released messages.
        delayMessageQueue.delay = delay
    }

    private fun startDelayMessageQueue() {
        delayMessageQueue.start()
    }

    private fun subscribeProject(projectId: String) {
        // Subscribes to the project's listings channel; its end-of-channel message is handled in
        // handleMessage.
        connect.subscribe("${ChannelPrefix.listings}$projectId")
    }

    private fun switchProjectMode(
        project: Project,
        newMode: RetrievalMode
    ) {
        // Sets the mode on both the project and the data provider, so buildProject's mode checks
        // see the change.
        project.mode = newMode
        dataProvider.set(newMode, project.id)
    }

    /**
     * Runs on each queue tick on the main thread. It refreshes the state of subscribed or observed
     * events and, for active or prolonged ones, updates the remaining duration of their fixed
     * elements.
     */
    private fun tickObserver() {
        val project = project ?: return

        for (event in project.events) {
            if (!event.isSubscribed && !event.isObserved) {
                continue
            }

            event.updateState()
            if (
                event.getInternalState() == EventInternalState.ACTIVE
                || event.getInternalState() == EventInternalState.PROLONGED
            ) {

                val history = event.history
                // Fixed elements are collected first and updated afterwards, rather than while
                // iterating the history.
                val elements = ArrayList<Element>()
                for (message in history) {
                    if (message.fixed) {
                        elements.add(message)
                    }
                }


                for (element in elements) {
                    element.updateDurationLeft()
                }

            }
        }
    }

    /**
     * Compares the setup digest before update overwrites it. With no project held, a new Project
     * is built and gets the listener relay, and the sync counts as required unless the new digest
     * is null. Fields come from the caller when given; otherwise they are fetched only when the
     * digest changed.
     */
    private suspend fun updateProject(
        listings: Listings,
        fields: HashMap<String, HashMap<String, Any>>? = null
    ): Project {
        val isSyncRequired = (project?.appSetupDigest != listings.projectSettings.appSetupDigest)
        // A new project hands its events and field changes on to this kit's listeners.
        val updatedProject = project ?: Project(listings).also { it.add(projectListenerRelay) }

        updatedProject.update(listings)
        handleListingsEvents(updatedProject, listings.getEventsData())

        if (fields != null) {
            updatedProject.setFields(fields)
        } else {

            if (isSyncRequired) {
                val extraFields = dataProvider.requestProjectFields(host, updatedProject.id)
                updatedProject.updateFields(extraFields)
            }
        }

        // The new project is stored only after its events and fields are in place, and the setter
        // then applies its queue delays.
        if (project == null) {
            project = updatedProject
        }

        return updatedProject
    }

    override fun login(signature: Signature, completion: ((Boolean) -> Unit)?) {
        connect.login(signature, completion)
    }

    /**
     * Same routing as onMessage for poll changes; klass is kept with the poll so handlePollMessage
     * can tell them apart.
     */
    internal fun onPollMessage(klass: String, poll: Poll) {
        if (allowSyncApi) {
            delayMessageQueue.add(DelayMessage(klass, poll))
        } else {
            handlePollMessage(klass, poll)
        }
    }

    /**
     * Removes a ProjectUpdateListener from the listeners.
     *
     * @param listener The listener to remove.
     */
    fun remove(listener: ProjectUpdateListener) {
        listeners.remove(listener)
    }

    /**
     * Prefixes joined to ids to form channel names, as in subscribeProject and the eoc check.
     */
    object ChannelPrefix {
        const val listings: String = "l-"
        const val live: String = "l-"
        const val poll: String = "p-"
    }

    object ElementsFactory {
        fun createElement(body: String): Element {
            val gson = Gson()
            // Gson skips the constructor, so the element's initial locale is set here.
            return gson.fromJson(body,Element::class.java).apply { setLocale(Project.localeAll) }
        }
    }

    object PollHandler {
        /**
         * A null correct option or a non-poll element leaves the element unchanged; otherwise the
         * answer is revealed, the poll closed and result visibility recalculated.
         */
        fun handlePollCorrectOption(
            element: Element,
            correctOption: Int?
        ) {
            if (correctOption != null && element.isPoll) {
                element.revealCorrectOption(correctOption)
                element.state = ElementState.CLOSED
                element.recalculateCanShowResults()
            }
        }

        fun handlePollResults(element: Element) {
            if (element.isPoll) {
                element.recalculateCanShowResults()
            }
        }

        /**
         * Closing also recalculates whether results can be shown.
         */
        fun handlePollStop(element: Element) {
            if (element.isPoll) {
                element.state = ElementState.CLOSED
                element.recalculateCanShowResults()
            }
        }
    }

    companion object {
        internal val TAG: String = "InteractKit"
        val default: InteractKit
            get() {
                return from(Core.default)
            }

        /**
         * Returns the kit registered in core under identifier, creating and registering one only
         * if there is none. If the registered kit is not an InteractKit, a new one is created and
         * registered in its place.
         */
        fun from(core: Core, identifier: String = defaultIdentifier): InteractKit {
            return registerInteractIfNeeded(core, identifier)
        }

        private fun registerInteractIfNeeded(core: Core, identifier: String): InteractKit {
            val existingKit = core.kit(identifier) as? InteractKit
            val interactKit = existingKit ?: InteractKit(core.connect, Core.cacheDirPath, core, identifier = identifier)
            if (existingKit == null) {
                core.register(interactKit)
            }
            return interactKit
        }

        const val defaultIdentifier = "evrato.sdk.interactkit.default"
    }
}
