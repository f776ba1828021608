/*
 * Renders a countdown as a row of number-over-label units. It picks days, hours and minutes, or
 * only hours and minutes, from the Countdown subtype, and draws nothing once the countdown has
 * expired. Each format reads its available width through BoxWithConstraints and maps it to one
 * text scale factor. Every unit in that row gets the same factor, so the units shrink together.
 * Each unit scales the theme's display and tag styles and carries a test tag.
 */
package com.alviren.mclaren.presentation.feed.herocard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.R
import com.alviren.mclaren.domain.feed.model.Countdown
import com.alviren.mclaren.presentation.design_system.theme.DSTheme

@Composable
fun HeroCardCountdown(countdown: Countdown, modifier: Modifier = Modifier) {
    when (countdown) {
        is Countdown.DaysFormat -> CountdownDaysFormat(countdown, modifier)
        is Countdown.HoursFormat -> CountdownHoursFormat(countdown, modifier)
        // Expired emits no UI, so no countdown appears. HeroCardBottomSection still adds its
        // spacer after it when showCountdown is true.
        Countdown.Expired -> Unit
    }
}

@Composable
private fun CountdownDaysFormat(format: Countdown.DaysFormat, modifier: Modifier) {
    BoxWithConstraints(modifier = modifier) {
        // maxWidth is the incoming constraint, not the row's measured width. For example, a 100.dp
        // limit gives a scale of 0.75f for every unit below.
        val scale = scaleForWidth(maxWidth)
        val spacing = DSTheme.dimensions.contentSpacingMedium
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(spacing)
        ) {
            CountdownUnit(
                value = format.days.toString(),
                label = stringResource(R.string.days),
                testTag = HERO_CARD_COUNTDOWN_DAYS,
                scale = scale,
                modifier = Modifier
            )
            CountdownUnit(
                value = format.hours.toString(),
                label = stringResource(R.string.hours),
                testTag = HERO_CARD_COUNTDOWN_HOURS,
                scale = scale,
                modifier = Modifier
            )
            CountdownUnit(
                value = format.minutes.toString(),
                label = stringResource(R.string.mins),
                testTag = HERO_CARD_COUNTDOWN_MINUTES,
                scale = scale,
                modifier = Modifier
            )
        }
    }
}

@Composable
private fun CountdownHoursFormat(format: Countdown.HoursFormat, modifier: Modifier) {
    BoxWithConstraints(modifier = modifier) {
        val scale = scaleForWidth(maxWidth)
        val spacing = DSTheme.dimensions.contentSpacingMedium
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(spacing)
        ) {
            // These use the same tag constants as the days format. Tests therefore find the hours
            // and minutes units by one tag in either layout.
            CountdownUnit(
                value = format.hours.toString(),
                label = stringResource(R.string.hours),
                testTag = HERO_CARD_COUNTDOWN_HOURS,
                scale = scale,
                modifier = Modifier
            )
            CountdownUnit(
                value = format.minutes.toString(),
                label = stringResource(R.string.mins),
                testTag = HERO_CARD_COUNTDOWN_MINUTES,
                scale = scale,
                modifier = Modifier
            )
        }
    }
}

@Composable
private fun CountdownUnit(
    value: String,
    label: String,
    testTag: String,
    scale: Float,
    modifier: Modifier
) {
    val baseDisplay = DSTheme.typography.display
    val baseTag = DSTheme.typography.tag

    // Font size and line height are both multiplied by the scale. At 0.5f the text box height
    // halves along with the glyphs, which keeps the line proportions intact.
    val displayStyle = baseDisplay.copy(
        fontSize = baseDisplay.fontSize * scale,
        lineHeight = baseDisplay.lineHeight * scale,
    )

    val tagStyle = baseTag.copy(
        fontSize = baseTag.fontSize * scale,
        lineHeight = baseTag.lineHeight * scale,
    )

    Column(
        modifier = modifier.testTag(testTag),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = value,
            style = displayStyle,
            color = DSTheme.colors.onPrimary,
            maxLines = 1,
        )

        Spacer(Modifier.width(DSTheme.dimensions.contentSpacingSmall))

        // The label is uppercased when it is drawn, so the string resources stay as written.
        Text(
            text = label.uppercase(),
            style = tagStyle,
            color = DSTheme.colors.onPrimary,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )
    }
}

/**
 * The thresholds are checked from largest down. A width of 120.dp or more gives 1f, a width of
 * 90.dp up to just under 120.dp gives 0.75f, and anything narrower, including zero, gives 0.5f.
 */
private fun scaleForWidth(width: Dp): Float = when {
    width >= 120.dp -> 1f
    width >= 90.dp -> 0.75f
    else -> 0.5f
}
