// Stand-in for the Brightcove player SDK (com.brightcove.player), which isn't served: one emitted event.
package com.brightcove.player.event

/** An event of [type]; [properties] carry its details (e.g. "errorMessage" for [EventType.ERROR]). */
class Event(
    @JvmField val type: String,
    @JvmField val properties: Map<String, Any?> = emptyMap(),
)
