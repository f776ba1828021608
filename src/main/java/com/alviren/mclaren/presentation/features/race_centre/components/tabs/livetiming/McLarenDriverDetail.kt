/*
 * Draws a full-width strip of one driver's statistics for live timing. Its background and text
 * colours depend on whether the driver's state counts as out for the session category. Its columns
 * depend on that category and on whether the session is live or in buildup. The top composable
 * builds the background, a divider and a padded Row, then hands the Row's scope to one of three
 * private builders that split the width with weight modifiers.
 */
package com.alviren.mclaren.presentation.features.race_centre.components.tabs.livetiming

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecDriver
import com.alviren.mclaren.domain.zalbetec.model.SessionStateType
import com.alviren.mclaren.presentation.design_system.theme.DSTheme

@Composable
fun McLarenDriverDetail(
    driver: ZalbeTecDriver,
    sessionState: SessionStateType,
    sessionCategory: SessionCategory,
    modifier: Modifier = Modifier,
) {
    // isOut receives the category, so whether a driver counts as out is judged for this session
    // category and not from the state alone.
    val out = driver.state.isOut(sessionCategory)

    val backgroundColor = if (out) DSTheme.colors.anthracite else DSTheme.colors.papaya
    val contentColor = if (out) DSTheme.colors.onSecondary else DSTheme.colors.black
    // BUILDUP counts as live, so the extra columns appear before the session starts as well as
    // during it.
    val isLive =
        sessionState == SessionStateType.LIVE || sessionState == SessionStateType.BUILDUP
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The divider uses the text colour, so it contrasts with either background.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = DSTheme.dimensions.dividerSize,
            color = contentColor,
        )
        // Row spacing is reserved first, and the weights below share only the width that is left.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = DSTheme.dimensions.contentSpacingMedium,
                    vertical = DSTheme.dimensions.contentSpacingSmall,
                ),
            horizontalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingLargest),
            verticalAlignment = Alignment.Top,
        ) {
            // The when covers every enum value, so adding a category forces a new branch here.
            when (sessionCategory) {
                SessionCategory.RACE -> RaceStats(driver, isLive, contentColor)
                SessionCategory.QUALIFYING -> QualifyingStats(driver, isLive, contentColor)
                SessionCategory.PRACTICE -> PracticeStats(driver, isLive, contentColor)
            }
        }
    }
}

/**
 * Weights are relative shares of the row. When live, the total is 0.22+0.57+0.49+1 = 2.28, so the
 * lap column gets about 10%. When not live, the total is 0.14+1.65, so the lap column gets about
 * 8%.
 */
@Composable
private fun RowScope.PracticeStats(driver: ZalbeTecDriver, isLive: Boolean, textColor: Color) {
    LapStat(
        lap = driver.completedLaps,
        color = textColor,
        modifier = if (isLive) Modifier.weight(0.22f) else Modifier.weight(
            0.14f
        ),
    )
    if (isLive) {
        FastestLapStat(
            lapTime = driver.fastestLap,
            color = textColor,
            modifier = Modifier.weight(0.57f)
        )
    }

    TyreStat(
        tyreCompound = driver.tyreCompound,
        color = textColor,
        modifier = if (isLive) Modifier.weight(0.49f) else Modifier.weight(
            1.65f
        ),
    )

    if (isLive) {
        StatusStat(
            state = driver.state,
            color = textColor,
            modifier = Modifier.weight(1f),
            horizontal = Alignment.End,
        )
    }
}

/**
 * Qualifying shows no lap count. When not live, the tyre column is the only child, and with weight
 * 0.49 it still fills the whole row.
 */
@Composable
private fun RowScope.QualifyingStats(driver: ZalbeTecDriver, isLive: Boolean, textColor: Color) {
    if (isLive) {
        FastestLapStat(
            lapTime = driver.fastestLap,
            color = textColor,
            modifier = Modifier.weight(0.30f)
        )
    }

    TyreStat(
        tyreCompound = driver.tyreCompound,
        color = textColor,
        modifier = if (isLive) {
            // Start padding is added only when a fastest-lap column sits to its left.
            Modifier
                .weight(0.49f)
                .padding(start = DSTheme.dimensions.contentSpacingMedium)
        } else Modifier.weight(0.49f),
    )
    if (isLive) {
        StatusStat(
            state = driver.state,
            color = textColor,
            modifier = Modifier.weight(1f),
            horizontal = Alignment.End,
        )
    }
}

/**
 * When live, four columns of weight 1 each take a quarter of the row. When not live, the fastest
 * lap takes 0.30/1.545, about 19%, and pit stops take the rest.
 */
@Composable
private fun RowScope.RaceStats(driver: ZalbeTecDriver, isLive: Boolean, textColor: Color) {
    FastestLapStat(
        lapTime = driver.fastestLap,
        color = textColor,
        modifier = if (isLive) Modifier.weight(1f) else Modifier.weight(
            0.30f
        ),
    )
    if (isLive) {
        TyreStat(
            tyreCompound = driver.tyreCompound,
            color = textColor,
            modifier = Modifier.weight(1f),
        )
    }

    PitStat(
        pitStops = driver.pitStops,
        color = textColor,
        modifier = if (isLive) Modifier.weight(1f) else Modifier.weight(
            1.245f
        ),
    )

    if (isLive) {
        StatusStat(
            state = driver.state,
            color = textColor,
            modifier = Modifier.weight(1f),
            horizontal = Alignment.End,
        )
    }
}
