/*
 * Builds a session summary feed card: a panel with a minimum height, a light gray backdrop and a
 * papaya shape, then a spacer and an engagement bar below it. SessionSummaryCard applies the
 * caller's modifier to the panel Box only, so sizing from outside changes the panel and not the
 * bar. The panel hands its driver tag and text to SessionSummaryContent, and the bar reads publish
 * time, likes and liked state from the same FeedItem.SessionSummary. The string constants are test
 * tags for finding parts of the card in UI tests.
 */
package com.alviren.mclaren.presentation.feed.sessionsummary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.feed.EngagementBar
import shapes.SessionSummaryShape

const val SESSION_SUMMARY_CARD_TAG = "session_summary_card"
const val SESSION_SUMMARY_DRIVER_FIRST_NAME_TAG = "session_summary_driver_firstname"
const val SESSION_SUMMARY_DRIVER_LAST_NAME_TAG = "session_summary_driver_lastname"
const val SESSION_SUMMARY_DRIVER_POSITION_TAG = "session_summary_driver_position"
const val SESSION_SUMMARY_DRIVER_TAG_TAG = "session_summary_driver_tag"
const val SESSION_SUMMARY_FASTEST_LAP_TAG = "session_summary_fastest_lap"
const val SESSION_SUMMARY_RACE_NAME_TAG = "session_summary_race_name_tag"
const val SESSION_SUMMARY_SESSION_INFO_TAG = "session_summary_session_info"

/**
 * Used as the minimum height in SessionSummaryCardContent, so the panel can grow past 160dp when
 * its content needs more room but never renders shorter.
 */
val contentMaxHeight = 160.dp

@Composable
fun SessionSummaryCard(
    item: FeedItem.SessionSummary,
    modifier: Modifier = Modifier,
    enabled: Boolean = false
) {
    Column(
        Modifier,
        Arrangement.Top,
        Alignment.Start,
    ) {
        // The caller's modifier is applied here rather than to the Column, so fillMaxSize and the
        // card tag affect the panel alone.
        Box(
            modifier = modifier.fillMaxSize().testTag(SESSION_SUMMARY_CARD_TAG),
            Alignment.TopStart,
        ) {
            SessionSummaryCardContent(
                item,
                modifier = Modifier.fillMaxWidth()
            )
        }
        Spacer(
            modifier = Modifier
                .height(DSTheme.dimensions.contentSpacingLarger)
        )
        // The bar sits outside the panel Box, after the spacer, so it keeps its own height below
        // the panel.
        EngagementBarView(
            item,
            enabled
        )
    }
}

@Composable
fun EngagementBarView(
    item: FeedItem.SessionSummary,
    enabled: Boolean
) {
    // The start padding matches the horizontal padding in SessionSummaryContent. This keeps the
    // bar lined up with the panel text. showLikeButton follows enabled, which defaults to false in
    // SessionSummaryCard, so the like button stays hidden unless the caller passes true.
    EngagementBar(
        publishedAt = item.publishedAt,
        label = item.likes,
        liked = item.liked,
        modifier = Modifier.fillMaxWidth().padding(
            start = DSTheme.dimensions.contentSpacingLarger
        ),
        showLikeButton = enabled
    ) { }
}

@Composable
fun SessionSummaryCardContent(
    sessionSummary: FeedItem.SessionSummary,
    modifier: Modifier = Modifier
) {
    // heightIn sets only a lower bound, so taller content still expands the Box.
    Box(
        modifier = modifier.testTag(
            SESSION_SUMMARY_CARD_TAG
        ).heightIn(
            min = contentMaxHeight
        ),
        Alignment.TopStart
    ) {
        // Both backdrop layers use matchParentSize, so they take the Box's size after the content
        // is measured and never change it. Box children draw in order, so gray goes first, papaya
        // in SessionSummaryShape goes over it, and the content is drawn on top.
        Box(
            modifier = Modifier.matchParentSize()
                .background(DSTheme.colors.lightGray)
        )
        Box(
            modifier = Modifier.matchParentSize()
                .background(
                    DSTheme.colors.papaya,
                    SessionSummaryShape()
                )
        )
        SessionSummaryContent(
            sessionSummary,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
