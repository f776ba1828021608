/*
 * Draws the header for a session that has ended. A title block holds the grand prix name, a
 * "session ended" badge and the session name, and it collapses while `expanded` is true. Below it
 * is an animated row of equal-width cards, one for each pinned driver in the session. Each card
 * shows the driver's first name, headshot, finishing position or status label, and either points
 * or fastest lap, chosen once for the whole row from the session type. Every card blurs the
 * content behind it through the caller's shared `HazeState`, so the caller must also register the
 * source that the blur reads from.
 */
package com.alviren.mclaren.presentation.features.race_centre.components.header.review

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.domain.zalbetec.model.DriverState
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecDriver
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSession
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSessionState
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.features.race_centre.components.header.live.showsLapCount
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.image.TCImage
import com.alviren.mclaren.toolkit.utils.toOrdinal
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.HazeTint
import dev.chrisbanes.haze.hazeEffect
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Side length of the square driver headshot in each card.
 */
private val HeadshotSize = 39.dp
/**
 * Blur radius used in every card's haze style.
 */
private val BlurRadius = 14.dp

@Composable
fun ReviewHeaderContent(
    grandPrixName: String,
    currentSessionState: ZalbeTecSessionState,
    session: ZalbeTecSession?,
    expanded: Boolean,
    hazeState: HazeState,
    visible: Boolean = false
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ExpandedContent(
            grandPrixName = grandPrixName,
            sessionName = currentSessionState.sessionName,
            expanded = expanded
        )

        // Keyed on `visible`, so each change builds a new transition state that starts hidden and
        // targets `visible`. Switching to true therefore plays the enter animation from hidden,
        // while switching to false gives a state that starts and stays hidden.
        val contentsState = remember(visible) {
            MutableTransitionState(false).apply { targetState = visible }
        }

        // The spacer is not inside the animated block, so it appears and disappears at once rather
        // than growing with the cards.
        if (visible) {
            Spacer(Modifier.size(DSTheme.dimensions.contentSpacingLarger))
        }

        // The enter and exit transitions mirror each other: 300 ms of vertical expand or shrink
        // anchored at the top, combined with a fade of the same length.
        AnimatedVisibility(
            visibleState = contentsState,
            enter = expandVertically(
                animationSpec = tween(durationMillis = 300),
                expandFrom = Alignment.Top
            ) + fadeIn(
                animationSpec = tween(durationMillis = 300),
                initialAlpha = 0f
            ),
            exit = shrinkVertically(
                animationSpec = tween(durationMillis = 300),
                shrinkTowards = Alignment.Top,
            ) + fadeOut(
                animationSpec = tween(durationMillis = 300),
                targetAlpha = 0f
            )
        ) {
            // A null session gives an empty list, so the row is laid out with no cards. When
            // `showsLapCount` is true the cards show points; otherwise they show fastest lap.
            ReviewDriverCardsRow(
                drivers = session?.pinnedDrivers ?: persistentListOf(),
                showPoints = currentSessionState.sessionType.showsLapCount,
                hazeState = hazeState
            )
        }
    }
}

/**
 * Shows the title and session-ended row only while the header is not expanded, so expanding the
 * header hides this block.
 */
@Composable
private fun ExpandedContent(
    grandPrixName: String,
    sessionName: String,
    expanded: Boolean
) {
    // The visibility is the inverse of `expanded`, and it uses the same 300 ms expand-and-fade
    // transitions as the driver row.
    AnimatedVisibility(
        visible = expanded.not(),
        enter = expandVertically(
            animationSpec = tween(durationMillis = 300),
            expandFrom = Alignment.Top
        ) + fadeIn(
            animationSpec = tween(durationMillis = 300),
            initialAlpha = 0f
        ),
        exit = shrinkVertically(
            animationSpec = tween(durationMillis = 300),
            shrinkTowards = Alignment.Top,
        ) + fadeOut(
            animationSpec = tween(durationMillis = 300),
            targetAlpha = 0f
        )
    ) {
        Column {
            GrandPrixTitle(grandPrixName = grandPrixName)
            SessionEndedInfoRow(text = sessionName)
        }
    }
}

/**
 * Every card gets `weight(1f)`, so n cards split the row width equally after the small spacing
 * between them. For example, two cards each take half of what remains.
 */
