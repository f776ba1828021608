/*
 * Contracts between the interact kit and its data sources. Listings and elements are each
 * requested once through a suspend call that returns a Result. After that, subscribe and
 * unsubscribe calls keyed by project or event id keep them current, and changes are pushed to a
 * nullable listener.
 */
package co.evrato.sdk.interactkit.data.source

import co.evrato.sdk.common.models.Message
import co.evrato.sdk.common.models.Poll
import co.evrato.sdk.interactkit.models.Listings
import co.evrato.sdk.interactkit.models.elements.Element

/** A source of a project's listings. */
internal interface ListingsSource {
    var listener: ListingsSourceListener?

    /** Opens the connection to the server at [host]. */
    fun open(host: String)

    suspend fun requestListings(host: String, projectId: String): Result<Listings>

    fun subscribeListingsUpdates(projectId: String)

    fun unsubscribeListingsUpdates(projectId: String)
}

/** Told about listings that arrive after the first ones. */
internal interface ListingsSourceListener {
    /**
     * Receives the raw Message rather than parsed Listings.
     */
    fun didUpdateListings(message: Message)
}

/** A source of an event's elements. */
internal interface ElementsSource {
    var elementListener: ElementsSourceListener?

    suspend fun requestActiveElements(host: String, eventId: String): Result<ArrayList<Element>>

    fun subscribeElementUpdates(eventId: String)

    fun unsubscribeElementUpdates(eventId: String)
}

/** Told about what happens to the polls of an event's elements. */
internal interface ElementsSourceListener {
    /**
     * Each poll callback names the event the poll belongs to, so one listener can serve many
     * events.
     */
    fun onCorrectAnswerReveal(eventId: String, poll: Poll)

    fun onPollStop(eventId: String, poll: Poll)

    fun onUpdatePollResults(eventId: String, poll: Poll)
}
