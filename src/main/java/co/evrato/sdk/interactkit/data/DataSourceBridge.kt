/*
 * Lets an Event load its elements without knowing the source; the elements come back through a
 * Result callback.
 */
package co.evrato.sdk.interactkit.data

import co.evrato.sdk.interactkit.models.Event
import co.evrato.sdk.interactkit.models.elements.Element

/**
 * Where an [Event] fetches its elements from.
 */
interface DataSourceBridge {
    fun getElements(event: Event, completion: (Result<ArrayList<Element>>) -> Unit)
}
