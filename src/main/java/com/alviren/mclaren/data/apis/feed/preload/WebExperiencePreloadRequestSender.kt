/*
 * Declares the write side of web experience preloading: one suspending call that submits an event.
 */
package com.alviren.mclaren.data.apis.feed.preload

import com.alviren.mclaren.domain.web_experience.PreloadWebExperienceEvent

interface WebExperiencePreloadRequestSender {
    suspend fun preload(event: PreloadWebExperienceEvent)
}
