/*
 * Acts as an in-process event bus for preload requests: callers push events through the sender
 * interface, and collectors read them from the read-only shared flow. Koin registers a single
 * instance under both interfaces, so senders and collectors share one flow.
 */
package com.alviren.mclaren.data.apis.feed.preload

import com.alviren.mclaren.domain.web_experience.PreloadWebExperienceEvent
import com.alviren.mclaren.domain.web_experience.WebExperiencePreloadRequestFlow
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.koin.core.annotation.Single

@Single(
    binds = [
        WebExperiencePreloadRequestSender::class,
        WebExperiencePreloadRequestFlow::class
    ]
)
class WebExperiencePreloadBus : WebExperiencePreloadRequestSender, WebExperiencePreloadRequestFlow {
    /**
     * With no replay, only collectors already subscribed see an event; up to 10 are buffered, and
     * the oldest is dropped, so emit never suspends.
     */
    private val preloadEvents = MutableSharedFlow<PreloadWebExperienceEvent>(
        replay = 0,
        extraBufferCapacity = 10,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override val preloadEventsFlow: SharedFlow<PreloadWebExperienceEvent> = preloadEvents.asSharedFlow()

    override suspend fun preload(event: PreloadWebExperienceEvent) {
        preloadEvents.emit(event)
    }
}
