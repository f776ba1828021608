package app.video.player

/**
 * Id of the active Brightcove video and the callback that pauses it.
 */
internal data class ActiveBrightcove(
    val videoId: String,
    val pause: () -> Unit,
)
