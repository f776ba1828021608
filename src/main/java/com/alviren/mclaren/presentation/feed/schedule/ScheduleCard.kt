/*
 * Renders a schedule card: a titled list of schedule events, a spacer, and a centred button when
 * the schedule has a primary link with a URL. Taps on events and on the button become
 * ScheduleActions sent through the single onAction callback. The tag config styles the list items
 * and also supplies the button's test tag.
 */
package com.alviren.mclaren.presentation.feed.schedule

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.ScheduleEvent
import com.alviren.mclaren.domain.navigation.interaction.ScheduleActions
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.feed.list.ListCard
import com.alviren.mclaren.presentation.feed.list.ListTagConfig
import com.alviren.mclaren.presentation.feed.list.ScheduleTagConfig
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.button.text.ActionButton

@Composable
internal fun ScheduleCard(
    schedule: FeedItem.Schedule,
    modifier: Modifier = Modifier,
    config: ListTagConfig = ScheduleTagConfig,
    onAction: (ScheduleActions) -> Unit
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The caller's modifier goes to ListCard with a light-gray background, not to the outer
        // Column. An empty title falls back to the string resource before uppercasing. Each item
        // click is wrapped in OnEventClicked. The item content's fourth argument is ignored.
        ListCard<ScheduleEvent>(items = schedule.events, config = config, modifier = modifier.background(color = DSTheme.colors.lightGray), title = schedule.title.ifEmpty { stringResource(R.string.schedule_title) }.uppercase(), onItemClick = { onAction.invoke(ScheduleActions.OnEventClicked(it)) }, itemContent = { event, tagConfig, onEventClick, _ ->
            ScheduleCardItem(event, tagConfig, onEventClick)
        })
        // The spacer is always added, even when no button follows.
        Spacer(modifier = Modifier.size(DSTheme.dimensions.contentSpacingExtraLarge))
        val link = schedule.primaryLink
        // The button appears only when both the link and its URL are non-null.
        if (link?.url != null) {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                val nonNullLink = schedule.primaryLink
                // Only a null label falls back to the resource text, and an empty label is kept as
                // it is.
                val label = nonNullLink?.label ?: stringResource(R.string.schedule_see_full_schedule)
                // The click sends the whole schedule, not the link, so the receiver resolves the
                // destination itself.
                ActionButton(text = label, onClick = { onAction.invoke(ScheduleActions.OnSeeFullScheduleClicked(schedule)) }, modifier = Modifier.testTag(config.ctaTag))
            }
        }
    }
}
