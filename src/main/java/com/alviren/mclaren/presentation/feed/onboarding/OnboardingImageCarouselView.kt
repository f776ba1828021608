/*
 * Renders a feed onboarding item as a horizontal carousel of images, with a progress bar and a
 * caption below it. The caption key of the visible page is kept in composition state. The
 * carousel's onItemChange callback updates that key, and OnboardingImageResourceMapper turns it
 * into display text on each recomposition. Each page's image name also goes through the mapper
 * before ContentImage draws it.
 */
package com.alviren.mclaren.presentation.feed.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.OnboardingCarouselItem
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.shared.image.ContentImage
import com.alviren.mclaren.presentation.shared.image.ImageRenderConfig
import com.alviren.mclaren.toolkit.carousel.CarouselItemWidth
import com.alviren.mclaren.toolkit.carousel.DSCarousel

import kotlinx.collections.immutable.toImmutableList

/**
 * Each page takes 85% of the width, with 8 dp between pages, and the container and caption carry
 * test tags for lookup.
 */
@Composable
public fun OnboardingImageCarouselView(
    item: FeedItem.OnboardingImageCarousel,
    modifier: Modifier = Modifier,
) {
    // Holds a caption key rather than a position. It starts at the first item's caption, or at an
    // empty key when the list has no items, which the mapper turns into its fallback caption.
    val currentIndex = remember { mutableStateOf(item.items.firstOrNull()?.caption ?: "") }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag(OnboardingCarouselTestTags.CAROUSEL_CONTAINER),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The progress bar fills to (currentPage + 1) / pageCount, so with four pages page 0 shows
        // 0.25 and page 3 shows 1.0. The content lambda passes each page the modifier the carousel
        // supplies.
        DSCarousel(
            items = item.items.toImmutableList(),
            itemWidth = CarouselItemWidth.Percentage(0.85f),
            modifier = Modifier.fillMaxWidth(),
            spacing = 8.dp,
            itemActionsProvider = { currentPage, pageCount ->
                val percent = (currentPage + 1).toFloat() / pageCount
                LinearProgressIndicator(
                    progress = { percent },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = DSTheme.dimensions.contentSpacingLargest),
                    color = DSTheme.colors.carouselIndicatorActive,
                    trackColor = DSTheme.colors.carouselIndicatorInactive,
                )
            },
            onItemChange = { _, currentItem ->
                currentIndex.value = currentItem.caption
            },

        ) { carouselItem, index, itemModifier ->
        OnboardingCarouselItemView(
            item = carouselItem,
            index = index,
            modifier = itemModifier,
        )
    }

        // The caption is resolved from the stored key on each recomposition, so swiping updates it
        // through onItemChange.
        Text(
            text = OnboardingImageResourceMapper.resolveImageCaption(
                currentIndex.value,
                LocalContext.current),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DSTheme.dimensions.contentSpacingLargest)
                .padding(top = DSTheme.dimensions.contentSpacingMedium)
                .testTag(OnboardingCarouselTestTags.CAROUSEL_CAPTION),
            style = DSTheme.typography.heading4Medium,
            textAlign = TextAlign.Left,
        )
    }
}

/**
 * Draws one carousel page as a square image with rounded corners.
 */
@Composable
private fun OnboardingCarouselItemView(
    item: OnboardingCarouselItem,
    index: Int,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Uses the image's alt text as the tag when it has one, otherwise its 1-based position, so
    // index 0 gives onboarding_image_1.
    val imageTestTag = item.image.alt ?: "onboarding_image_${index + 1}"
    // Keyed on the raw image name, so the mapping runs again only when that name changes, not on
    // every recomposition.
    val imageUrl = remember(item.image.url) {
        OnboardingImageResourceMapper.resolveImageUrl(item.image.url, context)
    }

    // The caller's modifier comes first in the chain, followed by the test tag and then the corner
    // clip.
    ContentImage(
        imageUrl = imageUrl,
        modifier = modifier
            .testTag(imageTestTag)
            .clip(RoundedCornerShape(DSTheme.dimensions.cornerSizeMedium)),
        config = ImageRenderConfig.square,
    )
}
