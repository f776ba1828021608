/*
 * Turns live-timing driver entries into domain drivers sorted by position. Each entry is joined
 * with its driver resource (names, images, flag, McLaren flag) and its tyre resource (compound)
 * through the lookup maps the caller passes in. Entries without attributes are dropped, and other
 * missing fields fall back to defaults such as 0, "", UNKNOWN or SAME. Time strings are parsed as
 * ISO durations and formatted by the injected lap-time and gap-delta formatters. runCatching wraps
 * that work, so a bad value nulls or empties only that field or gap, not the whole list; mapGap
 * handles each gap for mapFromResources.
 */
package com.alviren.mclaren.data.apis.feed.mapper.zalbetec

import com.alviren.mclaren.data.apis.feed.model.zalbetec.GapDto
import com.alviren.mclaren.data.apis.feed.model.zalbetec.LiveTimingDriverResourceDto
import com.alviren.mclaren.data.apis.feed.model.zalbetec.TyreResourceDto
import com.alviren.mclaren.data.common.model.DriverResourceDto
import com.alviren.mclaren.domain.feed.usecase.ParseIsoDurationUseCase
import com.alviren.mclaren.domain.zalbetec.model.DriverGap
import com.alviren.mclaren.domain.zalbetec.model.DriverState
import com.alviren.mclaren.domain.zalbetec.model.GapTarget
import com.alviren.mclaren.domain.zalbetec.model.PositionChange
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecDriver
import com.alviren.mclaren.domain.zalbetec.model.TyreCompound
import com.alviren.mclaren.domain.toolkit.formatter.GapDeltaFormatter
import com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter
import com.alviren.mclaren.domain.toolkit.formatter.LapTimeFormatter
import org.koin.core.annotation.Single
import java.util.Locale
import kotlin.time.Duration

/**
 * Converts Race Centre drivers to domain model.
 *
 * Resolves driver names from the included "drivers" collection and formats
 * time fields using the toolkit formatters.
 */
