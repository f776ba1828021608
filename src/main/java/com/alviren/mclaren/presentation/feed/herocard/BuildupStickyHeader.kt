/*
 * Renders a black, tappable header with the hero card's title and session side by side on one row
 * and the countdown below them. Any missing part of the card shows as empty text. The countdown's
 * variant decides whether a countdown line is drawn at all.
 */
package com.alviren.mclaren.presentation.feed.herocard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import com.alviren.mclaren.domain.feed.model.Countdown
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.presentation.design_system.theme.DSTheme

@Composable
fun BuildupStickyHeader(
    card: FeedItem.HeroCard?,
    countdown: Countdown,
    onClick: () -> Unit = {},
) {
    // Clickable comes first in the modifier chain, so the tap area covers the padding as well as
    // the content. The black background also fills that padding.
    Column(
        modifier =
            Modifier
                .clickable(onClick = onClick)
                .background(DSTheme.colors.black)
                .padding(
                    horizontal = DSTheme.dimensions.contentSpacingLarge,
                    vertical = DSTheme.dimensions.contentSpacingMedium,
                ).testTag("sticky_header_buildup"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingMedium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // If the card, its wrapped content or its title is null, the Text is still laid out,
            // just with an empty string.
            Text(
                modifier = Modifier.testTag("sticky_header_buildup_title"),
                text = card?.wrappedContent?.title.orEmpty(),
                maxLines = 1,
                style = DSTheme.typography.heading5Medium,
                color = DSTheme.colors.onPrimary,
                overflow = TextOverflow.Ellipsis,
            )
            // Session title uses the papaya colour and the same null-to-empty fallback. Both texts
            // are cut to one line with an ellipsis.
            Text(
                modifier = Modifier.testTag("sticky_header_buildup_session"),
                text = card?.session?.sessionTitle.orEmpty(),
                maxLines = 1,
                style = DSTheme.typography.heading5Medium,
                color = DSTheme.colors.papaya,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // Fixed gap between the title row and the countdown. It is emitted even when the countdown
        // is Expired, so the header keeps this space at the bottom.
        Spacer(modifier = Modifier.size(DSTheme.dimensions.contentSpacingMedium))
        // Each live variant is passed to its own CountdownText overload. Expired draws nothing.
        when (countdown) {
            is Countdown.DaysFormat -> CountdownText(countdown)
            is Countdown.HoursFormat -> CountdownText(countdown)
            is Countdown.Expired -> {}
        }
    }
}
