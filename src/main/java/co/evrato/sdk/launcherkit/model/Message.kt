/*
 * Defines the envelope for messages between the app and a page, and the constants for the payload
 * keys and result values used to build and read it. It also defines a holder that pairs a queued
 * message with the completion callback of its request and a timeout, which defaults to
 * Communicable.DEFAULT_TIMEOUT.
 */
package co.evrato.sdk.launcherkit.model

import co.evrato.sdk.common.interfaces.Communicable
import java.util.UUID

/**
 * A message between the app and an experience's page, as JSON both ways: an [action] with its
 * [payload], from the SDK or the app's user code ([source]); a response names the request's id in
 * [respondingTo]. [bridgeId] tells which bridge it belongs to.
 */
class Message(
    val id: String = UUID.randomUUID().toString(),
    val action: String,
    val bridgeId: String,
    payload: Map<String, Any?>,
    val respondingTo: String? = null,
    val source: MessageSource,
) {
    /**
     * The unchecked cast only changes the declared type of the map passed in; no entry is checked
     * or filtered.
     */
    @Suppress("UNCHECKED_CAST")
    val payload: Map<String, Any> = payload as Map<String, Any>

    enum class MessageSource {
        sdk,
        user,
    }

    /**
     * Leaves out bridgeId, so a logged message shows only the request fields.
     */
    override fun toString(): String =
        "Message(id=$id, action=$action, source=$source, respondingTo=$respondingTo, payload=$payload)"
}

/** The payload keys of the SDK's messages. */
object MessageKeys {
    const val key = "key"
    const val value = "value"
    const val result = "result"
    const val error = "error"
    const val message = "message"
    const val data = "data"
    const val width = "width"
    const val height = "height"
}

/** The values of a response's result key. */
object MessageResult {
    const val success = "success"
    const val failure = "failure"
}

/** A message held back until the experience is ready, with the completion of a request. */
internal class DelayedMessage(
    val message: Message,
    val completion: ((Result<Map<String, Any>>) -> Unit)? = null,
    val timeout: Long = Communicable.DEFAULT_TIMEOUT,
)
