/*
 * Drives suspending test code that needs the Robolectric main looper to make progress. Both
 * helpers start the block asynchronously, then alternate idling the main looper with short sleeps
 * until the block completes. onMain runs the block on Dispatchers.Main and gives up after a
 * deadline. withMainLooper runs it on Dispatchers.Default and has no limit.
 */
package com.alviren.mclaren.testing

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/**
 * Runs [block] in a coroutine on the main thread, as the app's effects do, and idles Robolectric's main looper until
 * it ends, so that what it waits for on the main thread (callbacks, Main-dispatched work) gets delivered.
 */
fun <T> onMain(timeoutMillis: Long = 10_000, block: suspend CoroutineScope.() -> T): T {
    // On Robolectric, Dispatchers.Main posts to the main looper, so the block only advances while
    // idle() runs below.
    val result = CoroutineScope(Dispatchers.Main).async(block = block)
    val deadline = System.currentTimeMillis() + timeoutMillis
    while (!result.isCompleted) {
        // Fails with IllegalStateException "timed out" once the deadline passes, leaving the
        // block's coroutine running.
        check(System.currentTimeMillis() < deadline) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        // The sleep gives work on other threads time to post to the looper before the next idle.
        Thread.sleep(5)
    }
    // getCompleted rethrows the block's exception if it failed.
    return result.getCompleted()
}

/**
 * Runs [block] off the test's (main) thread and runs the main looper until it ends: Firebase's tasks (remote
 * config's first fetch, FCM's token) report on the main thread, which a plain runBlocking would hold.
 */
fun <T> withMainLooper(block: suspend CoroutineScope.() -> T): T {
    val result = CoroutineScope(Dispatchers.Default).async(block = block)
    while (!result.isCompleted) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    // The block is already complete, so this returns at once or rethrows the block's failure.
    return runBlocking { result.await() }
}
