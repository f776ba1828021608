package com.alviren.mclaren.data.apis.feed.model

import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource

/**
 * The activities of one response (its primary data) with every included resource they may reference.
 */
data class AllActivitiesDto(
    val items: List<ActivityItemDto>,
    val included: List<Resource>?,
)
