/*
 * Feeds driver card previews four DriverCardPreviewState values, one preview each, in this order.
 * The first two reuse landoDriver and oscarDriver from LiveHeaderPreviewData with the lap count
 * hidden, so edits to those shared objects also change these cards and the live header previews.
 * The last two build their drivers inline and show the lap count.
 */
package com.alviren.mclaren.presentation.features.race_centre.components.header.live.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.alviren.mclaren.domain.zalbetec.model.DriverGap
import com.alviren.mclaren.domain.zalbetec.model.DriverState
import com.alviren.mclaren.domain.zalbetec.model.GapTarget
import com.alviren.mclaren.domain.zalbetec.model.PositionChange
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecDriver
import com.alviren.mclaren.domain.zalbetec.model.TyreCompound

/**
 * Across the four entries the tyres cover SOFT, MEDIUM and HARD, and the position changes cover
 * SAME, UP and DOWN. The inline Lando driver matches landoDriver except for position 1 and SOFT
 * tyres, so comparing those two cards isolates those fields.
 */
class DriverCardPreviewProvider : PreviewParameterProvider<DriverCardPreviewState> {
    /**
     * The unnamed null after tyreAge is bound by its position, so reordering ZalbeTecDriver's
     * parameters changes what it fills. Position 1 with a "+0.000" gap and position 3 with a DOWN
     * change show the leader and a dropped driver.
     */
    override val values = sequenceOf(
        DriverCardPreviewState(driver = LiveHeaderPreviewData.landoDriver, showsLapCount = false),
        DriverCardPreviewState(driver = LiveHeaderPreviewData.oscarDriver, showsLapCount = false),
        DriverCardPreviewState(
            driver = ZalbeTecDriver(
                position = 1,
                tla = "NOR",
                fullName = "Lando Norris",
                driverNumber = "LN4",
                state = DriverState.RACING,
                positionChange = PositionChange.SAME,
                gaps = listOf(DriverGap(value = "+0.000", target = GapTarget.TO_LEAD, driverPosition = 0)),
                lap = 27,
                fastestLapTime = "1:20:917",
                tyre = TyreCompound.SOFT,
                tyreAge = 2,
                null,
                isFastestLap = true,
            ),
            showsLapCount = true,
        ),
        DriverCardPreviewState(
            driver = ZalbeTecDriver(
                position = 3,
                tla = "VER",
                fullName = "Max Verstappen",
                driverNumber = "MV1",
                state = DriverState.RACING,
                positionChange = PositionChange.DOWN,
                gaps = listOf(DriverGap(value = "+5.123", target = GapTarget.TO_LEAD, driverPosition = 0)),
                lap = 27,
                fastestLapTime = "1:21:234",
                tyre = TyreCompound.HARD,
                tyreAge = 1,
                null,
                isFastestLap = false,
            ),
            showsLapCount = true,
        ),
    )
}
