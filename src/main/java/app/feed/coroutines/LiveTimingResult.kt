package app.feed.coroutines

import com.alviren.mclaren.data.apis.feed.model.zalbetec.ZalbeTecLapsDto

/**
 * Result holder for live timing data.
 */
data class LiveTimingResult(
    val drivers: List<*>,
    val laps: ZalbeTecLapsDto?
)
