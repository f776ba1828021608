/*
 * Chooses what the race-centre commentary tab shows from the connection state and whether any
 * commentary items have arrived, and renders one of four displays: an error panel, an empty-state
 * message, a loading shimmer or the item list. The error and disconnected displays appear only
 * while the list is empty, so items already received stay on screen when the connection drops. The
 * list is a lazy column driven by the caller's list state and nested-scroll connection, and each
 * item becomes a plain text card built from its type's text field.
 */
package com.alviren.mclaren.presentation.features.race_centre.components.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.alviren.mclaren.domain.commentary.model.CommentaryConnectionState
import com.alviren.mclaren.domain.commentary.model.CommentaryItem
import com.alviren.mclaren.domain.common.model.content.Link
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.features.race_centre.components.CommentaryShimmerLoader
import com.alviren.mclaren.presentation.features.race_centre.components.EmptyStateContent
import com.alviren.mclaren.presentation.resources.R
import kotlinx.collections.immutable.ImmutableList

@Composable
fun CommentaryTab(
    items: ImmutableList<CommentaryItem>,
    connectionState: CommentaryConnectionState,
    article: FeedItem.InlineArticle?,
    listState: LazyListState,
    nestedScrollConnection: NestedScrollConnection,
    onRetryClick: () -> Unit,
    onLinkClick: (Link) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The first matching branch wins, so Error and Disconnected must be tested before the bare
    // emptiness check, or the shimmer would hide them; for example, Error with three items skips
    // both and reaches the list.
    when {
        connectionState is CommentaryConnectionState.Error && items.isEmpty() -> {
            ErrorState(
                message = connectionState.message,
                onRetryClick = onRetryClick,
                modifier = modifier,
            )
        }

        connectionState is CommentaryConnectionState.Disconnected && items.isEmpty() -> {
            EmptyStateContent(
                status = stringResource(R.string.race_centre_box_box_text),
                modifier = modifier,
                message = stringResource(R.string.race_centre_commentary_coming_soon),
            )
        }

        // Any other state with no items, such as one that is not yet connected, counts as still
        // loading.
        items.isEmpty() -> {
            CommentaryShimmerLoader(modifier = modifier)
        }

        else -> CommentaryList(
            articleHeader = article,
            items = items,
            listState = listState,
            modifier = modifier,
            nestedScrollConnection = nestedScrollConnection,
            onLinkClick = onLinkClick,
        )
    }
}

/**
 * Centred panel with a fixed heading, an optional detail line taken from the error state and a
 * retry button that only forwards the click to onRetryClick.
 */
@Composable
private fun ErrorState(
    message: String,
    onRetryClick: () -> Unit,
    modifier: Modifier,
) {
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
                style = DSTheme.typography.heading5Medium,
                color = DSTheme.colors.white,
                textAlign = TextAlign.Center,
            )

            // An empty or whitespace-only message drops both the spacer and the detail text, so no
            // blank gap is left above the button.
            if (message.isNotBlank()) {
                Spacer(Modifier.height(DSTheme.dimensions.contentSpacingSmall))
                Text(
                    text = message,
                    style = DSTheme.typography.bodySmall,
                    color = DSTheme.colors.offWhiteLight,
                    textAlign = TextAlign.Center,
                )
            }

            Spacer(Modifier.height(DSTheme.dimensions.contentSpacingMedium))

            TextButton(onClick = onRetryClick) {
                Text(
                    text = "Retry",
                    style = DSTheme.typography.bodyMedium,
                    color = DSTheme.colors.white,
                )
            }
        }
    }
}

/**
 * The scroll position lives in the caller's listState, so it is kept when this branch recomposes,
 * and the nestedScroll modifier passes scroll deltas through nestedScrollConnection.
 */
@Composable
private fun CommentaryList(
    items: ImmutableList<CommentaryItem>,
    articleHeader: FeedItem.InlineArticle?,
    listState: LazyListState,
    nestedScrollConnection: NestedScrollConnection,
    onLinkClick: (Link) -> Unit,
    modifier: Modifier,
) {
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .nestedScroll(nestedScrollConnection),
        state = listState,
        contentPadding = PaddingValues(
            horizontal = DSTheme.dimensions.contentSpacingLarger,
            vertical = DSTheme.dimensions.contentSpacingMedium,
        ),
        verticalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingMedium),
    ) {
        // Rows follow the list order, and with no key supplied the lazy list identifies each row
        // by its index.
        items(items) { item ->
            CommentaryItemRow(item = item)
        }
    }
}

@Composable
private fun CommentaryItemRow(item: CommentaryItem) {
    // Poll titles and gallery captions can be null, so those cases fall back to a fixed label;
    // commentary uses its description directly.
    when (item) {
        is CommentaryItem.Commentary -> DummyCommentaryCard(text = item.description)
        is CommentaryItem.Poll -> DummyCommentaryCard(text = item.title ?: "Poll")
        is CommentaryItem.ImageGallery -> DummyCommentaryCard(text = item.caption ?: "Image Gallery")
    }
}

/**
 * Full-width rounded dark card with inner padding; the caller's modifier comes first, so its size
 * or padding applies outside the background.
 */
@Composable
private fun DummyCommentaryCard(
    text: String,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = DSTheme.colors.darkGray,
                shape = RoundedCornerShape(DSTheme.dimensions.cornerSizeSmall),
            )
            .padding(DSTheme.dimensions.contentSpacingMedium),
    ) {
        Text(
            text = text,
            style = DSTheme.typography.body,
            color = DSTheme.colors.white,
        )
    }
}
