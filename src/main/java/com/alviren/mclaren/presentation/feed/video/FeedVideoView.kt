/*
 * Shows a feed video item as a player followed by its article text, plus an overlay for failed
 * playback. FeedVideoView hands the Brightcove video id and the thumbnail to VideoPlayer. The
 * player calls back with player actions, which are translated into VideoActions and passed to the
 * feed's onAction. When the player reports an error, it renders VideoThumbnailError with its retry
 * callback, and tapping the thumbnail there invokes that callback.
 */
package com.alviren.mclaren.presentation.feed.video

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.alviren.mclaren.domain.common.model.VideoSource
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions
import com.alviren.mclaren.domain.navigation.interaction.VideoActions
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.feed.article.ArticleContent
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.presentation.shared.video.VideoPlayer
import com.alviren.mclaren.toolkit.video.PlayerAction

@Composable
fun FeedVideoView(
    item: FeedItem.Video,
    onAction: (FeedItemInteractions) -> Unit,
    modifier: Modifier = Modifier,
    isPlaying: Boolean = false
) {
    // The player and the article content are stacked vertically and share the full width.
    Column(modifier.fillMaxWidth()) {
        // A missing videoId or thumbnailUrl is passed on as an empty string rather than skipping
        // the player, so the player is always composed.
        VideoPlayer(
            source = VideoSource.Brightcove(item.attributes.videoId ?: ""),
            modifier = Modifier.fillMaxWidth(),
            thumbnailUrl = item.attributes.thumbnailUrl,
            thumbnailContent = {
                VideoThumbnailView(
                    imageUrl = item.attributes.thumbnailUrl ?: "",
                    duration = item.attributes.duration
                )
            },
            errorContent = { onRetry -> VideoThumbnailError(item, onRetry) },
            onPlayerAction = { action ->
                // Each player action reaches the feed as the matching video interaction.
                onAction(
                    when (action) {
                        is PlayerAction.EnterFullscreen -> VideoActions.OnVideoFullScreenRequested(action.videoId, action.position)
                        is PlayerAction.ExitFullscreen -> VideoActions.OnVideoFullScreenExited(action.videoId, action.position)
                        is PlayerAction.OnVideoTapped -> VideoActions.OnVideoTapped(action.videoId)
                        is PlayerAction.OnVideoError -> VideoActions.OnVideoError(action.error)
                    }
                )
            }
        )

        // Likes are not sent anywhere from here.
        ArticleContent(
            item = item,
            onToggleLike = remember { {} },
        )
    }
}

/**
 * The setIsPlaying parameter receives the player's retry callback, so tapping the thumbnail asks
 * the player to try again.
 */
@Composable
fun VideoThumbnailError(item: FeedItem.Video, setIsPlaying: () -> Unit, modifier: Modifier = Modifier) {
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The thumbnail is drawn first in the Box, so the dimming column below is stacked on
            // top of it.
            VideoThumbnailView(
                imageUrl = item.attributes.thumbnailUrl ?: "",
                modifier = Modifier.clickable(onClick = setIsPlaying),
                duration = item.attributes.duration
            )

            // The 16:9 ratio and 60% black background cover the thumbnail area with a dark layer
            // that centres the message and icon.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .aspectRatio(16 / 9f)
                    .background(DSTheme.colors.black.copy(alpha = 0.6f)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The error text is white and centred so it reads against the dark layer.
                Text(
                    text = stringResource(R.string.home_screen_video_error_message),
                    color = DSTheme.colors.white,
                    textAlign = TextAlign.Center
                )

                // The content description is null because the message text above already tells the
                // user what happened, so the icon only decorates it.
                Icon(
                    imageVector = Icons.Default.Refresh,
                    contentDescription = null,
                    tint = DSTheme.colors.white
                )
            }
        }

}
