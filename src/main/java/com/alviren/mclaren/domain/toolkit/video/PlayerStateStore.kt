/*
 * Contract for holding a PlayerState for each video id, updated by applying VideoEvents to it one
 * at a time.
 */
package com.alviren.mclaren.domain.toolkit.video

import com.alviren.mclaren.domain.toolkit.video.model.PlayerState
import com.alviren.mclaren.domain.toolkit.video.model.VideoEvent

internal interface PlayerStateStore {

    fun apply(videoId: String, event: VideoEvent)

    /**
     * The result is nullable, so callers must handle ids that have no state.
     */
    fun get(videoId: String): PlayerState?

    fun remove(videoId: String)

}
