/*
 * Carries the event and project IDs of one web experience preload request.
 */
package com.alviren.mclaren.domain.web_experience

data class PreloadWebExperienceEvent(
    val eventId: String,
    val projectId: String
)
