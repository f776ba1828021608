// Stand-in for the Brightcove player SDK (com.brightcove.player), which isn't served: the event bus of a player view.
package com.brightcove.player.event

/**
 * Delivers each emitted event, on the emitting thread, to the listeners of its type in the order they were added.
 * A listener added with [once] is removed before its first call.
 */
class EventEmitter {

    private class Entry(val token: Int, val listener: EventListener, val once: Boolean)

    /**
     * Tokens are handed out, but no off method removes a listener by token, unlike the Brightcove
     * EventEmitter.
     */
    private val listeners = mutableMapOf<String, MutableList<Entry>>()
    private var nextToken = 0

    /** Adds [listener] for [type]; returns its token. */
    fun on(type: String, listener: EventListener): Int = add(type, listener, once = false)

    /** Adds [listener] for the next event of [type] only; returns its token. */
    fun once(type: String, listener: EventListener): Int = add(type, listener, once = true)

    fun emit(type: String) = emit(type, emptyMap())

    fun emit(type: String, properties: Map<String, Any?>) {
        val event = Event(type, properties)
        val entries = synchronized(this) {
            val list = listeners[type] ?: return
            list.toList().also { list.removeAll { it.once } }
        }
        entries.forEach { it.listener.processEvent(event) }
    }

    private fun add(type: String, listener: EventListener, once: Boolean): Int = synchronized(this) {
        val token = nextToken++
        listeners.getOrPut(type) { mutableListOf() } += Entry(token, listener, once)
        token
    }
}
