/*
 * Renders the compact black header shown while a session is live, built from a nullable hero card.
 * LiveStickyHeader reads the session and lap state off the card once and passes them down.
 * LiveHeaderTitle shows an indicator, the event title and the session title. LiveHeaderContent
 * puts the session info on the left and the primary call-to-action on the right, and
 * LiveSessionInfo chooses race lap counts or a practice timer by session type. A null card still
 * renders, with empty texts and no session info.
 */
package com.alviren.mclaren.presentation.feed.herocard

import androidx.compose.foundation.background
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.alviren.mclaren.domain.common.model.session.SessionType
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.feed.utils.isPractice
import com.alviren.mclaren.presentation.feed.utils.isRace
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.button.DSButtonDefaults
import com.alviren.mclaren.toolkit.button.text.ActionButton
import com.alviren.mclaren.toolkit.indicator.CircularIndicator
import java.util.Locale

/**
 * Sticky header for Live state
 */
@Composable
internal fun LiveStickyHeader(
    card: FeedItem.HeroCard?, onPrimaryCtaClick: () -> Unit = {}
) {
    // Every lookup is null-safe, so a null card or missing wrapped content leaves these values
    // null instead of failing.
    val session = card?.wrappedContent?.session
    val sessionState = card?.wrappedContent?.sessionState
    val sessionType = session?.sessionType
    val currentLapCount = sessionState?.currentLapCount
    val totalLapCount = sessionState?.totalLapCount

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(DSTheme.colors.black)
            .padding(horizontal = DSTheme.dimensions.contentSpacingLarge, vertical = DSTheme.dimensions.contentSpacingMedium)
            .testTag("sticky_header_live"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title row comes first, separated from the info-and-button row by a small spacer.
        LiveHeaderTitle(card)

        Spacer(modifier = Modifier.size(DSTheme.dimensions.contentSpacingSmall))
        LiveHeaderContent(card, sessionType, currentLapCount, totalLapCount, onPrimaryCtaClick)
    }
}

@Composable
private fun LiveHeaderContent(
    card: FeedItem.HeroCard?,
    sessionType: SessionType?,
    currentLapCount: Int?,
    totalLapCount: Int?,
    onPrimaryCtaClick: () -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start
    ) {

        LiveSessionInfo(card, sessionType, currentLapCount, totalLapCount)
        // The weighted spacer takes all leftover width and pushes the button to the right edge,
        // even when LiveSessionInfo renders nothing.
        Spacer(modifier = Modifier.weight(1f))
        // Without a primary link the label is empty, but the button is still composed and still
        // calls onPrimaryCtaClick.
        ActionButton(
            text = card?.primaryLink?.label.orEmpty(),
            onClick = onPrimaryCtaClick,
            modifier = Modifier.testTag("sticky_header_live_cta"),
            buttonStyle = DSButtonDefaults.actionButtonStyle(
                containerColor = DSTheme.colors.papaya, contentColor = DSTheme.colors.black
            ),
            textColor = DSTheme.colors.black
        )
    }
}

@Composable
private fun LiveHeaderTitle(card: FeedItem.HeroCard?) {
    Row(
        modifier = Modifier.testTag("sticky_header_live_indicator"),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        CircularIndicator(color = DSTheme.colors.white)
        Spacer(modifier = Modifier.size(DSTheme.dimensions.contentSpacingMedium))
        // Limited to one ellipsized line so a long event title cannot make the header taller.
        Text(
            modifier = Modifier.testTag("sticky_header_live_gp_name"),
            text = card?.wrappedContent?.title.orEmpty(),
            color = DSTheme.colors.onPrimary,
            style = DSTheme.typography.heading5Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Spacer(modifier = Modifier.size(DSTheme.dimensions.contentSpacingMedium))
        // Only the first character is uppercased, so "qualifying" becomes "Qualifying" and the
        // rest of the title is kept as is. An empty or missing title stays empty.
        Text(
            modifier = Modifier.testTag("sticky_header_live_session"),
            text = card?.wrappedContent?.session?.sessionTitle.orEmpty()
                .replaceFirstChar { char -> char.uppercase() },
            color = DSTheme.colors.papaya,
            style = DSTheme.typography.heading5Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@Composable
private fun LiveSessionInfo(
    card: FeedItem.HeroCard?,
    sessionType: SessionType?,
    currentLapCount: Int?,
    totalLapCount: Int?
) {
    // Race is checked before practice, so a type for which both helpers return true shows lap
    // counts. A null or other session type renders nothing here.
    when {
        sessionType?.isRace() == true -> {
            RaceLapInfo(currentLapCount, totalLapCount)
        }

        sessionType?.isPractice() == true -> {
            // The start time is passed through even when it is null.
            PracticeTimer(
                card?.wrappedContent?.session?.startsAt
            )
        }
    }
}

@Composable
private fun RaceLapInfo(
    currentLapCount: Int?,
    totalLapCount: Int?
) {
    // Both counts must be present; if either is null, the whole row is omitted, including the
    // "lap" label. With 12 and 57, both numbers are passed as format arguments to
    // hero_card_live_lap_count in that order.
    if (currentLapCount != null && totalLapCount != null) {
        Row(
            modifier = Modifier.testTag("sticky_header_live_info"),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                text = stringResource(R.string.hero_card_live_lap),
                color = DSTheme.colors.onPrimary,
                style = DSTheme.typography.heading5Medium,
                maxLines = 1,
            )

            Spacer(modifier = Modifier.size(DSTheme.dimensions.contentSpacingSmall))

            // The count uses a larger bold style than the label beside it, so the numbers stand
            // out.
            Text(
                text = stringResource(
                    R.string.hero_card_live_lap_count,
                    currentLapCount,
                    totalLapCount
                ),
                color = DSTheme.colors.onPrimary,
                style = DSTheme.typography.heading3Bold,
                maxLines = 1,
            )
        }
    }
}
