/*
 * Turns a race weekend sessions card DTO into a domain RaceWeekendBlock. Any other DTO subtype is
 * rejected as an invalid payload. Each session's start and end go through SessionTimesMapper with
 * the event's timezone to get track-local and device-local times. Sessions whose times cannot be
 * built are dropped from the list. Once the subtype check passes there is no further validation,
 * so the result is always Success.
 */
package com.alviren.mclaren.data.apis.article.mapper.contentblock

import com.alviren.mclaren.data.apis.article.model.ContentBlockDto
import com.alviren.mclaren.data.apis.article.model.ContentTypeDto
import com.alviren.mclaren.data.common.mapper.SessionTimesMapper
import com.alviren.mclaren.data.common.mapper.toDomain
import com.alviren.mclaren.data.validation.FailureDetails
import com.alviren.mclaren.data.validation.model.MappingResult
import com.alviren.mclaren.domain.common.model.content.ContentBlock
import com.alviren.mclaren.domain.common.model.content.RaceWeekendBlock
import com.alviren.mclaren.domain.common.model.session.RaceWeekend
import com.alviren.mclaren.domain.common.model.session.Session
import kotlinx.collections.immutable.toPersistentList
import org.koin.core.annotation.Single

@Single
class RaceWeekendSessionsCardBlockMapper(
    private val sessionTimesMapper: SessionTimesMapper,
) : ContentBlockMapper {
    override val contentTypes: Set<ContentTypeDto> = setOf(ContentTypeDto.RaceWeekendSessionsCard)

    override suspend fun map(dto: ContentBlockDto): MappingResult<ContentBlock> {
        // The mapper is chosen by content type, but the concrete DTO class is still checked before
        // the card is read.
        if (dto !is ContentBlockDto.RaceWeekendSessionsCardDTO) {
            return MappingResult.Failure(
                details = FailureDetails.InvalidPayload(
                    ContentBlockDto.RaceWeekendSessionsCardDTO::class,
                    dto.toString(),
                ),
            )
        }

        val raceWeekendSessions = dto.raceWeekendSessionsCard.let { card ->
            val sessions = card.sessions
                .mapNotNull { sessionDto ->
                    val timezone = card.event.timezone
                    val type = sessionDto.sessionType.toDomain()
                    // A null result skips the session through mapNotNull. For example, a card with
                    // five sessions where one start time cannot be converted yields four sessions.
                    sessionTimesMapper.buildSessionTimesPair(
                        startsAt = sessionDto.startsAt,
                        endsAt = sessionDto.endsAt,
                        trackTimeZoneId = timezone,
                    )?.let {
                        // The pair's track times and local times are stored separately, so a
                        // session can be shown in either zone.
                        Session(
                            grandPrixName = sessionDto.grandPrixName,
                            sessionTitle = sessionDto.sessionTitle,
                            sessionType = type,
                            isLive = sessionDto.isLive,
                            trackSessionTimes = it.trackTimes,
                            localSessionTimes = it.localTimes,
                        )
                    }
                }.toPersistentList()

            // The same event timezone used for every session is kept on the weekend as its
            // identifier. An empty sessions list still produces a weekend.
            RaceWeekend(
                title = card.event.title,
                trackSessions = sessions,
                trackTimeZoneIdentifier = card.event.timezone,
            )
        }
        val raceWeekendSessionCardBlock = RaceWeekendBlock(
            id = dto.id,
            raceWeekend = raceWeekendSessions,
        )

        // This returns Success even when every session was dropped.
        return MappingResult.Success(raceWeekendSessionCardBlock)
    }
}
