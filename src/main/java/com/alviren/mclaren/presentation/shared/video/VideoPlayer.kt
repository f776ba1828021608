/*
 * Renders a video slot in Compose and picks the renderer from the source type. Brightcove sources
 * get an in-app player that sits behind a tap-to-play thumbnail. YouTube sources are handed to the
 * social media embed. The Brightcove path runs on two saved flags, isPlaying and hasError. A tap
 * moves it from thumbnail to player, an OnVideoError action from the player moves it to an error
 * view, and retry moves it back to the thumbnail. The thumbnail and error views share a 16:9
 * frame, a haze blur sampled from the image and the cut-corner play button.
 */
package com.alviren.mclaren.presentation.shared.video

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CutCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.domain.common.model.SocialPlatform
import com.alviren.mclaren.domain.common.model.VideoSource
import com.alviren.mclaren.domain.toolkit.video.AspectRatio
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.presentation.shared.image.ContentImage
import com.alviren.mclaren.presentation.shared.image.ImageRenderConfig
import com.alviren.mclaren.presentation.shared.social.SocialMediaEmbed
import com.alviren.mclaren.toolkit.utils.empty
import com.alviren.mclaren.toolkit.video.PlayerAction
import com.alviren.mclaren.toolkit.video.VideoPlayerView
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeEffect
import dev.chrisbanes.haze.hazeSource
import dev.chrisbanes.haze.materials.HazeMaterials

/**
 * Fills its space with a light gray background, centres a 64dp logo and pins a medium gray play
 * button to the bottom-end corner; it holds no state and has no tap handler.
 */
@Composable
fun VideoPlaceholder(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(DSTheme.colors.lightGray),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_mclaren_arrow_logo),
            contentDescription = null,
            modifier = Modifier.size(64.dp),
            tint = DSTheme.colors.white,
        )

        PlayButton(
            Modifier
                .background(DSTheme.colors.mediumGray)
                .align(Alignment.BottomEnd),
        )
    }
}

/**
 * The parameters split by source: subtitle only reaches the YouTube embed, while title,
 * thumbnails, fallback, error content and onPlayerAction only reach the Brightcove player, so a
 * YouTube source never reports player actions.
 */
@Composable
fun VideoPlayer(
    source: VideoSource,
    modifier: Modifier = Modifier,
    subtitle: String = String.empty,
    title: String? = null,
    thumbnailUrl: String? = null,
    thumbnailContent: (@Composable () -> Unit)? = null,
    fallbackContent: @Composable () -> Unit = {},
    errorContent: (@Composable (onRetry: () -> Unit) -> Unit)? = null,
    onPlayerAction: (PlayerAction) -> Unit = {},
) {
    when (source) {
        is VideoSource.Brightcove -> BrightcoveVideoPlayer(
            source,
            thumbnailUrl,
            thumbnailContent,
            fallbackContent,
            errorContent,
            modifier,
            title,
            onPlayerAction,
        )

        is VideoSource.YouTube -> SocialMediaEmbed(
            SocialPlatform.YouTube(source.url, source.videoId),
            modifier,
            subtitle,
        )
    }
}

@Composable
private fun BrightcoveVideoPlayer(
    brightcove: VideoSource.Brightcove,
    thumbnailUrl: String?,
    thumbnailContent: (@Composable () -> Unit)?,
    fallbackContent: @Composable () -> Unit,
    errorContent: (@Composable (onRetry: () -> Unit) -> Unit)?,
    modifier: Modifier,
    title: String?,
    onPlayerAction: (PlayerAction) -> Unit,
) {
    // rememberSaveable keeps both flags across recreation of the screen, so a video that was
    // playing comes back as a player rather than a thumbnail.
    var isPlaying by rememberSaveable { mutableStateOf(false) }
    var hasError by rememberSaveable { mutableStateOf(false) }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // hasError takes priority over isPlaying: after an error isPlaying stays true until retry,
        // yet the error branch is the one shown.
        if (isPlaying && !hasError) {
            VideoPlayerView(
                videoId = brightcove.videoId,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(AspectRatio.SixteenByNine.ratio),
                onExpand = { playerAction ->
                    val action = playerAction.apply {
                        // apply returns the same action unchanged. OnVideoError only flips the flag,
                        // which removes the player on the next recomposition, and the action is
                        // still forwarded to the caller.
                        if (this is PlayerAction.OnVideoError) {
                            hasError = true
                        }
                    }
                    onPlayerAction(action)
                },
            )
        } else if (hasError) {
            // Both retry paths clear both flags, which returns to the thumbnail rather than
            // straight into playback, so the user has to tap again to restart the player.
            if (errorContent != null) {
                errorContent { hasError = false; isPlaying = false }
            } else {
                DefaultVideoError(
                    title,
                    thumbnailUrl,
                    thumbnailContent,
                    onRetry = {
                        hasError = false
                        isPlaying = false
                    },
                )
            }
        } else {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The tap is reported before the flag flips.
                        onPlayerAction(PlayerAction.OnVideoTapped(brightcove.videoId))
                        // Setting the flag swaps this thumbnail for VideoPlayerView on the next
                        // recomposition.
                        isPlaying = true
                    }
                    .aspectRatio(AspectRatio.SixteenByNine.ratio),
                contentAlignment = Alignment.TopStart,
            ) {
                // Custom thumbnail first, then the default one for a URL, else the fallback
                thumbnailContent?.invoke()
                    ?: thumbnailUrl?.let { DefaultVideoThumbnail(title, it) }
                    ?: fallbackContent()
            }
        }
    }
}

