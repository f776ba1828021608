package com.alviren.mclaren.testing

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/**
 * Runs [block] off the test's (main) thread and runs the main looper until it ends: Firebase's tasks (remote
 * config's first fetch, FCM's token) report on the main thread, which a plain runBlocking would hold.
 */
fun <T> withMainLooper(block: suspend () -> T): T {
    val result = CoroutineScope(Dispatchers.Default).async { block() }
    while (!result.isCompleted) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    return runBlocking { result.await() }
}
