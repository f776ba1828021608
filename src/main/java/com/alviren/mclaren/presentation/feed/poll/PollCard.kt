package com.alviren.mclaren.presentation.feed.poll

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.presentation.shared.webexperience.WebExperienceView

/**
 * Renders a poll feed item by delegating to [WebExperienceView] with the poll's
 * [FeedItem.Poll.webExperienceItem]. This composable carries the
 * `feed_item_poll_experience` test tag.
 */
@Composable
fun PollCard(
    poll: FeedItem.Poll,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is kept and the test tag is added to the end of it, so UI tests still
    // find the poll when callers pass their own modifiers.
    WebExperienceView(
        webExperienceItem = poll.webExperienceItem,
        modifier = modifier.testTag("feed_item_poll_experience"),
    )
}
