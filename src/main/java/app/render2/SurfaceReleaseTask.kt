/*
 * A nonzero mode removes the target under id and passes it to a if one was present; mode 0 calls
 * c(id) instead. The callback runs in both cases.
 */
package app.render2

import androidx.graphics.opengl.GLThread
import androidx.graphics.opengl.k_2

internal class SurfaceReleaseTask(
    val thread: GLThread,
    val id: Int,
    val callback: Runnable?,
    val mode: Int
) : Runnable {
    override fun run() {
        if (mode != 0) {
            val target = thread.e.remove(id) as k_2?
            if (target != null) {
                thread.a(target)
            }
            callback?.run()
            return
        }
        thread.c(id)
        callback?.run()
    }
}
