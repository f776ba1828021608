// Stand-in for the Brightcove player SDK (com.brightcove.player), which isn't served: the event names the app uses.
package com.brightcove.player.event

/** Names of the player events that travel over a view's [EventEmitter]. */
object EventType {
    const val PLAY = "play"
    const val PAUSE = "pause"
    const val COMPLETED = "completed"
    const val ERROR = "error"
    const val ENTER_FULL_SCREEN = "enterFullScreen"
    const val EXIT_FULL_SCREEN = "exitFullScreen"
    const val DID_ENTER_FULL_SCREEN = "didEnterFullScreen"
    const val DID_EXIT_FULL_SCREEN = "didExitFullScreen"
}
