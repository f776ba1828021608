/*
 * The output side of the delay queue: plain messages and poll changes come out separately, and
 * poll changes are tagged by a klass string.
 */
package co.evrato.sdk.interactkit.util

import co.evrato.sdk.common.models.Message
import co.evrato.sdk.common.models.Poll

/**
 * Receives the messages and poll changes that the [DelayMessageQueue] releases.
 */
internal interface DelayMessageQueueListener {
    fun onDelayedMessage(message: Message)

    fun onDelayedPollMessage(klass: String, poll: Poll)
}
