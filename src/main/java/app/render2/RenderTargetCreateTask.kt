/*
 * Builds a k_2 from id, surface and renderer, sets its d and e to width and height, and puts it
 * into the thread's e under id.
 */
package app.render2

import android.view.Surface
import androidx.graphics.opengl.GLRenderer
import androidx.graphics.opengl.GLThread
import androidx.graphics.opengl.k_2

internal class RenderTargetCreateTask(
    val thread: GLThread,
    val id: Int,
    val surface: Surface,
    val renderer: GLRenderer.RenderCallback,
    val width: Int,
    val height: Int
) : Runnable {
    override fun run() {
        val target = k_2(id, surface, renderer)
        target.d = width
        target.e = height
        thread.e.put(id, target)
    }
}