@Single
class ZalbeTecDriverMapper(
    private val parseIsoDuration: ParseIsoDurationUseCase,
    @param:LapTimeFormatter private val lapTimeFormatter: GenericFormatter<Duration, String>,
    @param:GapDeltaFormatter private val gapDeltaFormatter: GenericFormatter<Duration, String>,
) {
    /**
     * Map drivers with driver resource lookup for names and tyre resource lookup for compounds.
     */
    fun mapFromResources(
        liveTimingDrivers: List<LiveTimingDriverResourceDto>,
        driverResourcesById: Map<String?, DriverResourceDto>,
        tyreResourcesById: Map<String?, TyreResourceDto> = emptyMap(),
    ): List<ZalbeTecDriver> =
        liveTimingDrivers
            .mapNotNull { lt ->
                val attrs = lt.attributes ?: return@mapNotNull null
                // When the entry has no driver relationship, the id is null, the lookup is skipped
                // and driverAttrs is null, so every name field below ends up empty and driverId
                // becomes "".
                val driverId = lt.relationships?.driver?.data?.id
                val driverResource = driverId?.let { driverResourcesById[it] }
                val driverAttrs = driverResource?.attributes

                // orEmpty turns a missing name part into "", so the when below only needs to test
                // for emptiness.
                val givenName = driverAttrs?.name?.givenName.orEmpty()
                val familyName = driverAttrs?.name?.familyName.orEmpty()
                // For example, given "Lando" with an empty family name gives "Lando", both parts
                // present give "Lando Norris", and both empty give "".
                val fullName =
                    when {
                        givenName.isNotEmpty() && familyName.isNotEmpty() -> "$givenName $familyName"
                        givenName.isNotEmpty() -> givenName
                        familyName.isNotEmpty() -> familyName
                        else -> ""
                    }

                // The main image is preferred and the bust image is the fallback; headshotUrl
                // stays null when neither is present.
                val headshotUrl =
                    driverAttrs?.image?.url
                        ?: driverAttrs?.bustImage?.url

                // The tyre map is keyed by String?, so a missing tyre id is still looked up, with
                // a null key.
                val tyreId = lt.relationships?.tyres?.data?.id
                // Plain let (not ?.let) passes a null abbreviation into the when, which maps it to
                // UNKNOWN; uppercasing lets "s" and "S" both map to SOFT.
                val compound = tyreResourcesById[tyreId]?.attributes?.abbreviation?.uppercase().let { abbr ->
                    when (abbr) {
                        "S" -> TyreCompound.SOFT
                        "M" -> TyreCompound.MEDIUM
                        "H" -> TyreCompound.HARD
                        "I" -> TyreCompound.INTERMEDIATE
                        "W" -> TyreCompound.WET
                        else -> TyreCompound.UNKNOWN
                    }
                }

                // The list is sorted by position after mapping, so an entry with no position gets
                // 0 and sorts ahead of every ranked driver.
                ZalbeTecDriver(
                    position = attrs.position ?: 0,
                    driverId = driverId.orEmpty(),
                    driverName = fullName,
                    driverTagName = driverAttrs?.name?.tagName.orEmpty(),
                    state =
                        when (attrs.state?.lowercase()) {
                            "running" -> DriverState.RACING
                            "pit" -> DriverState.PIT
                            "dnf" -> DriverState.DNF
                            "dsq" -> DriverState.DSQ
                            "dns" -> DriverState.DNS
                            "dnq" -> DriverState.DNQ
                            "finished" -> DriverState.FINISHED
                            "ooq1" -> DriverState.OUT_Q1
                            "ooq2" -> DriverState.OUT_Q2
                            else -> DriverState.UNKNOWN
                        },
                    positionChange =
                        when (attrs.positionChange?.lowercase()) {
                            "up" -> PositionChange.UP
                            "down" -> PositionChange.DOWN
                            else -> PositionChange.SAME
                        },
                    gaps = attrs.gaps?.mapNotNull { runCatching { mapGap(it) }.getOrNull() } ?: emptyList(),
                    completedLaps = attrs.completedLaps ?: 0,
                    fastestLap =
                        runCatching {
                            // The result is null when the fastest lap is absent or when parsing or
                            // formatting throws.
                            attrs.fastestLap?.let { raw ->
                                val duration = parseIsoDuration(raw)
                                // When the parsed duration equals Duration.ZERO, the raw string is
                                // kept unformatted.
                                if (duration != Duration.ZERO) lapTimeFormatter.format(duration) else raw
                            }
                        }.getOrNull(),
                    tyreCompound = compound,
                    pitStops = attrs.pitStops ?: 0,
                    headshotUrl = headshotUrl,
                    flagUrl = driverAttrs?.nationality?.flagImage?.url,
                    isMcLaren = driverAttrs?.isMcLaren ?: false,
                    points = attrs.points,
                )
            }.sortedBy { it.position }

    /**
     * The target is matched case-insensitively, and a missing lap delta counts as 0; a throw here
     * drops only this gap from the driver's list.
     */
    private fun mapGap(dto: GapDto): DriverGap =
        DriverGap(
            delta =
                runCatching {
                    // A null or empty delta yields "", as does any failure inside the block via
                    // getOrDefault.
                    dto.delta?.takeIf { it.isNotEmpty() }?.let { rawDelta ->
                        if (rawDelta.startsWith("PT")) {
                            // Only values starting with "PT" (ISO-8601 durations such as
                            // "PT1.234S") are parsed and formatted as gap deltas.
                            gapDeltaFormatter.format(parseIsoDuration(rawDelta))
                        } else {
                            // Any other non-empty delta text is passed through unchanged.
                            rawDelta
                        }
                    } ?: ""
                }.getOrDefault(""),
            target =
                when (dto.target?.lowercase()) {
                    "tolead" -> GapTarget.TO_LEAD
                    "tonextposition" -> GapTarget.TO_NEXT_POSITION
                    "topreviousposition" -> GapTarget.TO_PREVIOUS_POSITION
                    else -> GapTarget.UNKNOWN
                },
            lapDelta = dto.lapDelta ?: 0,
        )
}