@Composable
private fun ReviewDriverCardsRow(
    drivers: ImmutableList<ZalbeTecDriver>,
    showPoints: Boolean,
    hazeState: HazeState
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingSmall),
        verticalAlignment = Alignment.Top
    ) {
        drivers.forEach { driver ->
            ReviewDriverCard(
                driver = driver,
                showPoints = showPoints,
                hazeState = hazeState,
                modifier = Modifier.weight(1f)
            )
        }
    }
}

@Composable
private fun ReviewDriverCard(
    driver: ZalbeTecDriver,
    showPoints: Boolean,
    hazeState: HazeState,
    modifier: Modifier = Modifier
) {
    // The same shape clips the card, so the background and blur stop at the rounded corners.
    val cardShape = RoundedCornerShape(DSTheme.dimensions.cornerSizeSmall)

    val background = DSTheme.colors.offWhiteLight
    // `clip` comes before `background`, so the fill follows the rounded shape. The haze uses the
    // card's own off-white colour as both background and tint.
    Box(
        modifier = modifier
            .clip(cardShape)
            .background(background)
            .hazeEffect(
                state = hazeState,
                style = HazeStyle(
                    backgroundColor = background,
                    tint = HazeTint(color = background),
                    blurRadius = BlurRadius,
                )
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start
        ) {
            ReviewDriverCardHeader(driver)
            ReviewDriverStatsRow(
                driver = driver,
                showPoints = showPoints,
            )
        }
    }
}

@Composable
private fun ReviewDriverCardHeader(driver: ZalbeTecDriver) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        DriverName(
            driverName = driver.driverName
        )
        Spacer(Modifier.weight(1f))
        DriverImage(
            imageUrl = driver.headshotUrl,
            driverName = driver.driverName,
        )
    }
}

@Composable
private fun DriverImage(
    imageUrl: String?,
    driverName: String
) {
    // The headshot sits on an off-black block of fixed size. Only the top-end and bottom-start
    // corners are rounded; the other two use the zero corner size.
    TCImage(
        url = imageUrl,
        contentDescription = driverName,
        modifier = Modifier
            .size(HeadshotSize)
            .background(
                color = DSTheme.colors.offBlackLight,
                shape = RoundedCornerShape(
                    topStart = DSTheme.dimensions.cornerSizeZero,
                    topEnd = DSTheme.dimensions.cornerSizeSmall,
                    bottomStart = DSTheme.dimensions.cornerSizeSmall,
                    bottomEnd = DSTheme.dimensions.cornerSizeZero
                )
            )
    )
}

@Composable
private fun ReviewDriverStatsRow(
    driver: ZalbeTecDriver,
    showPoints: Boolean
) {
    // This padding goes to whichever stat column is shown, so points and fastest lap sit in the
    // same place.
    val paddingModifier = Modifier
        .padding(
            horizontal = DSTheme.dimensions.contentSpacingMedium,
            vertical = DSTheme.dimensions.contentSpacingSmall
        )
    // This horizontal padding adds to the stat column's own horizontal padding, so the stat is
    // inset further than the position.
    Column(
        modifier = Modifier.padding(horizontal = DSTheme.dimensions.contentSpacingMedium),
        horizontalAlignment = Alignment.Start
    ) {
        // Bottom alignment lines up the position text with the bottom of the two-line stat column.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom
        ) {
            DriverPosition(
                position = driver.position,
                state = driver.state
            )
            if (showPoints) {
                PointsInfo(
                    points = driver.points,
                    modifier = paddingModifier
                )
            } else {
                FastestLapInfo(
                    fastestLap = driver.fastestLap,
                    modifier = paddingModifier
                )
            }
        }
    }
}

@Composable
private fun DriverName(
    driverName: String
) {
    // Keeps only the first space-separated word, uppercased; for example, "Lando Norris" becomes
    // "LANDO". A name that starts with a space has an empty first part, so the text is blank.
    // `maxLines` with ellipsis truncates long names.
    val shorterName = driverName
        .split(" ")
        .firstOrNull()
        ?.uppercase()
        ?: driverName.uppercase()

    Text(
        text = shorterName,
        modifier = Modifier.padding(
            all = DSTheme.dimensions.contentSpacingMedium
        ),
        color = DSTheme.colors.white,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = DSTheme.typography.heading4Medium
    )
}

