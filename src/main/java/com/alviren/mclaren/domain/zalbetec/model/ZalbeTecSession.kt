package com.alviren.mclaren.domain.zalbetec.model

import com.alviren.mclaren.domain.feed.model.FeedItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Domain model for a Race Centre session with current state
 */
data class ZalbeTecSession(
    val id: String,
    val sessionName: String,
    val state: SessionStateType?,
    val evratoEventId: String?,
    val evratoProjectId: String?,
    val flagStatus: FlagStatus,
    val laps: ZalbeTecLaps?,
    val sessionEndTime: String? = null,
    val drivers: ImmutableList<ZalbeTecDriver>,
    val pinnedDrivers: ImmutableList<ZalbeTecDriver> = persistentListOf(),
    val scheduledStartAt: String? = null,
    val refreshFrequency: String? = null,
    val liveTimingActivityItems: ImmutableList<FeedItem> = persistentListOf(),
    val commentaryActivityItems: ImmutableList<FeedItem> = persistentListOf()
)
