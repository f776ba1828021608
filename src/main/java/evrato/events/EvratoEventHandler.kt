package evrato.events

import com.alviren.mclaren.evrato.impl.EvratoDataSourceImpl
import com.alviren.mclaren.evrato.impl.listener.ElementUpdateEvent
import com.alviren.mclaren.evrato.impl.model.ConnectEvent
import com.alviren.mclaren.evrato.impl.model.EventUpdateEvent
import com.alviren.mclaren.evrato.impl.model.ProjectUpdateEvent

/**
 * Handles events received from the Evrato SDK (ConnectUpdate, EventUpdate, ElementUpdate, ProjectUpdate).
 * Logs the events and re-fetches elements when the current event changes.
 */
internal class EvratoEventHandler(private val dataSource: EvratoDataSourceImpl) {

    /**
     * Handles Evrato ConnectUpdate events.
     */
    suspend fun onConnect(event: ConnectEvent) {
        dataSource.taggedLogger().d("Connect Update: $event")
    }

    /**
     * Handles Evrato ElementUpdate events.
     */
    suspend fun onElementUpdate(event: ElementUpdateEvent) {
        // Only logs; element updates never trigger a re-fetch here.
        dataSource.taggedLogger().d("ElementUpdate: $event")
    }

    /**
     * Handles Evrato EventUpdate updates.
     */
    suspend fun onEventUpdate(event: EventUpdateEvent) {
        dataSource.taggedLogger().d("Event Update: $event")
    }

    /**
     * Re-fetches the elements of the current event when its state changes or it is updated.
     */
    suspend fun onEventStateOrUpdate(event: EventUpdateEvent) {
        // Only these two EventUpdateEvent cases trigger a re-fetch; every other update returns
        // without logging or fetching.
        if (event is EventUpdateEvent.EventStateChanged || event is EventUpdateEvent.EventUpdated) {
            dataSource.taggedLogger()
                .d("Event state/update changed, re-fetching elements")
            // When no current event is set, nothing is re-fetched; the fetch always uses the data
            // source's current event, never the event carried by this update.
            dataSource.currentEvent?.let { dataSource.fetchElementsForEvent(it) }
        }
    }

    /**
     * Handles Evrato ProjectUpdate events.
     */
    suspend fun onProjectUpdate(event: ProjectUpdateEvent) {
        dataSource.taggedLogger().d("Project Update: $event")
    }
}
