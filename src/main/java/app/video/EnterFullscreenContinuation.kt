// ContinuationImpl and Result.value are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.video

import com.brightcove.player.view.BrightcoveExoPlayerVideoView
import com.alviren.mclaren.data.toolkit.video.BrightcovePlayerManagerImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for BrightcovePlayerManagerImpl.enterFullscreen; each resume re-enters it with this
 * object.
 */
class EnterFullscreenContinuation(
    val manager: BrightcovePlayerManagerImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var videoId: String? = null
    var accountId: String? = null
    var policyKey: String? = null
    var view: BrightcoveExoPlayerVideoView? = null
    var timeout: Long = 0L
    var result: Any? = null
    var signal: Any? = null
    var target: Any? = null
    /**
     * Or-ing Integer.MIN_VALUE makes any state negative, e.g. 1 becomes -2147483647.
     */
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells the manager that this call resumes a suspended run.
        state = state or Integer.MIN_VALUE
        // Resume passes null, 0L and false beside this continuation.
        return manager.enterFullscreen(null, 0L, false, this)
    }
}
