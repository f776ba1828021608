package com.alviren.mclaren.data.apis.feed.mapper.zalbetec

import com.alviren.mclaren.data.apis.feed.model.zalbetec.ZalbeTecResponseAttributesDto
import com.alviren.mclaren.data.apis.feed.model.resources.SessionResourceDto
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecData
import kotlinx.collections.immutable.toImmutableList
import org.koin.core.annotation.Single

/**
 * Converts Race Centre API responses to domain models.
 *
 * [mapSessionList] uses the sessions list response (no session-specific data).
 * The configured `defaultSessionId` is the server's forced selection.
 */
@Single
class ZalbeTecMapper(
    private val sessionMapper: ZalbeTecSessionMapper,
    private val sessionStateMapper: ZalbeTecSessionStateMapper,
) {
    /**
     * Build ZalbeTecData from the sessions list response.
     *
     * The configured `defaultSessionId` in the response is the server's forced selection.
     * The event name is taken from the [deepLinkedSessionId] session, or from the default session when it is null.
     */
    fun mapSessionList(
        attributes: ZalbeTecResponseAttributesDto,
        sessionListSessions: List<SessionResourceDto>,
        eventId: String,
        deepLinkedSessionId: String? = null,
    ): ZalbeTecData {
        // If session ids repeat, associateBy keeps the last session with that id.
        val sessionsById = sessionListSessions.associateBy { it.id }
        // A deep-linked id overrides the default even when it is absent from the list; that lookup
        // then fails and the event name becomes empty instead of falling back.
        val selectedSession = sessionsById[deepLinkedSessionId ?: attributes.defaultSessionId]

        // Session states the state mapper cannot map are dropped, and a missing list gives no
        // states; a missing default id becomes "".
        return ZalbeTecData(
            defaultSessionId = attributes.defaultSessionId.orEmpty(),
            eventId = eventId,
            sessionStates =
                attributes.sessionStates?.mapNotNull { dto ->
                    sessionStateMapper.mapWithDetails(dto, sessionsById)
                }.orEmpty().toImmutableList(),
            refreshFrequency = attributes.refreshStrategy?.frequency,
            sessions =
                sessionListSessions.mapNotNull { resource ->
                    sessionMapper.mapFromSessionList(resource)
                }.toImmutableList(),
            grandPrixName = selectedSession?.attributes?.grandPrixName.orEmpty(),
        )
    }
}
