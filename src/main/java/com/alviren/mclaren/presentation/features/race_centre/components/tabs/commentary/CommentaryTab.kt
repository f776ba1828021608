/*
 * Picks and draws the race-centre commentary tab. CommentaryTab checks availability, connection
 * state and whether any items exist, in that order, and shows one of four screens: an empty state,
 * an error with retry, a shimmer loader, or the scrolling list. CommentaryList puts a fixed-key
 * first row above the commentary items and draws both over a striped band. The list state and
 * nested-scroll connection come from the caller, so scroll position and parent scrolling are owned
 * outside. CommentaryCardContent styles a single commentary card from its card type's UI config,
 * using theme defaults where the config leaves a value null.
 */
package com.alviren.mclaren.presentation.features.race_centre.components.tabs.commentary

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.domain.commentary.model.CommentaryConnectionState
import com.alviren.mclaren.domain.commentary.model.CommentaryIconType
import com.alviren.mclaren.domain.commentary.model.CommentaryItem
import com.alviren.mclaren.domain.common.model.content.Link
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.features.race_centre.components.CommentaryShimmerLoader
import com.alviren.mclaren.presentation.features.race_centre.components.EmptyStateContent
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.presentation.shared.background.DiagonalStripesBackground
import com.alviren.mclaren.toolkit.richtext.RenderRichHtml
import kotlinx.collections.immutable.ImmutableList

/** Minimum height for the commentary list. */
private val minListHeight = 800.dp

/** Height of the diagonal stripes drawn behind the list. */
private val stripesHeight = 242.dp

@Composable
internal fun CommentaryTab(
    items: ImmutableList<CommentaryItem>,
    connectionState: CommentaryConnectionState,
    isAvailable: Boolean,
    article: FeedItem.InlineArticle?,
    listState: LazyListState,
    nestedScrollConnection: NestedScrollConnection,
    onRetryClick: () -> Unit,
    onLinkClick: (Link) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The branches are tested in order and the first match wins. An Error or Connected state only
    // replaces the content while the list is empty. For example, an Error arriving with three
    // items already loaded falls through to the list, so the loaded items stay on screen.
    when {
        // Unavailability wins over every connection state and item count. It shows the same text
        // as the connected-but-empty case.
        !isAvailable -> EmptyStateContent(
            message = stringResource(R.string.race_centre_box_box_text),
            modifier = modifier,
            subtitle = stringResource(R.string.race_centre_commentary_coming_soon),
        )
        connectionState is CommentaryConnectionState.Error && items.isEmpty() ->
            ErrorState(
                message = connectionState.message,
                onRetryClick = onRetryClick,
                modifier = modifier,
            )
        connectionState is CommentaryConnectionState.Connected && items.isEmpty() ->
            EmptyStateContent(
                message = stringResource(R.string.race_centre_box_box_text),
                modifier = modifier,
                subtitle = stringResource(R.string.race_centre_commentary_coming_soon),
            )
        // Any other connection state with no items yet is treated as still loading.
        items.isEmpty() -> CommentaryShimmerLoader(modifier = modifier)
        else -> {
            CommentaryList(
                items = items,
                article = article,
                listState = listState,
                nestedScrollConnection = nestedScrollConnection,
                onLinkClick = onLinkClick,
                modifier = modifier,
            )
        }
    }
}

/**
 * The Box content overlaps, so the stripes sit behind the top of the list instead of above it. The
 * minimum height keeps the tab at least 800dp tall even when it has few items.
 */
@Composable
private fun CommentaryList(
    items: ImmutableList<CommentaryItem>,
    article: FeedItem.InlineArticle?,
    listState: LazyListState,
    nestedScrollConnection: NestedScrollConnection,
    onLinkClick: (Link) -> Unit,
    modifier: Modifier,
) {
    Box(
        modifier = modifier.defaultMinSize(minHeight = minListHeight),
        contentAlignment = Alignment.TopStart,
    ) {
        DiagonalStripesBackground(
            null,
            modifier = Modifier.fillMaxWidth(),
            height = stripesHeight,
        )
        // The LazyColumn is attached to the supplied connection, so its scroll deltas are offered
        // to the enclosing scroll container.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .nestedScroll(nestedScrollConnection),
            state = listState,
            contentPadding = PaddingValues(
                horizontal = DSTheme.dimensions.contentSpacingLarger,
                vertical = DSTheme.dimensions.contentSpacingMedium,
            ),
            verticalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingLarger),
        ) {
            // The fixed key keeps this row's identity stable while commentary items are inserted
            // below it. It occupies the first index, so list indexes are offset by one from the
            // items list.
            item(key = "article_placeholder") {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = DSTheme.colors.neutral800,
                            shape = RoundedCornerShape(DSTheme.dimensions.cornerSizeSmall),
                        )
                        .size(width = 253.dp, height = 142.dp),
                    contentAlignment = Alignment.CenterStart,
                ) {

                }
            }
            // Each row receives the item-scope animateItem modifier, so insertions, removals and
            // moves animate. No key is given, so rows are matched by position.
            items(items) { item ->
                Render(item = item, Modifier.animateItem())
            }
        }
    }
}

@Composable
fun MediumSpacer() {
    // Adds a medium theme gap that spans the full width. The card uses it between its title, body
    // and timestamp.
    Spacer(Modifier.fillMaxWidth().height(DSTheme.dimensions.contentSpacingMedium))
}

