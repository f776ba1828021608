/*
 * Builds ZalbeTecSession domain objects from feed DTOs in two ways: a full live-timing view from
 * session attributes plus driver, tyre and lap resources, or a bare list entry from a session
 * resource. mapFromAttributes indexes the driver and tyre resources by id and hands them to the
 * driver mapper twice, once for every live-timing driver and once for the pinned subset only. It
 * delegates lap mapping to the laps mapper. Unrecognised state or flag strings become null or
 * FlagStatus.NONE rather than failing. mapFromSessionList fills only id and name, leaving every
 * live field empty.
 */
package com.alviren.mclaren.data.apis.feed.mapper.zalbetec

import com.alviren.mclaren.data.apis.feed.model.zalbetec.LiveTimingDriverResourceDto
import com.alviren.mclaren.data.apis.feed.model.zalbetec.ZalbeTecLapsDto
import com.alviren.mclaren.data.apis.feed.model.zalbetec.ZalbeTecSessionAttributesDto
import com.alviren.mclaren.data.apis.feed.model.zalbetec.TyreResourceDto
import com.alviren.mclaren.data.apis.feed.model.resources.SessionResourceDto
import com.alviren.mclaren.data.common.model.DriverResourceDto
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.logger.Logger
import com.alviren.mclaren.domain.zalbetec.model.FlagStatus
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSession
import com.alviren.mclaren.domain.zalbetec.model.SessionStateType

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

import org.koin.core.annotation.Single

@Single
class ZalbeTecSessionMapper(
    private val lapsMapper: ZalbeTecLapsMapper,
    private val driverMapper: ZalbeTecDriverMapper,
    private val logger: Logger,
) {
    /**
     * Only sessionId and attributes are required; every other input defaults to empty or null, so
     * a caller can build a session with no drivers, no laps and no activity items.
     */
    fun mapFromAttributes(
        sessionId: String,
        attributes: ZalbeTecSessionAttributesDto,
        liveTimingDrivers: List<LiveTimingDriverResourceDto> = emptyList(),
        driverResources: List<DriverResourceDto> = emptyList(),
        tyreResources: List<TyreResourceDto> = emptyList(),
        pinnedDriverIds: List<String> = emptyList(),
        liveTimingLaps: ZalbeTecLapsDto? = null,
        sessionEndTime: String? = null,
        liveTimingActivityItems: ImmutableList<FeedItem> = persistentListOf(),
        commentaryActivityItems: ImmutableList<FeedItem> = persistentListOf(),
    ): ZalbeTecSession {
        // Missing commentary is logged but does not stop mapping; both evrato IDs then map to
        // null.
        if (attributes.commentary == null) {
            logger.d("ZalbeTecSessionMapper: Session id=$sessionId missing commentary (evrato IDs)")
        }
        // associateBy keeps the last resource for a duplicate id, so repeated driver or tyre ids
        // silently overwrite earlier ones.
        val driverById = driverResources.associateBy { it.id }
        val tyreById = tyreResources.associateBy { it.id }
        val drivers = driverMapper.mapFromResources(liveTimingDrivers, driverById, tyreById)
        // Pinned drivers follow the order of liveTimingDrivers, not of pinnedDriverIds. A pinned
        // id with no live-timing entry is dropped, and duplicate pinned ids collapse into one.
        val pinnedSet = pinnedDriverIds.toSet()
        val sessionDrivers = driverMapper
            .mapFromResources(liveTimingDrivers.filter { it.id in pinnedSet }, driverById, tyreById)
        // sessionName is always empty on this path. State matching ignores case, and "buildup"
        // keeps its own BUILDUP value here. "GF" and "NI" both map to GREEN, while a null flagId
        // maps to NONE. liveTimingLaps, when present, replaces attributes.laps entirely.
        return ZalbeTecSession(
            id = sessionId,
            sessionName = "",
            state = attributes.state?.let { stateValue ->
                when (stateValue.lowercase()) {
                    "upcoming" -> SessionStateType.UPCOMING
                    "buildup" -> SessionStateType.BUILDUP
                    "live" -> SessionStateType.LIVE
                    "review" -> SessionStateType.REVIEW
                    else -> null
                }
            },
            evratoEventId = attributes.commentary?.evratoEventId,
            evratoProjectId = attributes.commentary?.evratoProjectId,
            flagStatus = when (attributes.flagId?.uppercase()) {
                "SC" -> FlagStatus.SAFETY_CAR
                "RF" -> FlagStatus.RED
                "VSC" -> FlagStatus.VIRTUAL_SAFETY_CAR
                "YF" -> FlagStatus.YELLOW
                "GF", "NI" -> FlagStatus.GREEN
                else -> FlagStatus.NONE
            },
            laps = (liveTimingLaps ?: attributes.laps)?.let { lapsMapper.map(it) },
            sessionEndTime = sessionEndTime,
            drivers = drivers.toImmutableList(),
            pinnedDrivers = sessionDrivers.toImmutableList(),
            scheduledStartAt = attributes.scheduledStartAt,
            refreshFrequency = attributes.refresh?.frequency,
            liveTimingActivityItems = liveTimingActivityItems,
            commentaryActivityItems = commentaryActivityItems,
        )
    }

    /**
     * Returns null only when the id is missing; a session with null attributes is still built.
     */
    fun mapFromSessionList(dto: SessionResourceDto): ZalbeTecSession? {
        val id = dto.id ?: run {
            logger.d("ZalbeTecSessionMapper: SessionListSession skipped - missing id")
            return null
        }
        // Null attributes are only logged; the session gets an empty name instead of being
        // skipped.
        if (dto.attributes == null) {
            logger.d("ZalbeTecSessionMapper: SessionListSession id=$id has null attributes")
        }
        val attrs = dto.attributes
        return ZalbeTecSession(
            id = id,
            sessionName = attrs?.sessionTitle ?: "",
            state = null,
            evratoEventId = null,
            evratoProjectId = null,
            flagStatus = FlagStatus.NONE,
            laps = null,
            drivers = persistentListOf(),
        )
    }
}
