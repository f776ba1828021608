// Stand-in for the Brightcove player SDK (com.brightcove.player), which isn't served: the answer of a catalog look-up.
package com.brightcove.player.edge

import com.brightcove.player.model.Video

/** Receives the answer of [Catalog.findVideoByID] on the main thread: the video, or the error's message. */
abstract class VideoListener {
    abstract fun onVideo(video: Video)

    open fun onError(error: String) {}
}
