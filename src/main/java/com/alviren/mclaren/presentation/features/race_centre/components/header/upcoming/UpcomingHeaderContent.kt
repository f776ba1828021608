/*
 * Builds the header for an upcoming session: a title block with the grand prix name and session
 * badge, then a countdown panel. UpcomingHeaderContent emits both, plus a spacer, straight into
 * the caller's layout without a container of its own. The title's visibility follows isLive and
 * the countdown's follows whether a Countdown is present. CountdownRow turns a Countdown into
 * zero-padded CountdownUnit cells, adding a days cell only for the DaysFormat subtype.
 */
package com.alviren.mclaren.presentation.features.race_centre.components.header.upcoming

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

import com.alviren.mclaren.domain.feed.model.Countdown
import com.alviren.mclaren.domain.zalbetec.model.ZalbeTecSessionState
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.features.race_centre.components.header.SessionStateBadge
import com.alviren.mclaren.presentation.resources.R

/**
 * Header content for an upcoming session. The title block collapses while
 * [isLive] is true; the countdown row is shown whenever a countdown is available.
 */
@Composable
fun UpcomingHeaderContent(
    grandPrixName: String,
    currentSessionState: ZalbeTecSessionState,
    countdown: Countdown?,
    isLive: Boolean,
) {
    // Typed IntSize because expandVertically animates the measured size, so its spec must
    // interpolate IntSize rather than Float.
    val collapseSpec = tween<IntSize>(durationMillis = 300)

    // Each animation lasts 300 ms and uses Alignment.Top, so the title folds upward and the space
    // below it closes from the bottom.
    AnimatedVisibility(
        visible = !isLive,
        enter = fadeIn(animationSpec = tween(300)) +
            expandVertically(animationSpec = collapseSpec, expandFrom = Alignment.Top),
        exit = fadeOut(animationSpec = tween(300)) +
            shrinkVertically(animationSpec = tween(300), shrinkTowards = Alignment.Top),
    ) {
        CollapsibleTitleContent(
            grandPrixName = grandPrixName,
            state = currentSessionState,
        )
    }

    // This gap stays in the layout even when both animated blocks are hidden.
    Spacer(modifier = Modifier.size(DSTheme.dimensions.contentSpacingLarger))

    AnimatedVisibility(
        visible = countdown != null,
        enter = fadeIn(animationSpec = tween(300)) +
            expandVertically(animationSpec = tween(300), expandFrom = Alignment.Top) +
            slideInVertically(animationSpec = tween(300), initialOffsetY = { -it / 2 }),
        exit = fadeOut(animationSpec = tween(300)) +
            shrinkVertically(animationSpec = tween(300), shrinkTowards = Alignment.Top) +
            slideOutVertically(animationSpec = tween(300), targetOffsetY = { -it / 2 }),
    ) {
        // The content lambda can still be recomposed during the exit animation after countdown has
        // become null, so the check guards that case and smart-casts countdown for CountdownRow.
        if (countdown != null) CountdownRow(countdown)
    }
}

@Composable
private fun CollapsibleTitleContent(
    grandPrixName: String,
    state: ZalbeTecSessionState?,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.size(DSTheme.dimensions.contentSpacingExtraLarge))
        GrandPrixTitle(grandPrixName = grandPrixName)
        Spacer(modifier = Modifier.size(DSTheme.dimensions.contentSpacingSmall))
        // With a null state, the badge row is skipped, but the spacer above still remains.
        state?.let { SessionInfo(it) }
    }
}

@Composable
private fun GrandPrixTitle(grandPrixName: String) {
    // Only an empty string falls back to the resource title; a name of spaces is shown as is.
    val title = grandPrixName.ifEmpty { stringResource(id = R.string.race_centre_title) }
    Text(
        text = title.uppercase(),
        color = DSTheme.colors.white,
        style = DSTheme.typography.heading1,
    )
}

@Composable
private fun SessionInfo(state: ZalbeTecSessionState) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SessionStateBadge(state.state)
        Spacer(modifier = Modifier.size(DSTheme.dimensions.contentSpacingSmall))
        Text(
            text = state.sessionName.uppercase(),
            color = DSTheme.colors.white,
            style = DSTheme.typography.tag,
        )
    }
}

@Composable
private fun CountdownRow(countdown: Countdown) {
    // The clip comes before the background so the gradient respects the rounded corners. The
    // padding comes after it so the inset stays inside the tinted area. The gradient runs from 30%
    // to 70% black, top to bottom.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(DSTheme.dimensions.cornerSizeSmall))
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        Color.Black.copy(alpha = 0.3f),
                        Color.Black.copy(alpha = 0.7f),
                    ),
                ),
            )
            .padding(
                horizontal = DSTheme.dimensions.contentSpacingLarger,
                vertical = DSTheme.dimensions.contentSpacingXXL,
            ),
        horizontalArrangement = Arrangement.spacedBy(
            DSTheme.dimensions.contentSpacingMedium,
            Alignment.CenterHorizontally,
        ),
        verticalAlignment = Alignment.Bottom,
    ) {
        // The days cell appears only for DaysFormat; other countdowns start at hours.
        if (countdown is Countdown.DaysFormat) {
            CountdownUnit(
                value = countdown.days.toString().padStart(2, '0'),
                unit = stringResource(id = R.string.hero_card_countdown_d),
            )
        }
        CountdownUnit(
            value = countdown.hours.toString().padStart(2, '0'),
            unit = stringResource(id = R.string.hero_card_countdown_h),
        )
        CountdownUnit(
            value = countdown.minutes.toString().padStart(2, '0'),
            unit = stringResource(id = R.string.hero_card_countdown_m),
        )
        CountdownUnit(
            value = countdown.seconds.toString().padStart(2, '0'),
            unit = stringResource(id = R.string.hero_card_countdown_s),
        )
    }
}

@Composable
private fun CountdownUnit(value: String, unit: String) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
    ) {
        Text(
            text = value,
            color = DSTheme.colors.white,
            style = DSTheme.typography.heading2,
        )

        // Both texts align to the row's bottom edge, so this bottom padding lifts the smaller
        // label 6 dp above the digits' bottom.
        Text(
            text = unit,
            modifier = Modifier.padding(start = UnitLabelSpacing, bottom = 6.dp),
            color = DSTheme.colors.white,
            style = DSTheme.typography.bodySmall,
        )
    }
}

/**
 * Gap between a countdown value and its unit label.
 */
private val UnitLabelSpacing = 3.dp
