/*
 * Consumer of render results whose behaviour is chosen by kind. Kind 0 treats target as a
 * CountDownLatch and releases one count. Any other kind treats target as a callback and hands it
 * the result's hardware buffer and fence. The casts assume the caller paired each kind with a
 * matching target. A mismatch throws ClassCastException.
 */
package app.render

import android.hardware.HardwareBuffer
import androidx.core.util.Consumer
import androidx.graphics.CanvasBufferedRenderer
import androidx.hardware.SyncFenceCompat
import java.util.concurrent.CountDownLatch

class RenderCallbackConsumer(
    private val target: Any,
    private val kind: Int,
) : Consumer<Any> {
    override fun accept(result: Any) {
        when (kind) {
            0 ->
                run {
                    val latch = target as CountDownLatch
                    // The result is cast but never read, so a result that is not a RenderResult
                    // throws before the latch is counted down.
                    val renderResult = result as CanvasBufferedRenderer.RenderResult
                    latch.countDown()
                }

            else ->
                run {
                    @Suppress("UNCHECKED_CAST")
                    val onComplete = target as (HardwareBuffer?, SyncFenceCompat?) -> Unit
                    val renderResult = result as CanvasBufferedRenderer.RenderResult
                    onComplete(renderResult.hardwareBuffer, renderResult.fence)
                }
        }
    }
}
