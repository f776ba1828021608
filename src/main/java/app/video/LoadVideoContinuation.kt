// ContinuationImpl and Result.value are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.video

import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.alviren.mclaren.data.toolkit.video.BrightcovePlayerManagerImpl
import com.alviren.mclaren.domain.toolkit.video.model.VideoConfig
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for BrightcovePlayerManagerImpl.loadVideo; each resume re-enters loadVideo with
 * this object.
 */
class LoadVideoContinuation(
    val manager: BrightcovePlayerManagerImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var videoView: BrightcoveExoPlayerVideoView? = null
    var config: VideoConfig? = null
    var player: Any? = null
    var videoId: String? = null
    var accountId: String? = null
    var result: Any? = null
    /**
     * Or-ing Integer.MIN_VALUE makes any state negative, e.g. 2 becomes -2147483646.
     */
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells the manager that this call resumes a suspended run.
        state = state or Integer.MIN_VALUE
        // Resume passes null as the first argument beside this continuation.
        return manager.loadVideo(null, this)
    }
}
