package com.alviren.mclaren.domain.web_experience

import kotlinx.coroutines.flow.Flow

/**
 * Abstraction that emits events signalling that a web experience preload is required.
 */
interface WebExperiencePreloadRequestFlow {
    /**
     * Each emitted event signals one required preload.
     */
    val preloadEventsFlow: Flow<PreloadWebExperienceEvent>
}
