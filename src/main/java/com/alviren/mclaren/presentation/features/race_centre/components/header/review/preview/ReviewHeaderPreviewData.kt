/*
 * Builds fixed drivers, two review-type sessions and one race session state for the review header
 * previews. The private drivers feed the sessions, which differ only in id and first driver, and
 * the preview provider pairs these objects in every preview.
 */
package com.alviren.mclaren.presentation.features.race_centre.components.header.review.preview

import com.alviren.mclaren.domain.common.model.session.SessionType
import com.alviren.mclaren.domain.zalbetec.model.DriverState
import com.alviren.mclaren.domain.zalbetec.model.FlagStatus
import com.alviren.mclaren.domain.zalbetec.model.PositionChange
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecDriver
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSession
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSessionState
import com.alviren.mclaren.domain.zalbetec.model.SessionStateType
import com.alviren.mclaren.domain.zalbetec.model.TyreCompound
import kotlinx.collections.immutable.persistentListOf

object ReviewHeaderPreviewData {
    /**
     * Finished driver at position 2 with the fastest-lap flag; the unnamed null fills whichever
     * constructor parameter sits at that slot, so reordering the constructor's parameters changes
     * its meaning.
     */
    private val driver =
        ZalbeTecDriver(
            driverNumber = 1,
            code = "NOR",
            name = "Lando Norris",
            shortName = "LN4",
            state = DriverState.FINISHED,
            positionChange = PositionChange.SAME,
            splitTimes = emptyList(),
            lapNumber = 54,
            lastLapTime = "1:20:917",
            tyre = TyreCompound.MEDIUM,
            position = 2,
            null,
            hasFastestLap = true,
            gap = "25",
        )

    /**
     * Finished driver at position 1, also flagged with the fastest lap, so both drivers in
     * reviewSession set it.
     */
    private val driver1 =
        ZalbeTecDriver(
            driverNumber = 2,
            code = "PIA",
            name = "Oscar Piastri",
            shortName = "OP81",
            state = DriverState.FINISHED,
            positionChange = PositionChange.UP,
            splitTimes = emptyList(),
            lapNumber = 54,
            lastLapTime = "1:21:234",
            tyre = TyreCompound.HARD,
            position = 1,
            null,
            hasFastestLap = true,
            gap = "18",
        )

    /**
     * Same code and name as the first driver but driver number 0, state OUT_Q1, lap 27 and gap
     * "0", so the DNF variant has a lead entry that is not FINISHED.
     */
    private val driver2 =
        ZalbeTecDriver(
            driverNumber = 0,
            code = "NOR",
            name = "Lando Norris",
            shortName = "LN4",
            state = DriverState.OUT_Q1,
            positionChange = PositionChange.SAME,
            splitTimes = emptyList(),
            lapNumber = 27,
            lastLapTime = "1:20:917",
            tyre = TyreCompound.MEDIUM,
            position = 1,
            null,
            hasFastestLap = true,
            gap = "0",
        )

    /**
     * Lists the position-2 driver before the position-1 driver, so list order is not position
     * order.
     */
    val reviewSession =
        ZalbeTecSession(
            id = "session-race",
            name = "Race",
            type = SessionStateType.REVIEW,
            null,
            null,
            FlagStatus.NONE,
            null,
            drivers = persistentListOf(*arrayOf(driver, driver1)),
        )

    /**
     * Matches reviewSession except for the id and the first driver, which is the OUT_Q1 entry.
     */
    val reviewSessionDnf =
        ZalbeTecSession(
            id = "session-race-dnf",
            name = "Race",
            type = SessionStateType.REVIEW,
            null,
            null,
            FlagStatus.NONE,
            null,
            drivers = persistentListOf(*arrayOf(driver2, driver1)),
        )

    /**
     * Shares its id with reviewSession only, yet the provider uses it with both sessions.
     */
    val reviewSessionState =
        ZalbeTecSessionState(
            id = "session-race",
            name = "Race",
            sessionType = SessionType.RACE,
            type = SessionStateType.REVIEW,
            null,
        )
}
