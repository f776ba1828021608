/*
 * Pairs a project id with an event id as one value.
 */
package com.alviren.mclaren.domain.common.model

data class WebExperienceItem(
    val projectId: String,
    val eventId: String,
) {

}
