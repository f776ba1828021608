package com.alviren.mclaren.presentation.features.schedule.nav

import kotlinx.serialization.Serializable

/**
 * The schedule is a dynamic page: this graph starts on the dynamic page destination with the
 * schedule url.
 */
@Serializable
data object ScheduleGraph
