/*
 * Converts a nullable DriverStateDto into the matching domain DriverState, one constant for each
 * listed value.
 */
package com.alviren.mclaren.data.apis.feed.mapper.cards

import com.alviren.mclaren.data.apis.feed.model.DriverStateDto
import com.alviren.mclaren.domain.feed.model.DriverState

object DriverStateMapper {
    /**
     * A null dto, and any value not listed in the branches below, falls to the else branch and
     * yields null.
     */
    fun map(dto: DriverStateDto?): DriverState? {
        return when (dto) {
            DriverStateDto.FASTEST -> DriverState.FASTEST
            DriverStateDto.LEADER -> DriverState.LEADER
            DriverStateDto.RUNNING -> DriverState.RUNNING
            DriverStateDto.DNF -> DriverState.DNF
            DriverStateDto.DNS -> DriverState.DNS
            DriverStateDto.DSQ -> DriverState.DSQ
            DriverStateDto.FINISHED -> DriverState.FINISHED
            else -> null
        }
    }
}