/**
 * Draws the thumbnail under a 60% black scrim with an error message and a refresh icon; a tap
 * anywhere on the scrim calls onRetry, and the caller decides what retry resets.
 */
@Composable
fun DefaultVideoError(
    title: String?,
    thumbnailUrl: String?,
    thumbnailContent: (@Composable () -> Unit)?,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(AspectRatio.SixteenByNine.ratio),
        contentAlignment = Alignment.TopStart,
    ) {
        // Unlike the idle branch there is no fallback content here: with no custom thumbnail the
        // default one is drawn even when thumbnailUrl is null, which leaves only the play button
        // and title over the scrim's background.
        thumbnailContent?.invoke() ?: DefaultVideoThumbnail(title, thumbnailUrl)

        // Declared after the thumbnail, so it is drawn on top and receives taps across the full
        // frame.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(DSTheme.colors.black.copy(alpha = 0.6f))
                .clickable { onRetry() },
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                text = stringResource(id = R.string.home_screen_video_error_message),
                color = DSTheme.colors.white,
                textAlign = TextAlign.Center,
            )
            Icon(
                imageVector = Icons.Default.Refresh,
                contentDescription = "Retry",
                tint = DSTheme.colors.white,
            )
        }
    }
}

/**
 * The image is registered as the haze source, and the play button and title tag draw hazeEffect
 * from that same state to get a frosted look; with a null URL no image is drawn and nothing is
 * registered as the source.
 */
@Composable
fun DefaultVideoThumbnail(title: String?, thumbnailUrl: String?, modifier: Modifier = Modifier) {
    // Remembered so the one HazeState instance keeps linking the source and its effects across
    // recompositions.
    val hazeState = remember { HazeState(true) }
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        thumbnailUrl?.let {
            ContentImage(
                thumbnailUrl,
                Modifier
                    .fillMaxSize()
                    .hazeSource(hazeState),
                null,
                ImageRenderConfig.banner,
            )
        }

        // The play button is centred by the parent Box's alignment and is drawn after the image,
        // so it sits over it with a 45% black tint.
        PlayButton(
            modifier = Modifier.hazeEffect(
                hazeState,
                style = HazeMaterials.ultraThin(DSTheme.colors.black.copy(alpha = 0.45f)),
            ),
        )

        // The tag appears only for a non-null title. Padding comes after hazeEffect in the chain,
        // so the blurred area also covers the padding around the text.
        title?.let {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .hazeEffect(
                        hazeState,
                        style = HazeMaterials.ultraThin(DSTheme.colors.mediumGray.copy(alpha = 0.5f)),
                    )
                    .padding(
                        horizontal = DSTheme.dimensions.contentSpacingLarger,
                        vertical = DSTheme.dimensions.contentSpacingSmall,
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                Text(text = title, color = DSTheme.colors.white, style = DSTheme.typography.tag)
            }
        }
    }
}

/**
 * Builds a 52 by 48dp box with its top-end corner cut by contentSpacingMedium and a centred 32dp
 * white arrow. The caller's modifier comes first in the chain, so a background or haze effect
 * passed in is applied before the size and clip.
 */
@Composable
fun PlayButton(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .width(52.dp)
            .height(48.dp)
            .clip(CutCornerShape(topEnd = DSTheme.dimensions.contentSpacingMedium)),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = Icons.Default.PlayArrow,
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = DSTheme.colors.white,
        )
    }
}
