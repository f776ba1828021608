/*
 * One instance serves as both sender and flow, so events passed to preload reach whoever collects
 * preloadEventsFlow.
 */
package com.alviren.mclaren.data.toolkit.preload

import com.alviren.mclaren.domain.web_experience.PreloadWebExperienceEvent
import com.alviren.mclaren.domain.web_experience.WebExperiencePreloadRequestFlow
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.koin.core.annotation.Single

@Single(binds = [WebExperiencePreloadRequestSender::class, WebExperiencePreloadRequestFlow::class])
class WebExperiencePreloadBus : WebExperiencePreloadRequestSender, WebExperiencePreloadRequestFlow {
    /**
     * With no replay, events sent while nobody collects are lost. With DROP_OLDEST, emit never
     * suspends, and an eleventh event pending for a slow collector evicts the oldest.
     */
    private val mutablePreloadEvents = MutableSharedFlow<PreloadWebExperienceEvent>(
        replay = REPLAY_COUNT,
        extraBufferCapacity = BUFFER_CAPACITY,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Read-only view, so collectors cannot emit.
     */
    private val preloadEvents = mutablePreloadEvents.asSharedFlow()

    override val preloadEventsFlow: SharedFlow<PreloadWebExperienceEvent>
        get() = preloadEvents

    override suspend fun preload(event: PreloadWebExperienceEvent) {
        mutablePreloadEvents.emit(event)
    }

    companion object {
        private const val REPLAY_COUNT = 0
        private const val BUFFER_CAPACITY = 10
    }
}
