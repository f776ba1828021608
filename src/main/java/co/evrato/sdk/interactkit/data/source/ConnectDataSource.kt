package co.evrato.sdk.interactkit.data.source

import co.evrato.sdk.common.enums.ConnectionState
import co.evrato.sdk.common.interfaces.ConnectKitAPI
import co.evrato.sdk.common.interfaces.ConnectKitListener
import co.evrato.sdk.common.models.Message
import co.evrato.sdk.common.models.Poll
import co.evrato.sdk.interactkit.core.InteractKit
import co.evrato.sdk.interactkit.data.ConnectTask
import co.evrato.sdk.interactkit.data.EventConnectTask
import co.evrato.sdk.interactkit.data.ListingsConnectTask
import co.evrato.sdk.interactkit.models.Listings
import co.evrato.sdk.interactkit.models.elements.Element
import co.evrato.sdk.interactkit.util.ContinuationHandler
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * This connector is responsible for receiving and passing data from Connect to the Listings class
 */
internal class ConnectDataSource(val connect: ConnectKitAPI) : ListingsSource, ElementsSource, ConnectKitListener {

    //region Class variables
    /**
     * Tasks used to remember the origin of Connect messages
     * Also used as an efficient cache, where we can infer and store the state of the Listings
     */
    private var tasks: ArrayList<ConnectTask> = arrayListOf()

    //This is what is passed back to Listings and ultimately to the UI
    override var listener: ListingsSourceListener? = null
    override var elementListener: ElementsSourceListener? = null

    //These continuations assume an upcoming message
    private val connectionContinuations = arrayListOf<ContinuationHandler<Boolean>>()
    /**
     * Listings continuations are matched by channel; element continuations are matched by eventId.
     */
    private val listingsContinuations = arrayListOf<ContinuationHandler<Listings>>()
    private val elementsContinuations = arrayListOf<ContinuationHandler<ArrayList<Element>>>()

    //endregion

    //region Task management
    private fun add(task: ConnectTask) {
        // Duplicates are not checked, and lookups always return the earliest match.
        tasks.add(task)
    }

    /**
     * Returns the earliest added task of type T that owns the channel. Listings and event tasks
     * both use the "l-" prefix, so an id shared by a project and an event matches both kinds.
     */
    private inline fun <reified T : ConnectTask> connectTask(channel: String): T? =
        tasks.filterIsInstance<T>().firstOrNull { it.channels.contains(channel) }

    /**
     * Remove a task and close the connection to connect if there are no tasks left
     */
    private fun remove(task: ConnectTask?) {
        // A null task still triggers the check, so the connection closes whenever no tasks remain.
        task?.let { tasks.remove(it) }
        if (tasks.isNotEmpty()) return
        connect.close()
    }

    //endregion

    //region Continuation management

    /**
     * This anchor point allows us to resume a task when the connection status changes
     */
    private fun connectionContinuation(connected: Boolean) {
        connectionContinuations.forEach {
            if (!it.handled) {
                // The flag is set before resuming so the same continuation is never resumed twice,
                // which would throw an IllegalStateException.
                it.handled = true
                it.continuation.resume(connected)
            }
        }
        // Handlers are only flagged inside the loop and dropped afterwards, because removing from
        // the list while iterating it would throw a ConcurrentModificationException.
        connectionContinuations.removeAll { it.handled }
    }

    /**
     * This anchor point allows us to return an array of elements to the elements app layer
     */
    private fun elementsContinuation(eventId: String, elements: ArrayList<Element>?, error: Throwable?) {
        elementsContinuations.forEach {
            if (it.eventId.contentEquals(eventId) && !it.handled) {
                it.handled = true
                elements?.let { elements ->
                    it.continuation.resume(elements)
                }
                error?.let { throwable ->
                    it.continuation.resumeWithException(throwable)
                }
            }
        }
        elementsContinuations.removeAll { it.eventId.contentEquals(eventId) && it.handled }
    }

    /**
     * This anchor point allows us to return a Listings object to the listings app layer
     */
    private fun listingsContinuation(channel: String, listings: Listings?, error: Throwable?) {
        listingsContinuations.forEach {
            if (it.channel.contentEquals(channel) && !it.handled) {
                it.handled = true
                listings?.let { listings ->
                    it.continuation.resume(listings)
                }
                error?.let { throwable ->
                    it.continuation.resumeWithException(throwable)
                }
            }
        }
        listingsContinuations.removeAll { it.channel.contentEquals(channel) && it.handled }
    }

