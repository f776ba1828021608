/*
 * Shows a driver's two name parts as two bold, single-line texts in the given colour, each cut
 * with an ellipsis when too long. No container wraps them, so the caller's layout positions them.
 */
package com.alviren.mclaren.presentation.feed.standings.snapshot.racing

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import com.alviren.mclaren.presentation.design_system.theme.DSTheme

@Composable
fun StandingInfo(
    firstName: String,
    secondName: String,
    color: Color
) {
    Text(
        text = firstName,
        style = DSTheme.typography.heading4Bold,
        color = color,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
    Text(
        text = secondName,
        style = DSTheme.typography.heading4Bold,
        color = color,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
