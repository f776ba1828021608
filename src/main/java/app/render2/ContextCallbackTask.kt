/*
 * For mode 0, adds callbacks to the thread's g and, when d is non-null, calls onEGLContextCreated
 * at once; any other mode removes callbacks from g.
 */
package app.render2

import androidx.graphics.opengl.GLRenderer
import androidx.graphics.opengl.GLThread

internal class ContextCallbackTask(
    val thread: GLThread,
    val callbacks: GLRenderer.EGLContextCallback,
    val mode: Int
) : Runnable {
    override fun run() {
        if (mode != 0) {
            thread.g.remove(callbacks)
            return
        }
        thread.g.add(callbacks)
        val eglManager = thread.d
        if (eglManager != null) {
            callbacks.onEGLContextCreated(eglManager)
        }
    }
}
