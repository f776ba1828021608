/*
 * Holds shared sample drivers, sessions and session states for the live header previews. It is a
 * Kotlin object, so each property is built once and every provider that reads it gets the same
 * instance. The two drivers fill every session's driver list and the first two driver card
 * previews. Sessions carry flag status and laps, and session states carry type and key.
 * LiveHeaderPreviewProvider pairs each race-flag session with raceSessionState.
 */
package com.alviren.mclaren.presentation.features.race_centre.components.header.live.preview

import com.alviren.mclaren.domain.common.model.session.SessionType
import com.alviren.mclaren.domain.zalbetec.model.DriverGap
import com.alviren.mclaren.domain.zalbetec.model.DriverState
import com.alviren.mclaren.domain.zalbetec.model.FlagStatus
import com.alviren.mclaren.domain.zalbetec.model.GapTarget
import com.alviren.mclaren.domain.zalbetec.model.PositionChange
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecDriver
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecLaps
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSession
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSessionState
import com.alviren.mclaren.domain.zalbetec.model.SessionStateType
import com.alviren.mclaren.domain.zalbetec.model.TyreCompound
import kotlinx.collections.immutable.persistentListOf

object LiveHeaderPreviewData {
    /**
     * This value is kept apart from practiceSession, whose timeRemaining is null, and is passed as
     * the header's own timeRemaining. SessionInfoRowPreviewProvider writes "06:43" as its own
     * literal, so changing this value leaves that row as it is.
     */
    const val PRACTICE_TIME_REMAINING = "06:43"

    /**
     * The sessions below read this in their initializers, which run in declaration order, so it
     * must stay above them.
     */
    val landoDriver = ZalbeTecDriver(
        position = 5,
        tla = "NOR",
        fullName = "Lando Norris",
        driverNumber = "LN4",
        state = DriverState.RACING,
        positionChange = PositionChange.SAME,
        gaps = listOf(DriverGap(value = "+0.000", target = GapTarget.TO_LEAD, driverPosition = 0)),
        lap = 27,
        fastestLapTime = "1:20:917",
        tyre = TyreCompound.MEDIUM,
        tyreAge = 2,
        null,
        isFastestLap = true,
    )

    /**
     * It shares lap 27, fastest lap time and isFastestLap = true with landoDriver, so the two
     * differ only in position, change, gap, tyre and tyre age.
     */
    val oscarDriver = ZalbeTecDriver(
        position = 20,
        tla = "PIA",
        fullName = "Oscar Piastri",
        driverNumber = "OP81",
        state = DriverState.RACING,
        positionChange = PositionChange.UP,
        gaps = listOf(DriverGap(value = "+1.234", target = GapTarget.TO_LEAD, driverPosition = 0)),
        lap = 27,
        fastestLapTime = "1:20:917",
        tyre = TyreCompound.HARD,
        tyreAge = 1,
        null,
        isFastestLap = true,
    )

    /**
     * This is the green-flag race case. Current lap 27 matches both drivers' lap, and its
     * sessionKey matches raceSessionState.
     */
    val raceSession = ZalbeTecSession(
        sessionKey = "session-race",
        name = "Race",
        stateType = SessionStateType.LIVE,
        startTimeMillis = null,
        endTimeMillis = null,
        flagStatus = FlagStatus.GREEN,
        laps = ZalbeTecLaps(current = 27, total = 54),
        drivers = persistentListOf(landoDriver, oscarDriver),
    )

    /**
     * laps is null and timeRemaining is passed explicitly as null with FlagStatus.NONE. The race
     * sessions omit timeRemaining and so take ZalbeTecSession's default.
     */
    val practiceSession = ZalbeTecSession(
        sessionKey = "session-fp1",
        name = "Free Practice 1",
        stateType = SessionStateType.LIVE,
        startTimeMillis = null,
        endTimeMillis = null,
        flagStatus = FlagStatus.NONE,
        laps = null,
        timeRemaining = null,
        drivers = persistentListOf(landoDriver, oscarDriver),
    )

    /**
     * The yellow, red and safety car sessions copy raceSession except for sessionKey, flag and
     * current lap: 15, 10 and 32 of 54.
     */
    val yellowFlagSession = ZalbeTecSession(
        sessionKey = "session-race-yellow",
        name = "Race",
        stateType = SessionStateType.LIVE,
        startTimeMillis = null,
        endTimeMillis = null,
        flagStatus = FlagStatus.YELLOW,
        laps = ZalbeTecLaps(current = 15, total = 54),
        drivers = persistentListOf(landoDriver, oscarDriver),
    )

    val redFlagSession = ZalbeTecSession(
        sessionKey = "session-race-red",
        name = "Race",
        stateType = SessionStateType.LIVE,
        startTimeMillis = null,
        endTimeMillis = null,
        flagStatus = FlagStatus.RED,
        laps = ZalbeTecLaps(current = 10, total = 54),
        drivers = persistentListOf(landoDriver, oscarDriver),
    )

    val safetyCarSession = ZalbeTecSession(
        sessionKey = "session-race-sc",
        name = "Race",
        stateType = SessionStateType.LIVE,
        startTimeMillis = null,
        endTimeMillis = null,
        flagStatus = FlagStatus.SAFETY_CAR,
        laps = ZalbeTecLaps(current = 32, total = 54),
        drivers = persistentListOf(landoDriver, oscarDriver),
    )

    /**
     * timeRemainingSeconds is null. Every race header preview uses this state, including those
     * whose sessions carry other keys.
     */
    val raceSessionState = ZalbeTecSessionState(
        sessionKey = "session-race",
        sessionName = "Race",
        sessionType = SessionType.RACE,
        stateType = SessionStateType.LIVE,
        timeRemainingSeconds = null,
    )

    /**
     * Matches practiceSession by key "session-fp1" and by name. Its time is null too, so the
     * practice preview's time comes only from PRACTICE_TIME_REMAINING.
     */
    val practiceSessionState = ZalbeTecSessionState(
        sessionKey = "session-fp1",
        sessionName = "Free Practice 1",
        sessionType = SessionType.FP1,
        stateType = SessionStateType.LIVE,
        timeRemainingSeconds = null,
    )
}
