/*
 * Converts a laps DTO into the domain laps value only when both the current and total counts are
 * present, and otherwise returns null so callers treat the lap count as absent.
 */
package com.alviren.mclaren.data.apis.feed.mapper.zalbetec

import com.alviren.mclaren.data.apis.feed.model.zalbetec.ZalbeTecLapsDto
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecLaps
import org.koin.core.annotation.Single

/**
 * Converts Race Centre laps DTO to domain model.
 */
@Single
class ZalbeTecLapsMapper {
    fun map(dto: ZalbeTecLapsDto): ZalbeTecLaps? {
        val current = dto.current
        val total = dto.total
        if (current != null && total != null) {
            return ZalbeTecLaps(
                current = current,
                total = total,
            )
        }
        return null
    }
}
