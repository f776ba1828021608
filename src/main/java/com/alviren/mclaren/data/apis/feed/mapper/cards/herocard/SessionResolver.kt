/*
 * Follows an activity's session relationship to the matching session resource in the included list
 * and turns it into a domain Session. Live lap and flag state is added when the payload is a live
 * session card.
 */
package com.alviren.mclaren.data.apis.feed.mapper.cards.herocard

import com.alviren.mclaren.data.apis.feed.model.ActivityItemDto
import com.alviren.mclaren.data.apis.feed.model.cards.SessionLiveCardPayloadDto
import com.alviren.mclaren.data.apis.feed.model.resources.SessionResourceDto
import com.alviren.mclaren.data.common.mapper.toDomain
import com.alviren.mclaren.data.toolkit.jsonapi.annotations.Resource
import com.alviren.mclaren.domain.common.model.session.Session
import com.alviren.mclaren.domain.feed.model.SessionState
import org.koin.core.annotation.Single

@Single
class SessionResolver {
    fun resolve(
        activity: ActivityItemDto?,
        included: List<Resource>?,
    ): SessionData? {
        // A missing activity, relationships map, session entry or linked id gives null here, and
        // that makes the whole result null.
        val sessionId = activity?.relationships?.get("session")?.data?.id
        val sessionDto =
            if (sessionId != null && included != null) {
                // Only SessionResourceDto entries are searched, and the first one with a matching
                // id wins.
                included.filterIsInstance<SessionResourceDto>().find { it.id == sessionId }
            } else {
                null
            }

        // If no resource matches or it has no attributes, no SessionData is returned, even when
        // the payload carries live state.
        return sessionDto?.attributes?.let { attrs ->
            val session =
                Session(
                    grandPrixName = attrs.grandPrixName,
                    sessionTitle = attrs.sessionTitle,
                    sessionType = attrs.sessionType.toDomain(),
                    isLive = attrs.isLive,
                    startsAt = attrs.startsAt,
                )

            // Any payload type other than SessionLiveCardPayloadDto, or one without sessionState,
            // leaves the state null instead of failing.
            val sessionState = activity?.attributes?.payload?.let { payload ->
                (payload as? SessionLiveCardPayloadDto)?.sessionState?.let {
                    // The DTO's lap counts and flag are carried over as they are.
                    SessionState(
                        totalLapCount = it.totalLapCount,
                        currentLapCount = it.currentLapCount,
                        timeRemaining = it.timeRemaining,
                        sessionStopped = it.sessionStopped,
                        flag = it.flag
                    )
                }
            }
            SessionData(session, sessionState)
        }
    }
}
