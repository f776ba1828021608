/*
 * Renders the text block of a session summary card from a nullable FeedItem.SessionSummary.
 * SessionInfoView stacks the grand prix title above a row. The row's left column holds the
 * driver's first and last names and the fastest lap, and its right side shows the driver's
 * position through DriverRankInfo. Each section reads its own fields with safe calls and emits
 * nothing when a field or the whole summary is null, so a partial summary yields a shorter card
 * rather than an error. Every Text carries a test tag so UI tests can find it.
 */
package com.alviren.mclaren.presentation.feed.sessionsummary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.feed.common.DriverRankInfo
import com.alviren.mclaren.presentation.resources.R

/**
 * Arrangement.Bottom pushes the content to the bottom edge when the caller's modifier gives the
 * column more height than it needs.
 */
@Composable
fun SessionInfoView(summary: FeedItem.SessionSummary?, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.testTag("session_summary_session_info"),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start,
    ) {
        SessionTitleSection(summary)
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom,
        ) {
            // Weight 1f gives this column only the width left after DriverRankInfo is measured, so
            // a long name is ellipsized instead of pushing the rank off the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(Modifier.size(DSTheme.dimensions.contentSpacingSmall))
                DriverNameSection(summary)
                Spacer(Modifier.size(DSTheme.dimensions.contentSpacingSmallest))
                FastestLapSection(summary)
            }
            // The position is passed even when null, and the heading is enlarged to 42sp with a
            // tighter 40sp line height.
            DriverRankInfo(
                position = summary?.position,
                color = DSTheme.colors.black,
                headingStyle = DSTheme.typography.heading2.copy(
                    fontSize = 42.sp,
                    lineHeight = 40.sp,
                ),
                tagStyle = DSTheme.typography.tag.copy(lineHeight = 20.sp),
            )
        }
    }
}

@Composable
fun DriverNameSection(summary: FeedItem.SessionSummary?) {
    // First and last name are separate one-line texts, so either can be missing on its own; a null
    // driver shows neither.
    summary?.driver?.firstName?.let {
        Text(
            modifier = Modifier.testTag("session_summary_driver_firstname"),
            text = it,
            color = DSTheme.colors.onSecondary,
            style = DSTheme.typography.heading3Bold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
    summary?.driver?.lastName?.let {
        Text(
            modifier = Modifier.testTag("session_summary_driver_lastname"),
            text = it,
            color = DSTheme.colors.onSecondary,
            style = DSTheme.typography.heading3Bold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

@Composable
fun FastestLapSection(summary: FeedItem.SessionSummary?) {
    // The fastest lap value is substituted into a string resource format, and no line is shown
    // when it is null.
    summary?.fastestLap?.let {
        Text(
            modifier = Modifier.testTag("session_summary_fastest_lap"),
            text = stringResource(R.string.driver_summary_fastest_lap, it),
            color = DSTheme.colors.onSecondary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = DSTheme.typography.heading5Medium,
        )
    }
}

@Composable
fun SessionTitleSection(summary: FeedItem.SessionSummary?) {
    // The title appears only when grandPrixName is set; a null sessionTitle is passed as an empty
    // string so the format still receives both arguments. The end padding reserves space beside
    // the two lines of text.
    summary?.session?.grandPrixName?.let {
        Text(
            modifier = Modifier
                .padding(end = DSTheme.dimensions.contentSpacingLarger)
                .testTag("session_summary_race_name_tag"),
            text = stringResource(
                R.string.driver_summary_race_name,
                it,
                summary.session?.sessionTitle.orEmpty(),
            ),
            color = DSTheme.colors.onSecondary,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = DSTheme.typography.body,
        )
    }
}
