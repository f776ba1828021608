/*
 * Looks up the target stored under id; if present, sets its d and e to the new size and passes it
 * to a, then b. c(id) and the callback run either way.
 */
package app.render2

import androidx.graphics.opengl.GLThread
import androidx.graphics.opengl.k_2

internal class RenderTargetResizeTask(
    val thread: GLThread,
    val id: Int,
    val width: Int,
    val height: Int,
    val callback: Runnable?
) : Runnable {
    override fun run() {
        val target = thread.e[id] as k_2?
        if (target != null) {
            target.d = width
            target.e = height
            thread.a(target)
            thread.b(target)
        }
        thread.c(id)
        callback?.run()
    }
}
