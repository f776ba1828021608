/*
 * Holds the selected primary and live activity DTOs, either possibly null.
 */
package com.alviren.mclaren.data.apis.feed.mapper.cards.herocard

import com.alviren.mclaren.data.apis.feed.model.ActivityItemDto

data class SelectedActivities(
    val primary: ActivityItemDto?,
    val live: ActivityItemDto?
)
