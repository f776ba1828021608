/*
 * Repeatedly fetches a session with fixed params, waiting the current interval before each fetch,
 * and passes each successful result to onUpdate. The interval starts at lastDelay and is replaced
 * by the server's parsed refresh frequency when valid.
 */
package zalbetec

import com.alviren.mclaren.dataflow.ApiResponse
import com.alviren.mclaren.domain.zalbetec.manager.ZalbeTecPollingManager
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSession
import com.alviren.mclaren.domain.zalbetec.usecase.FetchSessionParams
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// Polls the session, adopting the server's refresh frequency whenever it is a valid duration.
internal suspend fun CoroutineScope.pollingLambda(
    manager: ZalbeTecPollingManager,
    params: FetchSessionParams,
    onUpdate: (ZalbeTecSession) -> Unit,
    lastDelay: Duration,
) = run {
    var interval = lastDelay
    if (!isActive) return@run
    delay(interval)
    while (true) {
        val r = manager.fetchSessionUseCase.execute(params)
        if (r is ApiResponse.Success) {
            val n = manager.parseIsoDurationUseCase(r.data.refreshFrequency)
            // An invalid duration keeps the previous interval, so the next wait stays unchanged.
            if (manager.isValidDuration(n)) interval = n
            onUpdate(r.data)
        }
        if (!isActive) break
        delay(interval)
    }
}
