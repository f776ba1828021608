/*
 * Tears down one rendering setup in a fixed order. A still-valid surface control is detached in a
 * committed transaction and released. Then the callback runs, and then the buffer, fence and
 * bitmap are freed. Each step skips null arguments and resources that are already closed or
 * invalid.
 */
package app.render

import android.graphics.Bitmap
import android.hardware.HardwareBuffer
import androidx.graphics.surface.SurfaceControlCompat
import androidx.hardware.SyncFenceCompat

class SurfaceReleaseAction(
    private val surfaceControl: SurfaceControlCompat?,
    private val callback: (() -> Unit)?,
    private val hardwareBuffer: HardwareBuffer?,
    private val fence: SyncFenceCompat?,
    private val bitmap: Bitmap?,
) : () -> Unit {
    override fun invoke() {
        if (surfaceControl?.isValid() == true) {
            val transaction = SurfaceControlCompat.Transaction()
            // Reparenting to null removes the surface from the display before its handle is
            // released.
            transaction.reparent(surfaceControl, null)
            transaction.commit()
            transaction.close()
            surfaceControl.release()
        }

        callback?.invoke()

        hardwareBuffer?.let {
            if (!it.isClosed) {
                it.close()
            }
        }

        fence?.let {
            if (it.isValid()) {
                it.close()
            }
        }

        bitmap?.recycle()
    }
}
