/*
 * Joins a session-state DTO with its session details, looked up by sessionId, to build a
 * ZalbeTecSessionState. A result is produced only when both the sessionId and a matching session
 * with attributes exist; otherwise the mapper logs the reason and returns null. mapStateType
 * reduces the raw state string to UPCOMING, LIVE or REVIEW.
 */
package com.alviren.mclaren.data.apis.feed.mapper.zalbetec

import com.alviren.mclaren.data.apis.feed.model.zalbetec.ZalbeTecSessionStateDto
import com.alviren.mclaren.data.apis.feed.model.resources.SessionResourceDto
import com.alviren.mclaren.data.common.mapper.toDomain
import com.alviren.mclaren.domain.logger.Logger
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSessionState
import com.alviren.mclaren.domain.zalbetec.model.SessionStateType

import org.koin.core.annotation.Single

@Single
class ZalbeTecSessionStateMapper(
    private val logger: Logger,
) {
    fun mapWithDetails(
        dto: ZalbeTecSessionStateDto,
        sessionsById: Map<String?, SessionResourceDto>,
    ): ZalbeTecSessionState? {
        val sessionId = dto.sessionId
        // The lookup runs before the null checks; let keeps attrs null when sessionId is null, so
        // a null key is never looked up even though the map allows one.
        val attrs = sessionId?.let { sessionsById[it]?.attributes }

        if (sessionId == null) {
            logger.d("ZalbeTecSessionStateMapper: SessionState skipped - missing sessionId")
            return null
        }
        if (attrs == null) {
            logger.d("ZalbeTecSessionStateMapper: SessionState sessionId=$sessionId skipped - no matching session details")
            return null
        }

        // The state always comes from mapStateType, so it is never null here, unlike sessionName,
        // which falls back to empty.
        return ZalbeTecSessionState(
            sessionId = sessionId,
            sessionName = attrs.sessionTitle ?: "",
            sessionType = attrs.sessionType.toDomain(),
            state = mapStateType(dto.sessionState),
            startTime = attrs.startsAt,
        )
    }

    /**
     * Matching ignores case. buildup folds into UPCOMING and post into REVIEW. A null or unknown
     * state defaults to UPCOMING, unlike the nullable type in ZalbeTecSessionMapper.
     */
    fun mapStateType(state: String?): SessionStateType =
        when (state?.lowercase()) {
            "upcoming" -> SessionStateType.UPCOMING
            "buildup" -> SessionStateType.UPCOMING
            "live" -> SessionStateType.LIVE
            "post" -> SessionStateType.REVIEW
            "review" -> SessionStateType.REVIEW
            else -> SessionStateType.UPCOMING
        }
}
