/*
 * Renders one schedule event as a rounded card: an image pinned to the top-left corner, a header
 * and footer column whose text is indented past that image, and an optional sprint icon at the
 * top-right. ScheduleCardItem builds the outer Box and passes its BoxScope to ScheduleCardImage,
 * so the image can align itself inside that Box. The footer switches on the event state. A
 * finished event shows a row of result names with formatted positions, and any other state shows
 * the location. ImageSize sets both the image size and the start padding of the header and footer,
 * so the text stays clear of the image.
 */
package com.alviren.mclaren.presentation.feed.schedule

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.alviren.mclaren.domain.feed.model.EventResult
import com.alviren.mclaren.domain.feed.model.EventState
import com.alviren.mclaren.domain.feed.model.ScheduleEvent
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.feed.SprintIcon
import com.alviren.mclaren.presentation.feed.list.ListTagConfig
import com.alviren.mclaren.toolkit.accessibilty.isLargeTextEnabled
import com.alviren.mclaren.toolkit.image.TCImage
import com.alviren.mclaren.toolkit.utils.toOrdinal

import java.util.Locale

import kotlinx.collections.immutable.ImmutableList

@Composable
fun ScheduleCardItem(
    item: ScheduleEvent,
    config: ListTagConfig,
    onEventClick: ((ScheduleEvent) -> Unit)?,
    modifier: Modifier = Modifier
) {
    val shape = RoundedCornerShape(DSTheme.dimensions.cornerSizeSmall)

    // Live events are highlighted with a border
    val containerModifier = if (item.state == EventState.LIVE) {
        Modifier
            .border(2.dp, DSTheme.colors.papaya, shape)

    } else {
        Modifier
    }
    // The clickable modifier comes after clip, so the press ripple is clipped to the rounded
    // shape. When onEventClick is null, no clickable is added and the card does not react to taps.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(Alignment.Top)
            .then(containerModifier)
            .clip(shape)
            .then(
                if (onEventClick != null) {
                    Modifier.clickable { onEventClick(item) }
                } else {
                    Modifier
                }
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The image is the Box's first child, so the Column drawn after it sits on top. The
        // Column's full-width text is kept off the image only by the start padding in the header
        // and footer.
        ScheduleCardImage(this, item, config)

        Column(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            ScheduleCardHeader(item)
            Spacer(Modifier.weight(1f))
            ScheduleCardFooter(item)
        }

        // The sprint icon is the last child, so it draws above both the image and the text at the
        // top-end corner.
        if (item.isSprint) {
            SprintIcon(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .testTag(config.itemSprintTag)
            )
        }
    }
}

@Composable
fun DriverRankInfo(
    position: String?,
    modifier: Modifier = Modifier
) {
    // A null position renders nothing at all.
    position?.let { racePosition ->
        val positionInt = racePosition.toIntOrNull()
        // Only numeric positions get a suffix. "dnf" fails toIntOrNull and renders as "DNF". "3"
        // renders as "3" followed by whatever toOrdinal returns for 3.
        val ordinalSuffix = positionInt?.toOrdinal() ?: ""

        val formattedPosition = "${racePosition.uppercase()}${ordinalSuffix}"
        Text(
            text = formattedPosition,
            modifier = Modifier.testTag("session_summary_driver_position"),
            color = DSTheme.colors.blazeOrange,
            style = DSTheme.typography.tag
        )
    }
}

@Composable
fun EventResult(
    results: ImmutableList<EventResult>,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An empty list produces an empty Row. Each entry is its uppercased name, a small gap, and
        // then its position.
        results.forEachIndexed { index, result ->

            Text(
                text = result.name.uppercase(),
                color = DSTheme.colors.onSecondary,
                style = DSTheme.typography.tag
            )
            Spacer(Modifier.width(DSTheme.dimensions.contentSpacingSmall))
            DriverRankInfo(result.position)

            // Dividers go only between entries, so three results get two dividers and a single
            // result gets none.
            if (index != results.lastIndex) {
                VerticalDivider(
                    modifier = Modifier
                        .height(DividerHeight)
                        .padding(horizontal = DSTheme.dimensions.contentSpacingSmall),
                    color = DSTheme.colors.darkGray,
                )
            }
        }
    }
}

@Composable
fun ScheduleCardFooter(event: ScheduleEvent) {
    // The start padding is the larger spacing plus ImageSize (118dp), which keeps the footer text
    // to the right of the image and aligned with the header text.
    val padding = Modifier
        .padding(bottom = DSTheme.dimensions.contentSpacingMedium)
        .padding(
            start = DSTheme.dimensions.contentSpacingLarger + ImageSize,
            end = DSTheme.dimensions.contentSpacingLarger
        )

    when (event.state) {
        EventState.FINISHED -> {
            EventResult(
                results = event.results,
                modifier = padding,
            )
        }
        else -> {
            // With large text enabled, the location may wrap onto any number of lines and is
            // clipped rather than ellipsized. Otherwise it is held to one line ending in an
            // ellipsis.
            Text(
                text = event.location.uppercase(),
                modifier = padding,
                color = DSTheme.colors.darkGray,
                overflow = if (isLargeTextEnabled()) TextOverflow.Clip else TextOverflow.Ellipsis,
                maxLines = if (isLargeTextEnabled()) Int.MAX_VALUE else 1,
                style = DSTheme.typography.tag
            )
        }
    }
}

@Composable
fun ScheduleCardHeader(event: ScheduleEvent) {
    // This uses the same start offset as the footer, so the dates, title and footer line up in one
    // column beside the image.
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(
                vertical = DSTheme.dimensions.contentSpacingMedium
            )
            .padding(
                start = DSTheme.dimensions.contentSpacingLarger + ImageSize,
                end = DSTheme.dimensions.contentSpacingLarger
            ),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = event.dates,
            color = DSTheme.colors.darkGray,
            style = DSTheme.typography.tag
        )

        Text(
            text = event.title.uppercase(),
            color = DSTheme.colors.onSecondary,
            style = DSTheme.typography.heading4Bold
        )
        // This adds medium spacing below the title on top of the Column's vertical padding.
        Spacer(Modifier.height(DSTheme.dimensions.contentSpacingMedium))
    }
}

/**
 * The BoxScope is taken as a parameter because align is only available inside a BoxScope, and
 * with(scope) brings it into reach here.
 */
@Composable
fun ScheduleCardImage(
    scope: BoxScope,
    event: ScheduleEvent,
    listTagConfig: ListTagConfig
) {
    TCImage(
        url = event.imageUrl,
        modifier = with(scope) {
            Modifier
                .align(Alignment.TopStart)
                .size(ImageSize)
                .testTag(listTagConfig.itemImageTag)
        },
        contentScale = ContentScale.Crop
    )
}

/**
 * Changing this value resizes the image and shifts the header and footer text by the same amount.
 */
private val ImageSize = 118.dp
private val DividerHeight = 12.dp
