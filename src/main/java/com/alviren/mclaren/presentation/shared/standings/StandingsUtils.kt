/*
 * Shared sizes, row weights and theme lookups for standings rows. Each styling helper picks one of
 * two theme values depending on whether the row is the McLaren entry.
 */
package com.alviren.mclaren.presentation.shared.standings

import androidx.compose.foundation.shape.CutCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.presentation.design_system.theme.DSTheme

val CORNER_RADIUS = 12.dp
val SPACER_WIDTH = 5.dp
val FLAG_WIDTH = 28.dp
val FLAG_HEIGHT = 16.dp
val TEAM_LOGO_WIDTH = 30.dp
val TEAM_LOGO_HEIGHT = 20.dp
val TEAM_ROW_HEIGHT = 68.dp
/**
 * Weights are relative shares of the leftover row width and do not need to sum to 1.
 */
const val POSITION_WEIGHT = 0.14f
const val CONTENT_WEIGHT = 0.57f
const val POINTS_WEIGHT = 0.13f
const val POSITION_HEADER_WEIGHT = 0.16f

/**
 * Fades from transparent at the top to light gray. No endY is set, so the fade spans the full
 * drawn height.
 */
@Composable
fun foregroundBrush() = Brush.verticalGradient(
    colorStops = *arrayOf(
        0f to Color.Transparent,
        1f to DSTheme.colors.lightGray
    ),
    startY = 0f
)

@Composable
fun getStandingsRowTextStyle(isMcLaren: Boolean): TextStyle {
    return if (isMcLaren) DSTheme.typography.heading3Bold
    else DSTheme.typography.heading4Medium
}

@Composable
fun getStandingsRowTextColor(isMcLaren: Boolean): Color {
    return if (isMcLaren) DSTheme.colors.onSecondary else DSTheme.colors.anthracite
}

@Composable
fun getStandingsRowBackgroundColor(isMcLaren: Boolean): Color {
    return if (isMcLaren) DSTheme.colors.papaya else DSTheme.colors.lightGray
}

@Composable
fun getStandingsOutRowBackgroundColor(isMcLaren: Boolean): Color {
    return if (isMcLaren) DSTheme.colors.anthracite else DSTheme.colors.darkGray
}

/**
 * The McLaren card cuts only its top-end corner by CORNER_RADIUS. Other cards get zero cuts, which
 * gives a plain rectangle.
 */
fun getStandingsRowCardShape(isMcLaren: Boolean): Shape =
    if (isMcLaren) CutCornerShape(0.dp, CORNER_RADIUS, 0.dp, 0.dp)
    else CutCornerShape(
        0.dp
    )

/**
 * A null position is shown as a dash.
 */
@Composable
fun getPositionText(position: String?): String = position ?: "-"