@Composable
private fun DriverPosition(
    position: Int,
    state: DriverState
) {
    // OUT_Q1, OUT_Q2 and DNF all share the DNF label. Any state not listed gives null, and then
    // the numeric position is shown instead.
    val statusText = when (state) {
        DriverState.OUT_Q1, DriverState.OUT_Q2, DriverState.DNF -> stringResource(R.string.race_centre_driver_state_dnf)
        DriverState.DNS -> stringResource(R.string.race_centre_driver_state_dns)
        DriverState.DSQ -> stringResource(R.string.race_centre_driver_state_dsq)
        DriverState.DNQ -> stringResource(R.string.race_centre_driver_state_dnq)
        else -> null
    }

    if (statusText != null) {
        // Both branches use the same 6 dp bottom padding, so a status label and a position rest at
        // the same height in the bottom-aligned row.
        Text(
            text = statusText,
            modifier = Modifier.padding(bottom = 6.dp),
            color = DSTheme.colors.white,
            style = DSTheme.typography.heading2
        )
    } else {
        // Builds a single text from two spans. The number uses heading2's font size and weight,
        // and the suffix from `toOrdinal()` uses the smaller heading5Medium size. Position 3 is
        // therefore drawn as a large "3" followed by a small suffix.
        Text(
            text = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        fontSize = DSTheme.typography.heading2.fontSize,
                        fontWeight = DSTheme.typography.heading2.fontWeight
                    )
                ) {
                    append(position.toString())
                }
                withStyle(
                    style = SpanStyle(
                        fontSize = DSTheme.typography.heading5Medium.fontSize
                    )
                ) {
                    append(position.toOrdinal())
                }
            },
            modifier = Modifier.padding(bottom = 6.dp),
            color = DSTheme.colors.white
        )
    }
}

@Composable
private fun PointsInfo(
    points: String?,
    modifier: Modifier = Modifier
) {
    // The label is always shown; a null points value becomes an empty string, leaving the label
    // above a blank line.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.race_centre_points),
            color = DSTheme.colors.mediumGray,
            style = DSTheme.typography.tag
        )
        Text(
            text = points.orEmpty(),
            color = DSTheme.colors.white,
            style = DSTheme.typography.heading5Medium
        )
    }
}

@Composable
private fun FastestLapInfo(
    fastestLap: String?,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        // Left-aligned, unlike the centred points column.
        Text(
            text = stringResource(R.string.race_centre_fastest_lap),
            color = DSTheme.colors.mediumGray,
            style = DSTheme.typography.tag
        )
        // A missing lap time falls back to the no-lap-time string, so this line is never empty
        // because of null.
        Text(
            text = fastestLap ?: stringResource(R.string.race_centre_no_lap_time),
            color = DSTheme.colors.white,
            style = DSTheme.typography.heading5Medium
        )
    }
}

@Composable
private fun GrandPrixTitle(
    grandPrixName: String
) {
    // An empty name falls back to the generic race centre title, and uppercase is applied to
    // whichever text is used.
    Text(
        text = grandPrixName.ifEmpty { stringResource(R.string.race_centre_title) }.uppercase(),
        color = DSTheme.colors.white,
        style = DSTheme.typography.heading1
    )
}

@Composable
private fun SessionEndedInfoRow(
    text: String,
    modifier: Modifier = Modifier
) {
    // The badge comes first, then the uppercased text passed in, which is the session name.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        SessionEndedBadge()
        Text(
            text = text.uppercase(),
            color = DSTheme.colors.white,
            style = DSTheme.typography.tag
        )
    }
}

@Composable
private fun SessionEndedBadge() {
    // The badge is the session-ended string uppercased on an anthracite block. Background comes
    // before padding, so the padding is filled with colour.
    Text(
        text = stringResource(R.string.race_centre_session_ended).uppercase(),
        modifier = Modifier
            .background(DSTheme.colors.anthracite)
            .padding(
                horizontal = DSTheme.dimensions.contentSpacingSmall,
                vertical = DSTheme.dimensions.contentSpacingSmaller
            ),
        color = DSTheme.colors.white,
        style = DSTheme.typography.bodySmall
    )
}
