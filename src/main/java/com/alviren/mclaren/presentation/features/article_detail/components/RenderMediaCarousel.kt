/*
 * Draws a media carousel block as a full-width column with an optional title, an optional
 * subtitle, then a horizontal carousel of content blocks. RenderMediaCarousel creates one
 * LazyListState and passes it to both MediaCarouselAutoScroll and DSCarousel, so automatic
 * scrolling moves the same list the user sees. RenderContentBlock draws each item, and its link
 * clicks reach the caller's onLinkClick unchanged.
 */
package com.alviren.mclaren.presentation.features.article_detail.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.alviren.mclaren.domain.articles.model.MediaCarouselBlock
import com.alviren.mclaren.domain.common.model.content.ContentBlock
import com.alviren.mclaren.domain.common.model.content.Link
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.toolkit.carousel.CarouselItemWidth
import com.alviren.mclaren.toolkit.carousel.CarouselScrollState
import com.alviren.mclaren.toolkit.carousel.DSCarousel

import app.media.carousel.autoScroll

import app.di.support.testTagWith
import com.alviren.mclaren.presentation.features.article_detail.RenderContentBlock

import kotlinx.collections.immutable.ImmutableList

/**
 * Prefix that, with an underscore added, is passed to testTagWith together with the carousel id.
 */
internal const val ARTICLE_MEDIA_CAROUSEL_TAG = "article_media_carousel"
/**
 * Width fraction given to CarouselItemWidth.Percentage in MediaCarousel.
 */
internal const val MEDIA_CAROUSEL_ITEM_WIDTH = 0.75f

/**
 * Renders a MediaCarouselBlock with gallery-specific title, subtitle, and media cards.
 * Reuses the generic DSCarousel infrastructure for scrolling behavior.
 */
@Composable
internal fun RenderMediaCarousel(
    carousel: MediaCarouselBlock,
    onLinkClick: (Link) -> Unit,
    modifier: Modifier = Modifier,
) {
    val mediaItems = carousel.mediaItems
    // The list state is created here rather than inside MediaCarousel so that the auto-scroll
    // effect and the carousel share it. remember keeps the scroll position across recompositions.
    val carouselState = rememberLazyListState()

    // With one media item or none, or with autoscroll off, this adds nothing to the composition.
    MediaCarouselAutoScroll(
        autoScroll = carousel.autoscroll,
        pageCount = mediaItems.size,
        carouselState = carouselState,
    )

    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTagWith("${ARTICLE_MEDIA_CAROUSEL_TAG}_", carousel.id),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title is only checked for being empty, so a blank title skips the heading. The
        // subtitle below is nullable, so an empty but non-null subtitle still produces a Text.
        if (carousel.title.isNotEmpty()) {
            Text(
                text = carousel.title,
                modifier = Modifier.padding(
                    horizontal = DSTheme.dimensions.contentSpacingLarger,
                    vertical = DSTheme.dimensions.contentSpacingSmallest,
                ),
                color = DSTheme.colors.dark,
                style = DSTheme.typography.heading3Bold,
            )
        }

        carousel.subtitle?.let { subtitle ->
            Text(
                text = subtitle,
                modifier = Modifier.padding(horizontal = DSTheme.dimensions.contentSpacingLarger),
                color = DSTheme.colors.dark,
                style = DSTheme.typography.heading3Regular,
            )
        }

        MediaCarousel(
            items = mediaItems,
            state = carouselState,
            onLinkClick = onLinkClick,
        )
    }
}

@Composable
private fun MediaCarousel(
    items: ImmutableList<ContentBlock>,
    state: LazyListState,
    onLinkClick: (Link) -> Unit,
) {
    // The item index is ignored. itemModifier is passed on so DSCarousel's item modifier reaches
    // each rendered block.
    DSCarousel(
        items = items,
        itemWidth = CarouselItemWidth.Percentage(MEDIA_CAROUSEL_ITEM_WIDTH),
        modifier = Modifier.fillMaxWidth(),
        scrollState = CarouselScrollState.Lazy(state),
        itemContent = { block, _, itemModifier ->
            RenderContentBlock(
                block = block,
                modifier = itemModifier,
                onLinkClick = onLinkClick,
            )
        },
    )
}

/** Scrolls the carousel automatically when enabled and there is more than one page. */
@Composable
internal fun MediaCarouselAutoScroll(
    autoScroll: Boolean,
    pageCount: Int,
    carouselState: LazyListState,
) {
    // Zero or one page leaves nothing to scroll, so no effect starts. Switching autoScroll to
    // false drops the effect from composition, which cancels its coroutine.
    if (autoScroll && pageCount > 1) {
        // Keyed on pageCount, so a change from 3 to 5 items cancels the running loop and starts a
        // new one with the new count.
        LaunchedEffect(pageCount) {
            autoScroll(pageCount, carouselState)
        }
    }
}
