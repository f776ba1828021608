/*
 * Draws one commentary feed item by choosing a composable from its CommentaryItem subtype. Render
 * is the entry point and passes the caller's modifier down to whichever card it picks. Plain
 * commentary is an icon beside CommentaryCardContent. Embeddable experiences go to
 * WebExperienceView. Media shows a banner image with optional title and subtitle.
 */
package com.alviren.mclaren.presentation.features.race_centre.components.tabs.commentary

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.alviren.mclaren.domain.commentary.model.CommentaryItem
import com.alviren.mclaren.domain.common.model.WebExperienceItem
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.shared.image.ContentImage
import com.alviren.mclaren.presentation.shared.image.ImageRenderConfig
import com.alviren.mclaren.presentation.shared.webexperience.WebExperienceView
import com.alviren.mclaren.toolkit.image.TCIcon
import com.alviren.mclaren.toolkit.image.asIconResource
import com.alviren.mclaren.toolkit.utils.toAspectRatioFloat

@SuppressLint("ComposeUnstableReceiver")
@Composable
fun Render(item: CommentaryItem, modifier: Modifier = Modifier) {
    // Every branch forwards the same modifier, so padding or width set by the caller applies to
    // the outermost layout of the chosen card.
    when (item) {
        is CommentaryItem.Commentary -> {
            CommentaryCard(item, modifier)
        }

        is CommentaryItem.ImageGallery -> {
            ZalbeTecImageGallery(item, modifier)
        }

        is CommentaryItem.EmbeddableExperience -> {
            // The web view receives only projectId and eventId, wrapped in a WebExperienceItem.
            EmbeddedExperienceCard(
                item = WebExperienceItem(item.projectId, item.eventId),
                modifier = modifier
            )
        }

        is CommentaryItem.Media -> {
            MediaCard(item, modifier)
        }
    }
}

@Composable
fun CommentaryCard(
    commentary: CommentaryItem.Commentary,
    modifier: Modifier
) {
    // Top alignment keeps the icon level with the first line of text when the message runs over
    // several lines.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalAlignment = Alignment.Top,
    ) {
        // The icon is fixed at ICON_SIZE (56dp) and gets Color.Unspecified as its tint rather than
        // a theme colour.
        TCIcon(
            icon = commentary.iconType.toDrawableRes().asIconResource,
            modifier = Modifier.size(CommentaryDimensions.ICON_SIZE),
            tint = Color.Unspecified
        )
        Spacer(
            Modifier
                .fillMaxHeight()
                .width(DSTheme.dimensions.contentSpacingSmall)
        )
        CommentaryCardContent(commentary = commentary)
    }
}

/**
 * Hands the item and modifier unchanged to WebExperienceView.
 */
@Composable
fun EmbeddedExperienceCard(
    item: WebExperienceItem,
    modifier: Modifier
) {
    WebExperienceView(
        webExperienceItem = item,
        modifier = modifier
    )
}

@Composable
fun MediaCard(
    media: CommentaryItem.Media,
    modifier: Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(DSTheme.colors.surfaceBase),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Starts from the banner config and overrides only its aspect ratio. The image gets a bare
        // Modifier, so the caller's modifier affects only the Column.
        ContentImage(
            imageUrl = media.imageUrl,
            modifier = Modifier,
            config = ImageRenderConfig.banner.copy(
                aspectRatio = media.aspectRatio.toAspectRatioFloat()
            )
        )
        // Null, empty or whitespace-only titles are skipped, so no padded empty Text leaves a gap;
        // for example, a title of "  " draws nothing.
        media.title.takeIf { !it.isNullOrBlank() }?.let { title ->
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = DSTheme.dimensions.contentSpacingMedium),
                color = DSTheme.colors.black,
                style = DSTheme.typography.heading4Medium
            )
        }
        // Follows the same rule as the title. Both texts carry vertical contentSpacingMedium
        // padding, so title and subtitle sit twice that spacing apart.
        media.subtitle.takeIf { !it.isNullOrBlank() }?.let { subtitle ->
            Text(
                text = subtitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = DSTheme.dimensions.contentSpacingMedium),
                color = DSTheme.colors.black,
                style = DSTheme.typography.heading5Medium
            )
        }
    }
}
