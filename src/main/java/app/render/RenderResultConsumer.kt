/*
 * Consumer serving two unrelated jobs, chosen by kind. Kind 0 turns a finished render into a
 * Bitmap, stores it in a shared ref and releases a latch so the waiting thread can read it. Any
 * other kind reacts to a Configuration change by passing the activity's current window layout info
 * to the SidecarCompat's e, when e is non-null.
 */
package app.render

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Bitmap
import androidx.core.util.Consumer
import androidx.graphics.CanvasBufferedRenderer
import androidx.window.layout.adapter.sidecar.SidecarCompat
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

internal class RenderResultConsumer(
    private val target: Any,
    private val extra: Any,
    private val kind: Int,
) : Consumer<Any> {

    override fun accept(result: Any) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val captureResult = target as Ref.ObjectRef<Bitmap?>
                val latch = extra as CountDownLatch
                val renderResult = result as CanvasBufferedRenderer.RenderResult

                // Waiting on the fence first keeps the bitmap from being built before rendering
                // into the buffer has finished.
                renderResult.fence?.awaitForever()
                captureResult.element =
                    Bitmap.wrapHardwareBuffer(
                        renderResult.hardwareBuffer,
                        CanvasBufferedRenderer.defaultColorSpace,
                    )
                // Counting down only after the element is set means a thread woken by the latch
                // sees the bitmap.
                latch.countDown()
            }

            else -> {
                val sidecarCompat = target as SidecarCompat
                val activity = extra as Activity
                val configuration = result as Configuration

                sidecarCompat.e?.onWindowLayoutChanged(
                    activity,
                    sidecarCompat.getWindowLayoutInfo(activity),
                )
            }
        }
    }
}
