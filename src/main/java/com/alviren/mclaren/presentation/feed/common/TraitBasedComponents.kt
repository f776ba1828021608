/*
 * Extension composables that draw a feed item's engagement footer, subtitled header or titled
 * header, each only when the item's attributes implement the matching interface. When the cast
 * fails, the composable returns early and emits nothing, so callers can invoke any of them on any
 * FeedItem. The is-predicates at the end run the same type checks, letting callers decide on
 * layout before rendering.
 */
package com.alviren.mclaren.presentation.feed.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import com.alviren.mclaren.domain.feed.model.EngageableAttributes
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.SubtitledAttributes
import com.alviren.mclaren.domain.feed.model.TitledAttributes
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.feed.EngagementBar

@Composable
fun FeedItem.RenderEngagementFooter(
    onToggleLike: (FeedItem) -> Unit,
    modifier: Modifier = Modifier,
    isCompact: Boolean = false,
) {
    // Items whose attributes are not engageable get no footer at all, not an empty bar.
    val engagedItem = attributes as? EngageableAttributes ?: return
    // The caller's modifier always gets fillMaxWidth appended. The like callback hands back this
    // item, so one shared handler can tell which item was toggled.
    EngagementBar(
        publishedAt = publishedAt,
        label = engagedItem.likes,
        liked = engagedItem.liked,
        modifier = modifier.fillMaxWidth(),
        onToggleLike = { onToggleLike(this) }
    )
}

@Composable
fun FeedItem.RenderSubtitledHeader(
    modifier: Modifier = Modifier,
    titleStyle: TextStyle = DSTheme.typography.heading3Medium,
    subtitleStyle: TextStyle = DSTheme.typography.body,
    titleMaxLines: Int = 3,
) {
    // Without subtitled attributes the whole header, title included, is skipped.
    val subtitledItem = attributes as? SubtitledAttributes ?: return

    Column(modifier, Arrangement.Top, Alignment.Start) {
        // The title is capped at titleMaxLines (3 by default) and ellipsized. The caller's
        // modifier goes on the Column, not on this Text.
        Text(
            modifier = Modifier.testTag("feed_item_article_title"),
            text = subtitledItem.title,
            style = titleStyle,
            color = DSTheme.colors.onSecondary,
            maxLines = titleMaxLines,
            overflow = TextOverflow.Ellipsis,
        )

        // The subtitle is only shown when it has visible content
        subtitledItem.subtitle?.takeIf { it.isNotBlank() }?.let { subtitle ->
            Spacer(Modifier.height(DSTheme.dimensions.contentSpacingLarger))
            // No maxLines is set here, so the subtitle is not limited to a fixed number of lines.
            Text(
                modifier = Modifier.testTag("feed_item_article_subtitle"),
                text = subtitle,
                style = subtitleStyle,
                color = DSTheme.colors.onSecondary,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

@Composable
fun FeedItem.RenderTitledHeader(
    modifier: Modifier = Modifier,
    titleStyle: TextStyle = DSTheme.typography.heading3Medium,
    titleMaxLines: Int = Int.MAX_VALUE,
) {
    // Either a non-titled item or a null title makes this render nothing.
    val titledItem = attributes as? TitledAttributes ?: return
    val title = titledItem.title ?: return

    // The caller's modifier is used directly on the Text. The tag embeds the KClass string, so
    // each FeedItem subclass gets its own tag.
    Text(
        modifier = modifier.testTag("feed_item_${this::class}_title"),
        text = title,
        style = titleStyle,
        color = DSTheme.colors.onSecondary,
        maxLines = titleMaxLines,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * Each predicate matches the cast in its composable, so true means that composable will not return
 * at its cast.
 */
fun FeedItem.isEngageable() = attributes is EngageableAttributes
fun FeedItem.isSubtitled() = attributes is SubtitledAttributes
fun FeedItem.isTitled() = attributes is TitledAttributes
