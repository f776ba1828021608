package com.alviren.mclaren.presentation.feed.standings.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.alviren.mclaren.presentation.design_system.theme.DSTheme

/**
 * Standings card title.
 *
 * - Shown only when [title] is not null and not blank
 * - Uses DS heading style and secondary-on text colour
 */
@Composable
fun StandingsHeader(title: String?) {

    // Returning early emits no Text, so no blank line takes space, and smart-casts title to
    // non-null String below.
    if (title.isNullOrBlank()) return

    Text(
        text = title,
        modifier = Modifier.testTag("standings_title"),
        color = DSTheme.colors.onSecondary,
        style = DSTheme.typography.heading2
    )

}
