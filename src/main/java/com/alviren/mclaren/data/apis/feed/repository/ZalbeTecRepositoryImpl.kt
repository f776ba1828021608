package com.alviren.mclaren.data.apis.feed.repository

import com.alviren.mclaren.domain.zalbetec.model.FlagStatus
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSession
import kotlinx.collections.immutable.persistentListOf

/**
 * Blank session: empty weather text, null titles and leaders, no drivers, flag NONE.
 */
private val defaultSession = ZalbeTecSession(
    weatherTitle = "",
    weatherIconUrl = "",
    lapTitle = null,
    sessionTitle = null,
    sessionTimeTitle = null,
    flagStatus = FlagStatus.NONE,
    leadingDrivers = null,
    drivers = persistentListOf(),
)
