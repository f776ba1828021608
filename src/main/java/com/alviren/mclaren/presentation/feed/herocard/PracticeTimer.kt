/*
 * Counts down the hour that follows a practice start instant, refreshed once a second. A coroutine
 * keyed on startTime writes the result of calculateTimeRemaining into remembered state, and the
 * Text draws that state in bold ahead of the localized title.
 */
package com.alviren.mclaren.presentation.feed.herocard

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R
import kotlinx.coroutines.delay
import java.time.Duration
import java.time.Instant
import java.util.Locale

/**
 * Displays a countdown timer for Practice sessions.
 * Shows 00:00 once the session is over.
 */
@Composable
fun PracticeTimer(
    startTime: String?
) {
    val timeRemainingForPractice = remember { mutableStateOf<String?>(null) }
    val timeRemainingTitle = stringResource(R.string.hero_card_live_time_remaining)
    
    // Restarts, cancelling the old loop, whenever startTime changes, and stops when the timer
    // leaves composition. A null startTime stores null.
    LaunchedEffect(startTime) {
        while (true) {
            timeRemainingForPractice.value = startTime?.let { calculateTimeRemaining(it) }
            delay(1_000)
        }
    }

    Text(
        text = buildAnnotatedString {
            withStyle(DSTheme.typography.heading3Bold.toSpanStyle()) {
                // Empty until the first tick or when parsing fails, so only the title shows.
                append(timeRemainingForPractice.value.orEmpty())
            }
            append(" ")
            withStyle(DSTheme.typography.heading5Medium.toSpanStyle()) {
                append(timeRemainingTitle)
            }
        },
        modifier = Modifier.testTag("sticky_header_live_info"),
        color = DSTheme.colors.onPrimary,
        maxLines = 1,
        style = DSTheme.typography.heading5Medium,
    )
}

/**
 * Returns the remaining time as mm:ss of a session that lasts one hour from [startTime],
 * or null when [startTime] can't be parsed.
 */
private fun calculateTimeRemaining(startTime: String): String? {
    return try {
        val endTime = Instant.parse(startTime).plus(Duration.ofHours(1L))
        // Example: a start of 10:00:00Z and a now of 10:15:30Z leave 44m30s, shown as 44:30. A
        // start still in the future gives more than 60 minutes.
        val remaining = Duration.between(Instant.now(), endTime)
        if (!remaining.isNegative && !remaining.isZero) {
            val minutes = remaining.toMinutes()
            // The sub-minute remainder in whole seconds, with nanoseconds dropped, so 44m30.9s
            // shows 44:30.
            val seconds = remaining.minusMinutes(minutes).seconds
            String.format(Locale.US, "%02d:%02d", minutes, seconds)
        } else {
            "00:00"
        }
    } catch (e: Exception) {
        // Any failure, such as a string that Instant.parse rejects, yields null.
        null
    }
}
