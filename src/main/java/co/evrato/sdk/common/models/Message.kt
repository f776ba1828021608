/*
 * Holds a message made of a channel, a klass, a timestamp and a body.
 */
package co.evrato.sdk.common.models

import co.evrato.sdk.common.utils.Misc

class Message {
    val channel: String
    val klass: String
    val timestamp: Long
    val body: String

    /**
     * Without an explicit timestamp, the message is stamped with Misc.now() when it is built.
     */
    constructor(channel: String, klass: String, body: String) {
        this.channel = channel
        this.klass = klass
        this.body = body
        timestamp = Misc.now()
    }

    constructor(channel: String, klass: String, timestamp: Long, body: String) {
        this.channel = channel
        this.klass = klass
        this.timestamp = timestamp
        this.body = body
    }

    /**
     * Joins the fields with slashes, so channel a, klass b, timestamp 5 and body c give a/b/5/c.
     */
    override fun toString(): String {
        return "$channel/$klass/$timestamp/$body"
    }
}
