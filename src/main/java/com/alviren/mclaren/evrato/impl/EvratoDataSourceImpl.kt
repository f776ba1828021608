/*
 * Connects the app to the Evrato SDK and turns its callbacks into one stream of app-level update
 * events. interact sets up a new Core under a per-call identifier, connects it, attaches the
 * connection and project listeners and requests the project. updateFlow merges the four listener
 * flows with an internal shared flow, maps SDK events to EvratoUpdateEvent values and drops those
 * with nothing to report. A published event becomes the current event, receives the event
 * listener, and has its elements fetched, registered and sent out as one batch. cleanUp reverses
 * these registrations using the identifier, current event and element list that earlier calls
 * stored in fields.
 */
package com.alviren.mclaren.evrato.impl

import android.content.Context
import co.evrato.sdk.core.Core
import co.evrato.sdk.interactkit.core.InteractKit
import co.evrato.sdk.interactkit.models.Event
import co.evrato.sdk.interactkit.models.elements.Element
import com.alviren.mclaren.domain.logger.Logger
import com.alviren.mclaren.evrato.api.datasource.EvratoDataSource
import com.alviren.mclaren.evrato.api.di.EvratoHost
import com.alviren.mclaren.evrato.api.model.EvratoEventId
import com.alviren.mclaren.evrato.api.model.EvratoProjectId
import com.alviren.mclaren.evrato.api.model.EvratoUpdateEvent
import com.alviren.mclaren.evrato.impl.listener.ElementUpdateEvent
import com.alviren.mclaren.evrato.impl.listener.EvratoConnectListener
import com.alviren.mclaren.evrato.impl.listener.EvratoElementUpdateListener
import com.alviren.mclaren.evrato.impl.listener.EvratoEventUpdateListener
import com.alviren.mclaren.evrato.impl.listener.EvratoProjectUpdateListener
import com.alviren.mclaren.evrato.impl.model.ConnectEvent
import com.alviren.mclaren.evrato.impl.model.EventUpdateEvent
import com.alviren.mclaren.evrato.impl.model.ProjectUpdateEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import org.koin.core.annotation.Single

/**
 * Koin keeps one instance, so the fields below carry state from one interact call to the next
 * cleanUp.
 */
