/*
 * Renders one row of the live timing standings: the position, the driver's flag and name, and a
 * right-hand value column. LiveTimingRow works out once whether the driver counts as out (through
 * DriverState.isOut) and whether the row is highlighted (the driver's isMcLaren flag). From that
 * it picks the text colour, background and shape, then passes the colour and highlight flag down
 * to Position, DriverInfo and EndColumn. DriverInfo and EndColumn both read the session state and
 * category: only RACE sessions in LIVE or BUILDUP show the position-change indicator and the gap
 * to the leader. Qualifying and practice rows show the gap to the next position instead.
 */
package com.alviren.mclaren.presentation.features.race_centre.components.tabs.livetiming

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.zalbetec.livetiming.PerformanceIndicatorIcon
import app.zalbetec.livetiming.PositionTextContent

import com.alviren.mclaren.domain.zalbetec.model.DriverState
import com.alviren.mclaren.domain.zalbetec.model.GapTarget
import com.alviren.mclaren.domain.zalbetec.model.PositionChange
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecDriver
import com.alviren.mclaren.domain.zalbetec.model.SessionStateType
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.presentation.shared.animation.VerticalSlidingText
import com.alviren.mclaren.presentation.shared.standings.FLAG_HEIGHT
import com.alviren.mclaren.presentation.shared.standings.FLAG_WIDTH
import com.alviren.mclaren.presentation.shared.standings.getStandingsOutRowBackgroundColor
import com.alviren.mclaren.presentation.shared.standings.getStandingsRowBackgroundColor
import com.alviren.mclaren.presentation.shared.standings.getStandingsRowCardShape
import com.alviren.mclaren.presentation.shared.standings.getStandingsRowTextColor
import com.alviren.mclaren.presentation.shared.standings.getStandingsRowTextStyle
import com.alviren.mclaren.toolkit.image.TCImage

/**
 * Lays out one driver row. The same session state and category are passed to both child columns so
 * they agree on whether the session counts as live.
 */
@Composable
internal fun LiveTimingRow(
    driver: ZalbeTecDriver,
    sessionState: SessionStateType,
    sessionCategory: SessionCategory,
    modifier: Modifier = Modifier,
) {
    val mcLaren = driver.isMcLaren
    // Out status depends on the category: OUT_Q1 and OUT_Q2 only count as out in qualifying, while
    // DNF, DNS, DSQ and DNQ count as out in every category.
    val isDriverOut = driver.state.isOut(sessionCategory)
    // Out rows use onSecondary whatever the highlight flag is, so a highlighted driver who is out
    // loses the highlighted text colour.
    val textColor =
        if (isDriverOut) DSTheme.colors.onSecondary else getStandingsRowTextColor(mcLaren)

    val backgroundColor =
        if (isDriverOut) {
            getStandingsOutRowBackgroundColor(mcLaren)
        } else {
            getStandingsRowBackgroundColor(mcLaren)
        }

    Box(
        modifier =
            modifier
                .clip(getStandingsRowCardShape(mcLaren))
                .background(backgroundColor),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(DSTheme.dimensions.contentSpacingMedium),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Position(
                position = driver.position,
                color = textColor,
                highlighted = mcLaren,
                modifier = Modifier.weight(POSITION_WEIGHT)
            )
            // Weights are relative, so the row splits 0.14 : 0.65 : 0.30 out of a total of 1.09.
            // That gives DriverInfo about 60% of the width, Position about 13% and EndColumn about
            // 27%.
            DriverInfo(
                driver = driver,
                sessionState = sessionState,
                sessionCategory = sessionCategory,
                color = textColor,
                modifier = Modifier.weight(NAME_WEIGHT + FLAG_WEIGHT + PERFORMANCE_WEIGHT)
            )

            EndColumn(
                driver = driver,
                sessionState = sessionState,
                sessionCategory = sessionCategory,
                color = textColor,
                isHighlighted = mcLaren,
                modifier = Modifier.weight(END_COLUMN_WEIGHT)
            )
        }
    }
}

@Composable
private fun DriverInfo(
    driver: ZalbeTecDriver,
    sessionState: SessionStateType,
    sessionCategory: SessionCategory,
    color: Color,
    modifier: Modifier
) {
    // Splits on the first space only, so "First Middle Last" gives "First" and "MIDDLE LAST". A
    // one-word name gives an empty last name instead of failing.
    val (firstName, lastName) = driver.driverName
        .split(" ", limit = 2)
        .let { it.getOrNull(0).orEmpty() to it.getOrNull(1)?.uppercase().orEmpty() }

    // The position-change indicator appears only during a live or build-up race. Other states and
    // categories drop both the indicator and its spacer.
    val shouldUsePerformanceSession =
        (sessionState == SessionStateType.LIVE || sessionState == SessionStateType.BUILDUP) &&
        sessionCategory == SessionCategory.RACE

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (shouldUsePerformanceSession) {
            PerformanceIndicator(
                change = driver.positionChange,
                color = color
            )
            Spacer(Modifier.width(SPACER_WIDTH))
        }
        // The empty box keeps the flag's width, so the names stay aligned in rows without a flag
        // URL.
        if (driver.flagUrl.isNullOrEmpty().not()) {
            TCImage(
                url = driver.flagUrl,
                modifier = Modifier.size(FLAG_WIDTH, FLAG_HEIGHT),
                null,
                null,
            )
        } else {
            // Placeholder if no flag
            Box(Modifier.size(FLAG_WIDTH, FLAG_HEIGHT))
        }
        Column(
            modifier = Modifier
                .padding(start = DSTheme.dimensions.contentSpacingMedium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = firstName,
                color = color,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = DSTheme.typography.heading4Medium
            )
            Text(
                text = lastName,
                color = color,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = DSTheme.typography.heading4Medium
            )
        }
    }
}