    /**
     * Generate a background connection to the Connect server
     *
     * If the connection is already opened, instantly return that the connection is ready
     * If disconnected open with the host and wait for the connection
     */
    private suspend fun getConnectionIsReady(host: String): Boolean = suspendCoroutine { continuation ->
        if (connect.state == ConnectionState.CONNECTED) {
            // Resuming synchronously inside suspendCoroutine is allowed and returns without
            // suspending.
            continuation.resume(true)
        } else {
            when (connect.state) {
                ConnectionState.DISCONNECTED -> {
                    connectionContinuations.add(ContinuationHandler(continuation))
                    // The listener is registered and the continuation stored before open(), so a
                    // CONNECTED callback that fires during open() still finds a waiting handler.
                    connect.add(this)
                    open(host)
                }
                else -> {
                    connectionContinuations.add(ContinuationHandler(continuation))
                }
            }
        }
    }

    //endregion

    //region Utility functions to find contextual tasks
    private fun eventTask(eventId: String) =
        tasks.filterIsInstance<EventConnectTask>().firstOrNull { it.eventId == eventId }

    /**
     * This matches on the cached listings' project id, so it finds nothing until the first
     * listings message has been cached for the task.
     */
    private fun listingsTask(projectId: String) =
        tasks.filterIsInstance<ListingsConnectTask>().firstOrNull { it.listings?.projectSettings?.id == projectId }
    //endregion

    //region ConnectKitListener
    override fun onConnectionStateChanged(state: ConnectionState) {
        when (state) {
            ConnectionState.CONNECTED -> {
                // CONNECTED resumes waiters with true and DISCONNECTED with false; other states leave them suspended.
                connectionContinuation(true)
            }
            ConnectionState.DISCONNECTED -> {
                connectionContinuation(false)
            }
            else -> {
            }
        }
    }

    override fun onMessageReceived(message: Message) {
        // Message classes other than these three are ignored.
        when (message.klass) {
            "create" -> {
                //This is the delivery of a new element to the elements layer
                val eventTask = connectTask<EventConnectTask>(message.channel)
                // The element is built before the task lookup, so it is created even when no task
                // exists.
                val element = InteractKit.ElementsFactory.createElement(message.body)
                eventTask?.let {
                    // Elements already present are skipped. If the matching poll arrived first, it
                    // is attached here. onPollCreated handles the opposite order.
                    it.elements?.takeIf { !it.contains(element) }?.let {
                        val enmassePoll = eventTask.enmassePolls.firstOrNull { enmassePoll -> enmassePoll.pollId == element.pollData?.id }
                        enmassePoll?.let { element.enmassePoll = it }
                        eventTask.elements.add(element)
                    }
                }
            }
            "listings" -> {
                // The message is parsed even if no task exists for the channel.
                val listings = Gson().fromJson(message.body, Listings::class.java)
                val listingsTask = connectTask<ListingsConnectTask>(message.channel)
                listingsTask?.let {
                    when {
                        // The first listings message is only cached. It is returned to the waiting
                        // caller when eoc arrives on the same channel.
                        it.listings == null -> {
                            //We have received an updated listings to add to the cache
                            it.cache(listings)
                        }
                        // Once listening, the raw message is forwarded instead of being cached
                        // again.
                        it.isListening -> {
                            //We have received fresh data from the server while in realtime mode
                            listener?.didUpdateListings(message)
                        }
                        else -> {
                            //We have ended up receiving fresh data from the server while we already had the data in the cache
                            it.cache(listings)
                        }
                    }
                } ?: listingsContinuation(message.channel, null, Exception("Listings message without task"))
            }
            "eoc" -> {
                //Deal with the listings case
                connectTask<ListingsConnectTask>(message.channel)?.also { listingsTask ->
                    listingsTask.listings?.also { listings ->
                        listingsContinuation(message.channel, listings, null)
                    } ?: listingsContinuation(message.channel, null, Exception("EOC without Listings"))
                }
                //Deal with the elements case
                connectTask<EventConnectTask>(message.channel)?.also { eventTask ->
                    eventTask.completedChannels.add(message.channel)
                    // An event task has two channels, so eoc arrives once per channel. Elements
                    // are returned only when isCompleted holds after this channel is recorded.
                    if (eventTask.isCompleted) {
                        elementsContinuation(eventTask.eventId, eventTask.elements, null)
                    }
                }
            }
        }
    }

