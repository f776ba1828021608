// Stand-in for the Brightcove player SDK (com.brightcove.player), which isn't served: an event listener.
package com.brightcove.player.event

fun interface EventListener {
    fun processEvent(event: Event)
}
