/*
 * Render-queue request that wipes the single-buffered renderer's recording and then runs an
 * optional completion callback.
 */
package app.render

import android.graphics.BlendMode
import android.graphics.Color
import androidx.graphics.RenderQueue
import androidx.graphics.lowlatency.SingleBufferedCanvasRenderer

class ClearRenderRequest(
    private val renderer: SingleBufferedCanvasRenderer,
    private val onComplete: (() -> Unit)?,
) : RenderQueue.Request {
    override val id: Int
        get() = 1

    /**
     * Only requests with no completion callback report themselves as mergeable.
     */
    override val isMergeable: Boolean
        get() = onComplete == null

    override fun execute() {
        val canvas = renderer.e.beginRecording()
        // BlendMode.CLEAR zeroes every pixel whatever the colour, so black here leaves a fully
        // transparent canvas.
        canvas.drawColor(
            Color.BLACK,
            BlendMode.CLEAR,
        )
        renderer.e.endRecording()
    }

    override fun onComplete() {
        onComplete?.invoke()
    }
}