    override fun onPollCreated(poll: Poll) {
        //This is the delivery of a new poll object
        connectTask<EventConnectTask>(poll.channel)?.also { eventTask ->
            eventTask.enmassePolls.add(poll)
            //If there is a corresponding question try to assign the enmassepoll at creation
            eventTask.elements?.run {
                firstOrNull { it.pollData?.id == poll.pollId }
                    ?.also { question -> question.enmassePoll = poll }
            }
        }
        // Callbacks are registered even when no event task owns the poll's channel.
        poll.add(object : Poll.Callback {
            override fun onRevealed() = onPollRevealed(poll)
            override fun onStopped() = onPollStopped(poll)
            override fun onVotesBreakdown() = onPollBreakdown(poll)
        })
    }

    internal fun onPollRevealed(poll: Poll) {
        eventTask(poll.channel)?.apply {
            if (isListening == false) return
            elements.firstOrNull { it.enmassePoll == poll }?.also {
                elementListener?.onCorrectAnswerReveal(eventId, poll)
            }
        }
    }

    internal fun onPollStopped(poll: Poll) {
        eventTask(poll.channel)?.apply {
            if (isListening == false) return
            elements.firstOrNull { it.enmassePoll == poll }?.also {
                elementListener?.onPollStop(eventId, poll)
            }
        }
    }

    internal fun onPollBreakdown(poll: Poll) {
        eventTask(poll.channel)?.apply {
            if (isListening == false) return
            elements.firstOrNull { it.enmassePoll == poll }?.also {
                elementListener?.onUpdatePollResults(eventId, poll)
            }
        }
    }

    //endregion

    //region ListingsSource
    override suspend fun requestListings(host: String, projectId: String): Result<Listings> = withContext(Dispatchers.IO) {
        if (!getConnectionIsReady(host)) {
            Result.failure(Exception("Connection error"))
        } else {
            // This suspends until an eoc or an error arrives on the listings channel. An error is
            // resumed as an exception, so it propagates out of this call rather than becoming a
            // Result.failure.
            Result.success(subscribeToListingsChannel(projectId))
        }
    }

    override suspend fun requestActiveElements(host: String, eventId: String): Result<ArrayList<Element>> = withContext(Dispatchers.IO) {
        if (!getConnectionIsReady(host)) {
            Result.failure(Exception("Connection error"))
        } else {
            Result.success(subscribeEvent(eventId))
        }
    }

    override fun subscribeListingsUpdates(projectId: String) {
        //If this task doesn't exist, there is no data to subscribe to yet
        val listingsTask = listingsTask(projectId)
        // requestListings must have cached data first; otherwise this throws.
        listingsTask?.let {
            it.isListening = true
        } ?: throw Exception("attempt to subscribe updates without a task")
    }

    override fun unsubscribeListingsUpdates(projectId: String) {
        listingsTask(projectId)?.also {
            remove(it)
        }
    }

    override fun subscribeElementUpdates(eventId: String) {
        eventTask(eventId)?.also {
            it.isListening = true
        }
    }

    override fun unsubscribeElementUpdates(eventId: String) {
        eventTask(eventId)?.also {
            // Every channel is unsubscribed before the task is removed, since removing the last
            // task closes the connection.
            it.channels.forEach { channel ->
                connect.unsubscribe(channel)
            }
            remove(it)
        }
    }
    //endregion

    //region Connection management
    override fun open(host: String) {
         connect.open("https://$host/config/enmasse.json")
    }

    /**
     * Send the subscription message to listings channel
     */
    private suspend fun subscribeToListingsChannel(projectId: String): Listings = suspendCoroutine { continuation ->
        val projectChannel = "l-$projectId"
        // The continuation is registered before subscribing so an eoc that arrives quickly can
        // resume it. For example, projectId "abc" gives channel "l-abc".
        listingsContinuations.add(ContinuationHandler(continuation, channel = projectChannel))
        tasks.add(ListingsConnectTask(projectChannel))
        connect.subscribe(projectChannel)
    }

    private suspend fun subscribeEvent(eventId: String): ArrayList<Element> = suspendCoroutine { continuation ->
        elementsContinuations.add(ContinuationHandler(continuation, eventId))
        // For eventId "42" the channels are "l-42" for elements and "p-42" for polls. Both must
        // reach eoc before the continuation keyed by "42" resumes.
        val elementsChannel = "l-$eventId"
        val enmassePollsChannel = "p-$eventId"
        add(EventConnectTask(eventId, arrayListOf(elementsChannel, enmassePollsChannel)))
        connect.subscribe(elementsChannel)
        connect.subscribe(enmassePollsChannel)
    }

    //endregion
}