@Single(binds = [EvratoDataSource::class])
internal class EvratoDataSourceImpl(
    private val context: Context,
    @EvratoHost private val evratoHost: String,
    private val logger: Logger,
    private val connectListener: EvratoConnectListener,
    private val projectListener: EvratoProjectUpdateListener,
    private val eventListener: EvratoEventUpdateListener,
    private val elementListener: EvratoElementUpdateListener
) : EvratoDataSource {

    private val tagLogger
        get() = logger.tag(TAG)

    /**
     * Set by interact and read by cleanUp to find the same Core again; null means there is no Core
     * to detach.
     */
    private var coreId: String? = null
    /**
     * The most recently published event; element updates are attributed to it, and are dropped
     * while it is null.
     */
    private var currentEvent: Event? = null
    /**
     * Every element registered with elementListener, kept so cleanUp can detach each one.
     */
    private val elements = mutableListOf<Element>()

    /**
     * The 64-slot buffer lets tryEmit in SDK callbacks succeed without suspending; when the buffer
     * is full, tryEmit returns false and that batch is lost.
     */
    private val sharedUpdates = MutableSharedFlow<EvratoUpdateEvent>(extraBufferCapacity = 64)

    override suspend fun interact(projectId: String, eventId: EvratoEventId?) {
        tagLogger.d(
            "Create called : $evratoHost, $projectId, $eventId"
        )
        // A fresh identifier per session so every call gets its own Core instance
        val coreId = "$projectId-${System.currentTimeMillis()}".also { this.coreId = it }
        // Core is registered under coreId, so Core.core below and in cleanUp get this same
        // instance; for example, projectId p1 at time 1000 gives the name p1-1000.
        Core.configure(
            context = context,
            host = evratoHost,
            projectId = projectId,
            name = coreId
        )
        Core.enableLogging(false)
        val core = Core.core(identifier = coreId)
        core.connect.setWssSupport(true)
        // Connection state and raw messages reach updateFlow only through this listener.
        core.connect.add(connectListener)
        InteractKit.from(core = core).apply {
            add(projectListener)
            // The callback only logs the result; the project's published events come through
            // projectListener, which is attached on the line above.
            getProject(context) { result ->
                tagLogger.d("Project loaded for event $eventId: ${result.getOrNull()}, ${result.exceptionOrNull()}")
            }
        }
    }

    /**
     * Built once at construction; merge collects every source only while updateFlow itself is
     * being collected.
     */
    override val updateFlow: Flow<EvratoUpdateEvent> = merge(
        connectListener.updateFlow
            .onEach { tagLogger.d("Connect update: $it") }
            .mapNotNull {
                when (it) {
                    is ConnectEvent.MessageReceived -> {
                        if (it.message.parsedBody != null) {
                            tagLogger.d("Incoming message with parsed JSON: ${it.message.parsedBody}")
                        } else {
                            tagLogger.d("Incoming message (no JSON or parse error): ${it.message.body}")
                        }
                        // Incoming messages are only logged and never forwarded downstream.
                        null
                    }
                    is ConnectEvent.StateChanged -> {
                        EvratoUpdateEvent.DidChangeConnectionState(it.state)
                    }
                    ConnectEvent.Empty -> null
                }
            },
        // Project updates only trigger side effects and never emit
        projectListener.updateFlow
            .onEach { tagLogger.d("Project update: $it") }
            .mapNotNull {
                // This when runs only for its side effects; its value is thrown away.
                when (it) {
                    is ProjectUpdateEvent.EventPublished -> handleIncomingEvent(it.event)
                    ProjectUpdateEvent.Empty, is ProjectUpdateEvent.ProjectFieldsUpdated -> Unit
                    is ProjectUpdateEvent.EventRemoved -> it.event.remove(listener = eventListener)
                }
                null
            },
        eventListener.updateFlow
            .onEach { tagLogger.d("Event update: $it") }
            .onEach { tagLogger.d("Event update: $it") }
            .mapNotNull {
                // Each SDK event kind maps to exactly one app event, while Empty is filtered out.
                when (it) {
                    is EventUpdateEvent.ElementPublished -> EvratoUpdateEvent.DidPublishElement(
                        event = it.event,
                        element = it.element
                    )

                    is EventUpdateEvent.ElementRevoked -> EvratoUpdateEvent.DidRevokeElement(
                        event = it.event,
                        element = it.element
                    )

                    is EventUpdateEvent.EventStateChanged -> EvratoUpdateEvent.DidChangeState(
                        state = it.state, event = it.event
                    )

                    is EventUpdateEvent.EventUpdated -> EvratoUpdateEvent.DidReceiveUpdate(
                        event = it.event
                    )

                    EventUpdateEvent.Empty -> null
                }
            },
        elementListener.updateFlow
            .onEach { tagLogger.d("Element update: $it") }
            .mapNotNull {
                when (it) {
                    is ElementUpdateEvent.ElementUpdated -> {
                        // Reads currentEvent at the moment the update arrives, so an element
                        // update is labelled with the latest published event, whichever one the
                        // element came from.
                        currentEvent?.let { event ->
                            EvratoUpdateEvent.DidPublishElement(
                                event = event.toEvratoEvent(),
                                element = it.element,
                            )
                        } ?: run {
                            tagLogger.d("No current event found!! :Shrug")
                            null
                        }
                    }

                    else -> null
                }
            },
        sharedUpdates.asSharedFlow()
    )

    /**
     * Order matters here: currentEvent is set before fetching, so element updates that arrive in
     * the meantime already have an event to attach to.
     */
    private fun handleIncomingEvent(event: Event) {
        tagLogger.d("Incoming Evrato Event: ${event.toEvratoEvent()}")
        currentEvent = event
        event.addListener(eventListener)
        fetchElementsForEvent(event)
    }

    private fun fetchElementsForEvent(event: Event) {
        // If the fetch fails, getOrNull gives null, so no element is registered and no batch is
        // emitted.
        event.getElements { result ->
            // The event hands over its live list, which the socket's thread may add to meanwhile:
            // a copy is read.
            val fetchedElements = result.getOrNull()?.toList()
            fetchedElements?.forEach { element ->
                element.add(elementListener)
                // The list grows across every published event and is emptied only by cleanUp.
                elements.add(element)
            }
            // The fetched elements go to collectors as one batch.
            fetchedElements?.let { fetched ->
                sharedUpdates.tryEmit(
                    EvratoUpdateEvent.DidPublishElements(event.toEvratoEvent(), fetched.map { it.toEvratoElement() })
                )
            }
        }
    }

    /**
     * Does nothing for the Core when interact has not run since the last cleanUp, because coreId
     * is then null.
     */
    override suspend fun cleanUp() {
        coreId?.let {
            // Looks up the Core by the identifier stored in interact so the listeners come off the
            // same instance they were added to.
            Core.core(it).apply {
                connect.remove(connectListener)
                InteractKit.from(this).apply {
                    remove(projectListener)
                    close()
                }
            }
        }

        currentEvent?.let { event ->
            event.removeListener(eventListener)
        }

        // Detaches every element collected from all fetches before the list is cleared.
        elements.forEach { it.remove(elementListener) }
        elements.clear()
        // Resetting these fields makes a repeated cleanUp skip the Core and event steps.
        coreId = null
        currentEvent = null
    }

    companion object {
        private const val TAG = "EvratoDataSource"
    }
}
