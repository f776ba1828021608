/*
 * Renders one ScheduleEvent through ScheduleCardItem, passing the tag config and listener through
 * unchanged.
 */
package app.feed.schedule

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.alviren.mclaren.domain.feed.model.ScheduleEvent
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.feed.list.ListTagConfig
import com.alviren.mclaren.presentation.feed.schedule.ScheduleCardItem

// The color argument is not used; the card always gets a white background.
@Composable
private fun ScheduleCardLambda(
    item: ScheduleEvent,
    itemConfig: ListTagConfig,
    listener: (Any) -> Unit,
    color: Color
) {
    // The background comes from the design-system theme, so it follows DSTheme.colors rather than
    // anything the caller supplies.
    ScheduleCardItem(
        item,
        itemConfig,
        listener,
        modifier = Modifier.background(DSTheme.colors.white)
    )
}