/**
 * Chooses the right-hand text from the driver state, the highlight flag, the session category and
 * whether the session is LIVE or BUILDUP.
 */
@Composable
private fun EndColumn(
    driver: ZalbeTecDriver,
    sessionState: SessionStateType,
    sessionCategory: SessionCategory,
    color: Color,
    isHighlighted: Boolean,
    modifier: Modifier
) {

    val mclaren = driver.isMcLaren
    val isLiveState = sessionState == SessionStateType.LIVE || sessionState == SessionStateType.BUILDUP
    val state = driver.state

    val text = when {
        // This case applies only to drivers who are not highlighted. A highlighted driver with
        // DNF, DNS, DSQ or DNQ falls through to the category rules and still shows a gap, points
        // or lap time.
        !mclaren && state in listOf(DriverState.DNF, DriverState.DNS, DriverState.DSQ, DriverState.DNQ) -> {
            when (state) {
                DriverState.DNF -> stringResource(R.string.race_centre_driver_state_dnf)
                DriverState.DNS -> stringResource(R.string.race_centre_driver_state_dns)
                DriverState.DSQ -> stringResource(R.string.race_centre_driver_state_dsq)
                DriverState.DNQ -> stringResource(R.string.race_centre_driver_state_dnq)
                else -> "-"
            }
        }

        else -> when (sessionCategory) {
            SessionCategory.RACE -> when {
                // In a live race P1 shows the leader label and every other driver shows the gap to
                // the lead. Outside live states the row shows points, or "-" when points are null.
                isLiveState && driver.position == 1 ->
                    stringResource(R.string.race_centre_live_timing_leader)
                isLiveState ->
                    gapText(driver, GapTarget.TO_LEAD)
                else -> driver.points ?: "-"
            }

            // In qualifying and practice P1 shows the fastest label while live, or its fastest lap
            // (or "-") otherwise. Every other position shows the gap to the car ahead, in any
            // session state.
            SessionCategory.QUALIFYING,
            SessionCategory.PRACTICE -> when {
                driver.position == 1 && isLiveState ->
                    stringResource(R.string.race_centre_live_timing_fastest)
                driver.position == 1 ->
                    driver.fastestLap ?: "-"
                else ->
                    gapText(driver, GapTarget.TO_NEXT_POSITION)
            }
        }
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterEnd
    ) {
        // Receives the chosen string as targetValue, with the style taken from the highlight flag.
        VerticalSlidingText(
            targetValue = text,
            style = getStandingsRowTextStyle(isHighlighted),
            color = color,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

@Composable
private fun PerformanceIndicator(
    change: PositionChange,
    color: Color
) {
    // Crossfades over 300 ms whenever positionChange takes a new value.
    Crossfade(
        targetState = change,
        label = "PerformanceIndicator",
        animationSpec = tween(300),
    ) {
        // PerformanceIndicatorIcon(color) returns a composable that is invoked with the current
        // change.
        PerformanceIndicatorIcon(color)(it)
    }
}

@Composable
private fun Position(
    position: Int,
    color: Color,
    highlighted: Boolean,
    modifier: Modifier
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart
    ) {
        // The new number always enters from below, offset by its own height, while the old one
        // leaves upward. This happens the same way whether the driver gained or lost places.
        AnimatedContent(
            targetState = position,
            // Slides the new position in vertically while the old one slides out
            transitionSpec = {
                (slideInVertically { height -> height } + fadeIn()) togetherWith
                    (slideOutVertically { height -> -height } + fadeOut())
            },
            label = "PositionAnimation",
        ) {
            // PositionTextContent(color, highlighted) is invoked with this AnimatedContent scope
            // and the position being shown.
            PositionTextContent(color, highlighted)(this, it)
        }
    }
}

/**
 * Uses the first gap whose target matches. With no match it returns an empty string. A lap delta
 * above zero, for example 2, picks the plural form for 2 and passes 2 as its argument. Otherwise
 * it returns the delta string unchanged.
 */
@Composable
private fun gapText(driver: ZalbeTecDriver, target: GapTarget): String {
    val gap = driver.gaps.firstOrNull { it.target == target }
    return when {
        gap == null -> ""
        gap.lapDelta > 0 -> pluralStringResource(
            R.plurals.race_centre_live_timing_lap_delta,
            gap.lapDelta,
            gap.lapDelta
        )

        else -> gap.delta
    }
}

/**
 * For example, OUT_Q1 gives true in QUALIFYING but false in RACE or PRACTICE, while DNF gives true
 * in every category.
 */
fun DriverState.isOut(sessionCategory: SessionCategory): Boolean =
    when (this) {
        DriverState.DNF,
        DriverState.DNS,
        DriverState.DSQ,
        DriverState.DNQ,
        -> true
        DriverState.OUT_Q1,
        DriverState.OUT_Q2,
        -> sessionCategory == SessionCategory.QUALIFYING
        else -> false
    }

// Define the weight constants for column arrangement
/** Size of the position-change indicator. */
internal val ICON_SIZE = 12.dp

/**
 * Row weights share space in proportion to each other, so changing one weight resizes every
 * column.
 */
const val POSITION_WEIGHT = 0.14f
const val NAME_WEIGHT = 0.49f
const val FLAG_WEIGHT = 0.08f
const val PERFORMANCE_WEIGHT = 0.08f
const val END_COLUMN_WEIGHT = 0.30f

// Spacer dimensions
private val SPACER_WIDTH = 12.dp
private val SPACER_HEIGHT = 12.dp
