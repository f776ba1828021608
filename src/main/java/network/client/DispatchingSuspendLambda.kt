/*
 * Turns plain suspend lambdas into suspend lambdas with a receiver, either RefreshTokensParams or
 * CoroutineScope, and every adapter ignores that receiver.
 */
package network.client

import io.ktor.client.plugins.auth.providers.RefreshTokensParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * HttpClientConfigBlock passes this to the bearer provider's refreshTokens, so block never sees
 * the refresh params.
 */
fun <T> refreshTokensBlock(block: suspend () -> T): suspend RefreshTokensParams.() -> T = { block() }

fun <T> scopedBlock(block: suspend () -> T): suspend CoroutineScope.() -> T = { block() }

fun scopedUnitBlock(block: suspend () -> Unit): suspend CoroutineScope.() -> Unit = { block() }

/** Waits 16 ms, then passes the current [System.nanoTime] to [onFrame]. */
fun <T> frameTickBlock(onFrame: (Long) -> T): suspend CoroutineScope.() -> T = {
    delay(16L)
    onFrame(System.nanoTime())
}
