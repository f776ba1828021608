/*
 * Wraps either a server Message or a poll tagged with its event kind, so one delay queue can hold
 * both; the Message's own klass takes precedence.
 */
package co.evrato.sdk.interactkit.util

import co.evrato.sdk.common.models.Message
import co.evrato.sdk.common.models.Poll

internal class DelayMessage {
  var message: Message?= null
  val klass: String?
  var poll: Poll?= null

  constructor(klass: String?, poll: Poll?) {
    this.klass = klass
    this.poll = poll
  }

  constructor(message: Message?) {
    klass= null
    this.message = message
  }

  override fun toString() = "DelayMessage ${if (message != null) message?.klass else klass}"
}
