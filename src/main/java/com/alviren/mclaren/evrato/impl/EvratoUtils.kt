/*
 * Converts Evrato SDK objects (connection states, events, elements, messages, event states) into
 * the app's own Evrato model types, and wraps the SDK's callback-based event lookup as a suspend
 * function. Each mapper is a stateless extension; the message mapper depends on a
 * MessageBodyParser to fill in the parsed body.
 */
package com.alviren.mclaren.evrato.impl

import co.evrato.sdk.common.enums.ConnectionState
import co.evrato.sdk.common.models.Message
import co.evrato.sdk.interactkit.models.Event
import co.evrato.sdk.interactkit.models.EventState
import co.evrato.sdk.interactkit.models.EventUpdateListener
import co.evrato.sdk.interactkit.models.Project
import co.evrato.sdk.interactkit.models.elements.Element
import com.alviren.mclaren.evrato.api.model.EvratoConnectionState
import com.alviren.mclaren.evrato.api.model.EvratoElement
import com.alviren.mclaren.evrato.api.model.EvratoElementContentType
import com.alviren.mclaren.evrato.api.model.EvratoElementId
import com.alviren.mclaren.evrato.api.model.EvratoEvent
import com.alviren.mclaren.evrato.api.model.EvratoEventId
import com.alviren.mclaren.evrato.api.model.EvratoEventState
import com.alviren.mclaren.evrato.api.model.EvratoMessage
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until getEvent invokes its callback; a failed result resumes with null instead of
 * throwing.
 */
suspend fun Project.getEventById(id: String): Event? =
    suspendCancellableCoroutine { cont ->
        getEvent(id) { result -> cont.resume(result.getOrNull()) }
    }

fun Event.addListener(listener: EventUpdateListener) {
    add(listener)
}

fun Event.removeListener(listener: EventUpdateListener) {
    remove(listener)
}

/**
 * The when has no else branch, so it must cover every SDK constant; a new constant would stop this
 * compiling.
 */
fun ConnectionState.toEvratoConnectionState(): EvratoConnectionState = when(this) {
    ConnectionState.CONNECTED -> EvratoConnectionState.Connected
    ConnectionState.CONNECTING -> EvratoConnectionState.Connecting
    ConnectionState.DISCONNECTED -> EvratoConnectionState.Disconnected
}

fun Event.toEvratoEvent() = EvratoEvent(
    id = EvratoEventId(this.id),
    name = this.name,
    startAt = this.startAt,
    endAt = this.endAt,
    fields = this.fields
)

/**
 * Only publishedAt is scaled from seconds to milliseconds; updatedAt is passed through unchanged.
 */
fun Element.toEvratoElement() = EvratoElement(
    id = EvratoElementId(this.id),
    publishedAt = this.publishedAt.toMillisFromSeconds(),
    updatedAt = this.updatedAt,
    type = this.type,
    contentType = EvratoElementContentType(this.contentType),
    duration = this.duration,
    fields = this.getFields().asFieldMap()
)

/** Gson leaves no null keys in an element's fields, so they read as a String-keyed map. */
@Suppress("UNCHECKED_CAST")
private fun Map<String?, Any?>.asFieldMap(): Map<String, Any> = this as Map<String, Any>

/**
 * For example, 1_700_000_000 seconds becomes 1_700_000_000_000; plain Long multiplication wraps on
 * overflow rather than throwing.
 */
fun Long.toMillisFromSeconds(): Long = this * 1000

/**
 * The raw body is kept, and parsedBody is null whenever the body is not a JSON object.
 */
fun Message.toEvratoMessage(bodyParser: MessageBodyParser) = EvratoMessage(
    body = this.body,
    channel = this.channel,
    klass = this.klass,
    timestamp = this.timestamp,
    parsedBody = bodyParser.parse(this.body)
)

/**
 * Like the connection-state mapping, this must name every SDK constant.
 */
fun EventState.toEvratoEventState(): EvratoEventState = when(this) {
    EventState.UPCOMING -> EvratoEventState.Upcoming
    EventState.ACTIVE -> EvratoEventState.Active
    EventState.FINISHED -> EvratoEventState.Finished
}
