/*
 * Fixed sample timing rows for the live-timing previews: five race drivers, a finished-race lap
 * counter, and a qualifying list rebuilt from the same drivers by copy. Both public lists hold
 * these shared instances, so any edit to one driver changes every preview that uses it. Each list
 * keeps its dbDriverId values distinct, 1 to 5.
 */
package com.alviren.mclaren.presentation.features.race_centre.components.tabs.livetiming.preview

import com.alviren.mclaren.domain.zalbetec.model.DriverGap
import com.alviren.mclaren.domain.zalbetec.model.DriverState
import com.alviren.mclaren.domain.zalbetec.model.GapTarget
import com.alviren.mclaren.domain.zalbetec.model.PositionChange
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecDriver
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecLaps
import com.alviren.mclaren.domain.zalbetec.model.TyreCompound
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

object LiveTimingPreviewData {
    private val driver = ZalbeTecDriver(
        dbDriverId = 1, broadcastName = "VER", nameAcronym = "MV1",
        fullName = "Max Verstappen", driverState = DriverState.RACING,
        positionChange = PositionChange.SAME, gaps = listOf(DriverGap("+0.000", GapTarget.TO_LEAD, 0)),
        lapsCompleted = 54, bestLapTime = "1:19:813", bestLapTyre = TyreCompound.HARD, bestLapNumber = 2,
        intervalGap = null, isPinned = false, pitStops = "25"
    )

    /**
     * Public, unlike the other single drivers, and also the base that driver5 is copied from.
     */
    val norris = ZalbeTecDriver(
        dbDriverId = 2, broadcastName = "NOR", nameAcronym = "LN4",
        fullName = "Lando Norris", driverState = DriverState.RACING,
        positionChange = PositionChange.UP, gaps = listOf(DriverGap("+1.234", GapTarget.TO_LEAD, 0)),
        lapsCompleted = 54, bestLapTime = "1:20:917", bestLapTyre = TyreCompound.MEDIUM, bestLapNumber = 2,
        intervalGap = null, isPinned = true, pitStops = "18"
    )

    private val driver1 = ZalbeTecDriver(
        dbDriverId = 3, broadcastName = "PIA", nameAcronym = "OP81",
        fullName = "Oscar Piastri", driverState = DriverState.RACING,
        positionChange = PositionChange.UP, gaps = listOf(DriverGap("+3.456", GapTarget.TO_LEAD, 0)),
        lapsCompleted = 54, bestLapTime = "1:20:512", bestLapTyre = TyreCompound.HARD, bestLapNumber = 1,
        intervalGap = null, isPinned = true, pitStops = "15"
    )

    private val driver2 = ZalbeTecDriver(
        dbDriverId = 4, broadcastName = "LEC", nameAcronym = "CL16",
        fullName = "Charles Leclerc", driverState = DriverState.RACING,
        positionChange = PositionChange.DOWN, gaps = listOf(DriverGap("+5.678", GapTarget.TO_LEAD, 0)),
        lapsCompleted = 54, bestLapTime = "1:21:034", bestLapTyre = TyreCompound.MEDIUM, bestLapNumber = 2,
        intervalGap = null, isPinned = false, pitStops = "12"
    )

    /**
     * The only pitting driver, one lap down at 53 against the others' 54, so previews show a pit
     * row with fewer laps.
     */
    private val driver4 = ZalbeTecDriver(
        dbDriverId = 5, broadcastName = "HAM", nameAcronym = "LH44",
        fullName = "Lewis Hamilton", driverState = DriverState.PIT,
        positionChange = PositionChange.DOWN, gaps = listOf(DriverGap("+8.901", GapTarget.TO_LEAD, 0)),
        lapsCompleted = 53, bestLapTime = "1:21:456", bestLapTyre = TyreCompound.SOFT, bestLapNumber = 3,
        intervalGap = null, isPinned = false, pitStops = "10"
    )

    /**
     * Order follows the gaps to the leader: +0.000, +1.234, +3.456, +5.678, +8.901.
     */
    val drivers: PersistentList<ZalbeTecDriver> = persistentListOf(driver, norris, driver1, driver2, driver4)

    /**
     * current equals total, so the counter reads 54 of 54, a completed race.
     */
    val laps = ZalbeTecLaps(current = 54, total = 54)

    /**
     * Takes dbDriverId 4, which driver2 holds in the race list; it stays unique in
     * qualifyingDrivers only because driver2's copy there is given 3.
     */
    private val driver5 = norris.copy(
        dbDriverId = 4, driverState = DriverState.OUT_Q1, positionChange = PositionChange.DOWN
    )

    /**
     * The copies renumber ids to 1 to 5 in this new order, so every other field still matches the
     * race list.
     */
    val qualifyingDrivers: PersistentList<ZalbeTecDriver> = persistentListOf(
        driver, // P1
        driver1.copy(dbDriverId = 2, driverState = DriverState.RACING), // P2 (Piastri)
        driver2.copy(dbDriverId = 3), // P3 (Leclerc)
        driver5, // P4 (Norris Out in Q1)
        driver4  // P5 (Hamilton Pit)
    )
}
