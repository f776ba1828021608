package com.alviren.mclaren.testing

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.robolectric.Shadows.shadowOf

/**
 * Runs [block] in a coroutine on the main thread, as the app's effects do, and idles Robolectric's main looper until
 * it ends, so that what it waits for on the main thread (callbacks, Main-dispatched work) gets delivered.
 */
fun <T> onMain(timeoutMillis: Long = 10_000, block: suspend CoroutineScope.() -> T): T {
    val result = CoroutineScope(Dispatchers.Main).async(block = block)
    val deadline = System.currentTimeMillis() + timeoutMillis
    while (!result.isCompleted) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    return result.getCompleted()
}
