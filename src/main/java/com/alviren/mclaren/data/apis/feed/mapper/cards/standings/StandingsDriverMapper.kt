/*
 * Turns driver standings rows into display rows. It sorts them by numeric position, asks
 * GradientPositionCalculator for a one-based row to highlight, then maps each row using the
 * included driver attributes. Ordering and highlight lookup use the same positionHelper
 * conversion, so both see the same positions. previousMcLaren carries state through the mapping
 * pass, so the rows must be mapped in order.
 */
package com.alviren.mclaren.data.apis.feed.mapper.cards.standings

import com.alviren.mclaren.data.apis.feed.mapper.DriverMapper
import com.alviren.mclaren.data.apis.feed.model.cards.StandingsCardPayloadDto
import com.alviren.mclaren.data.common.model.DriverResourceAttributesDto
import com.alviren.mclaren.domain.feed.model.DriverStanding
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import org.koin.core.annotation.Single

@Single
class StandingsDriverMapper(
    private val driverMapper: DriverMapper,
    private val positionHelper: PositionOrderHelper,
) {

    suspend fun mapDrivers(drivers: List<StandingsCardPayloadDto.DriverStandingDto>, includedDrivers: Map<String, DriverResourceAttributesDto>): ImmutableList<DriverStanding> {
        val orderedList = positionHelper.orderByPosition(drivers) { positionHelper.toNumericPositionOrNull(it.position) }

        val positionToHighlightIndex = GradientPositionCalculator.calculate(
            items = orderedList,
            getPosition = { positionHelper.toNumericPositionOrNull(it.position) },
            isMcLaren = { includedDrivers[it.driverId]?.isMcLaren == true },
        )

        // Set only after the highlighted row has been built, so the highlighted row itself is
        // never bracketed.
        var previousMcLaren = false
        return orderedList
            .mapIndexedNotNull { index, driverStanding ->
                val driverId = driverStanding.driverId ?: return@mapIndexedNotNull null
                val driverAttr = includedDrivers[driverId] ?: return@mapIndexedNotNull null
                val meta = driverMapper.mapDriverInfo(driverAttr)
                val isHighlighted =
                    positionToHighlightIndex != null && (index + 1) == positionToHighlightIndex
                // McLaren rows after the highlighted one show a numeric position in brackets
                val isMcLaren = previousMcLaren && driverAttr.isMcLaren

                // Numeric labels are normalised and other labels are uppercased. For example, " 07
                // " becomes "7", and then "[7]" for a McLaren row after the highlight. "dnf"
                // becomes "DNF", and a null position becomes "".
                val trimmedPosition = driverStanding.position?.trim().orEmpty()
                val sanitizedPosition = trimmedPosition.toIntOrNull()
                val positionLabel = sanitizedPosition?.toString() ?: trimmedPosition.uppercase()
                DriverStanding(
                    driverId = driverStanding.driverId.orEmpty(),
                    driver = meta,
                    position = if (isMcLaren && positionLabel.toIntOrNull() != null) "[$positionLabel]" else positionLabel,
                    points = driverStanding.points ?: 0,
                    isMcLaren = driverAttr.isMcLaren,
                    showGradient = isHighlighted,
                ).also { if (isHighlighted) previousMcLaren = true }
            }
            .toImmutableList()
    }
}
