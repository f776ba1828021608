/*
 * Ticks a countdown manager once per second, writing each result into its state. Mode 0 updates
 * the live time remaining; other modes update the countdown and fire the expiry callback on
 * leaving the counting state.
 */
package zalbetec

import com.alviren.mclaren.domain.zalbetec.manager.ZalbeTecCountdownManager
import com.alviren.mclaren.domain.zalbetec.manager.isCountingDown
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Mode 0 ticks the live time remaining; any other mode ticks the countdown until it stops counting down.
internal suspend fun CoroutineScope.countdownLambda(manager: ZalbeTecCountdownManager, mode: Int) {
    if (mode == 0) {
        while (isActive) {
            delay(1000L)
            val t = manager.calculateLiveTimeRemaining()
            manager.liveTimeRemainingState.value = t
            // A null is still published before the loop stops.
            if (t == null) break
        }
    } else {
        if (isActive) {
            delay(1000L)
            while (true) {
                val d = manager.computeCountdown()
                // Read before the write below, so the expiry check compares old and new states.
                val wasCounting = isCountingDown(manager.countdownState.value)
                manager.countdownState.value = d
                if (wasCounting && !isCountingDown(d)) {
                    manager.onExpired?.invoke()
                    break
                }
                if (!isActive) break
                delay(1000L)
            }
        }
    }
}