@Composable
private fun ErrorState(
    message: String,
    onRetryClick: () -> Unit,
    modifier: Modifier,
) {
    // The Box fills the space it is given and centres the column within it, so the error sits in
    // the middle of the tab.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.padding(DSTheme.dimensions.contentSpacingLarger),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.race_centre_commentary_error),
                color = DSTheme.colors.white,
                style = DSTheme.typography.heading5Medium,
                textAlign = TextAlign.Center,
            )
            // The detail line and the small spacer above it are both skipped when the message is
            // blank, which avoids an empty gap under the heading.
            if (message.isNotBlank()) {
                Spacer(Modifier.height(DSTheme.dimensions.contentSpacingSmall))
                Text(
                    text = message,
                    color = DSTheme.colors.offWhiteLight,
                    style = DSTheme.typography.bodySmall,
                    textAlign = TextAlign.Center,
                )
            }
            // This gap comes after the heading, or after the detail line when there is one.
            Spacer(Modifier.height(DSTheme.dimensions.contentSpacingMedium))
            TextButton(onClick = onRetryClick) {
                // The white rounded background is set on the label, not the button, so the visible
                // pill is the text's padded area.
                Text(
                    text = stringResource(R.string.race_centre_commentary_retry),
                    color = DSTheme.colors.black,
                    style = DSTheme.typography.bodySmallBold,
                    modifier = Modifier
                        .background(
                            color = DSTheme.colors.white,
                            shape = RoundedCornerShape(DSTheme.dimensions.cornerSizeExtraSmall),
                        )
                        .padding(DSTheme.dimensions.contentSpacingSmall),
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/** Applies [block] only when [value] is non-null. */
inline fun <T> Modifier.ifNotNull(value: T?, block: Modifier.(T) -> Modifier): Modifier =
    if (value != null) block(value) else this

/**
 * Maps each icon type to a drawable. UNKNOWN shares the general-update icon.
 */
private val iconDrawables = mapOf(
    CommentaryIconType.GREEN_FLAG to R.drawable.ic_green_flag,
    CommentaryIconType.YELLOW_FLAG to R.drawable.ic_yellow_flag,
    CommentaryIconType.RED_FLAG to R.drawable.ic_red_flag,
    CommentaryIconType.SESSION_START to R.drawable.ic_session_start,
    CommentaryIconType.SESSION_FINISHED to R.drawable.ic_session_finished,
    CommentaryIconType.VIRTUAL_SAFETY_CAR to R.drawable.ic_virtual_safety_car,
    CommentaryIconType.SAFETY_CAR to R.drawable.ic_safety_car,
    CommentaryIconType.DRIVER_PIT to R.drawable.ic_driver_pit,
    CommentaryIconType.PIT_DRIVER to R.drawable.ic_pit_driver,
    CommentaryIconType.OPERATIONS to R.drawable.ic_operations_crew,
    CommentaryIconType.PIT_STOP to R.drawable.ic_pit,
    CommentaryIconType.FIFTH_DRIVER to R.drawable.ic_fifth_driver,
    CommentaryIconType.GENERAL_UPDATE to R.drawable.ic_general_update,
    CommentaryIconType.UNKNOWN to R.drawable.ic_general_update,
)

/**
 * Looks the type up in iconDrawables. A type with no entry in the map also falls back to the
 * general-update icon, so the result is never missing.
 */
@DrawableRes
fun CommentaryIconType.toDrawableRes(): Int =
    iconDrawables[this] ?: R.drawable.ic_general_update

@Composable
internal fun CommentaryCardContent(commentary: CommentaryItem.Commentary) {
    val config = commentary.cardType.toUiConfig()
    // The same shape is used for the background, the border and the clip, so all three follow the
    // same corners.
    val shape = RoundedCornerShape(DSTheme.dimensions.cornerSizeSmall)
    // Modifier order matters. The background and border are drawn only when the config supplies a
    // colour. Padding comes last, so the content is inset inside the border and background.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .ifNotNull(config.backgroundColor) { background(it, shape) }
            .ifNotNull(config.borderColor) { border(CommentaryDimensions.CONTAINER_BORDER_WIDTH, it, shape) }
            .clip(shape)
            .padding(DSTheme.dimensions.contentSpacingLarger),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title block is skipped when the title is null.
        commentary.title?.let { title ->
            Text(
                text = title,
                color = config.titleColor ?: DSTheme.colors.black,
                style = config.titleTextStyle ?: DSTheme.typography.heading5Bold,
            )
            // The spacer under the title is added only when a non-blank description follows. This
            // avoids a gap between the title and the timestamp, which already has its own spacer.
            commentary.description
                .takeIf { !it.isNullOrBlank() }
                ?.let {
                    MediumSpacer()
                }
        }

        // The description is rendered as rich HTML even when there is no title. Null or blank text
        // renders nothing.
        commentary.description
            .takeIf { !it.isNullOrBlank() }
            ?.let { subtitle ->
                RenderRichHtml(
                    html = subtitle,
                    linkColor = config.messageColor ?: DSTheme.colors.black,
                    textStyle = config.messageTextStyle ?: DSTheme.typography.body,
                    Modifier,
                )
            }
        // This gap is always present, so the timestamp is spaced from the content above it even
        // when the card has no title or description.
        MediumSpacer()
        // The published time is shown as given, aligned to the end of the card in black at 55%
        // opacity.
        Text(
            text = commentary.publishedAt,
            color = DSTheme.colors.black.copy(alpha = 0.55f),
            style = DSTheme.typography.heading7,
            modifier = Modifier.align(Alignment.End),
        )
    }
}
