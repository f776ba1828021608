/*
 * Entry point for asking that a web experience be preloaded.
 */
package com.alviren.mclaren.data.toolkit.preload

import com.alviren.mclaren.domain.web_experience.PreloadWebExperienceEvent

interface WebExperiencePreloadRequestSender {
    suspend fun preload(event: PreloadWebExperienceEvent)
}
