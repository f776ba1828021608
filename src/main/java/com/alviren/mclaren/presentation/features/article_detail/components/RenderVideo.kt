/*
 * Shows an article video block as a full-width player that uses the poster URL as its thumbnail,
 * with an optional title under it. Player events go to onPlayerAction, which does nothing by
 * default. Both parts are left-aligned.
 */
package com.alviren.mclaren.presentation.features.article_detail.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.alviren.mclaren.domain.articles.model.VideoBlock
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.shared.video.VideoPlayer
import com.alviren.mclaren.toolkit.video.PlayerAction

internal const val ARTICLE_VIDEO_TAG = "article_video"

@Composable
fun RenderVideo(
    video: VideoBlock,
    modifier: Modifier = Modifier,
    onPlayerAction: (PlayerAction) -> Unit = {},
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
    ) {
        VideoPlayer(
            source = video.source,
            modifier = Modifier.fillMaxWidth().testTag("${ARTICLE_VIDEO_TAG}_${video.id}"),
            thumbnailUrl = video.poster?.url,
            onPlayerAction = onPlayerAction,
        )

        // The title is added only when it is present, with small padding on every side.
        video.title?.let { title ->
            Text(
                text = title,
                color = DSTheme.colors.dark,
                style = DSTheme.typography.heading5Medium,
                modifier = Modifier.padding(DSTheme.dimensions.contentSpacingSmall)
            )
        }
    }
}
