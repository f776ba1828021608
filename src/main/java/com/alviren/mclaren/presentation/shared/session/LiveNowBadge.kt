/*
 * Shows a single-row "live now" label: a papaya circular indicator, an 8 dp gap, then the
 * localized title rendered as an H5 heading.
 */
package com.alviren.mclaren.presentation.shared.session

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.alviren.mclaren.domain.common.model.content.Heading
import com.alviren.mclaren.domain.common.model.content.HeadingLevel
import com.alviren.mclaren.domain.common.model.content.Text
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.indicator.CircularIndicator
import com.alviren.mclaren.toolkit.richtext.RenderHeading

import kotlinx.collections.immutable.persistentListOf

@Composable
fun LiveNowBadge(modifier: Modifier = Modifier) {
    // Resolved during composition so the text follows the current locale; it becomes the heading's
    // only text child.
    val liveNowTitle = stringResource(R.string.race_centre_live_now_title)
    // The caller's modifier applies to the Row only, and the vertical centring keeps the indicator
    // level with the text.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CircularIndicator(DSTheme.colors.papaya)

        Spacer(modifier = Modifier.Companion.width(8.dp))

        // The title is wrapped in a Heading model rather than drawn as plain text, so it takes
        // whatever styling RenderHeading gives level H5.
        RenderHeading(
            Heading(
                level = HeadingLevel.H5,
                children = persistentListOf(
                    Text(
                        value = liveNowTitle
                    )
                )
            )
        )
    }
}
