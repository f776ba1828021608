/*
 * Per-request state for connect subscriptions. The base class holds the channels and a listening
 * flag. The listings variant keeps the last listings it was given, and the event variant collects
 * elements and polls and records which channels have finished.
 */
package co.evrato.sdk.interactkit.data

import co.evrato.sdk.common.models.Poll
import co.evrato.sdk.interactkit.models.Listings
import co.evrato.sdk.interactkit.models.elements.Element

/**
 * The channels one request to the connect server subscribed to; the messages that arrive on them
 * are gathered here until the channels' end-of-content messages.
 */
internal abstract class ConnectTask(val channels: ArrayList<String>) {
    /** Whether updates after the first content are passed on. */
    var isListening = false
}

/** The listings channel of a project. */
internal class ListingsConnectTask(channel: String) : ConnectTask(arrayListOf(channel)) {
    var listings: Listings? = null
        private set

    fun cache(listings: Listings) {
        this.listings = listings
    }
}

/** The element and poll channels of an event. */
internal class EventConnectTask(val eventId: String, channels: ArrayList<String>) : ConnectTask(channels) {
    val elements: ArrayList<Element> = arrayListOf()
    val enmassePolls: ArrayList<Poll> = arrayListOf()
    /**
     * A channel is added once it sends its end of content. isCompleted holds once every channel is
     * in here, so a duplicate end message changes nothing, and an empty channel list counts as
     * complete at once.
     */
    val completedChannels: MutableSet<String> = mutableSetOf()

    /** Every channel has sent its end of content. */
    val isCompleted: Boolean
        get() = completedChannels.containsAll(channels)
}
