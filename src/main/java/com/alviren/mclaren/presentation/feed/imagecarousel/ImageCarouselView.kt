/*
 * Renders a feed image carousel as a full-width column, with a horizontally laid out carousel of
 * images above the item's article content. ImageCarouselItem draws each image and gives it a test
 * tag and an accessibility description. Only when focus is enabled does it also get a button role
 * and a click handler. A tap goes to the caller's interaction handler as an OnImageTapped action
 * carrying the full image list, the tapped index and the carousel id.
 */
package com.alviren.mclaren.presentation.feed.imagecarousel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.alviren.mclaren.domain.common.model.Image
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.feed.model.FocusedCarouselState
import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions
import com.alviren.mclaren.domain.navigation.interaction.ImageCarouselActions
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.feed.article.ArticleContent
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.presentation.shared.image.ContentImage
import com.alviren.mclaren.presentation.shared.image.ImageRenderConfig
import com.alviren.mclaren.toolkit.carousel.CarouselItemWidth
import com.alviren.mclaren.toolkit.carousel.DSCarousel

import kotlinx.collections.immutable.toImmutableList

/**
 * Draws nothing when carousel is null, and a null focusedState is treated the same as the default
 * None.
 */
@Composable
fun ImageCarouselView(
    modifier: Modifier = Modifier,
    carousel: FeedItem.ImageCarousel? = null,
    interactionHandler: (FeedItemInteractions) -> Unit = {},
    isScrollable: Boolean = false,
    enableFocus: Boolean = false,
    focusedState: FocusedCarouselState? = FocusedCarouselState.None,
) {
    if (carousel == null) return

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Each item is sized as a 0.85 percentage of the width DSCarousel works with, and items
        // are 8 dp apart.
        DSCarousel(
            items = carousel.images.toImmutableList(),
            itemWidth = CarouselItemWidth.Percentage(percentage = 0.85f),
            modifier = Modifier.fillMaxWidth(),
            spacing = 8.dp,
            focusedState = focusedState ?: FocusedCarouselState.None,
            itemContent = { image, index, itemsModifier ->
                ImageCarouselItem(
                    image = image,
                    index = index,
                    modifier = itemsModifier,
                    tapToEnlarge = enableFocus,
                    onTap = {
                        interactionHandler(
                            ImageCarouselActions.OnImageTapped(
                                images = carousel.images.toImmutableList(),
                                index = index,
                                carouselId = carousel.id,
                            ),
                        )
                    },
                )
            },
        )
        ArticleContent(item = carousel, onToggleLike = {})
    }
}

@Composable
fun ImageCarouselItem(
    image: Image,
    index: Int,
    modifier: Modifier,
    tapToEnlarge: Boolean,
    onTap: () -> Unit,
) {
    // Test tag falls back to a position-based identifier when the image has no alt text.
    val imageTag = image.alt ?: "image_${index + 1}"
    // The index is shown 1-based, so index 0 yields "1" in this description and "image_1" in the
    // fallback tag.
    val itemDescription = stringResource(R.string.image_carousel_item_description, index + 1)
    // Alt text, when present, replaces the generic numbered description for screen readers.
    val imageDescription = image.alt ?: itemDescription
    val clickModifier =
        if (tapToEnlarge) {
            // The button role and click label are only added when tapToEnlarge is set, so images
            // that cannot be tapped are not announced as buttons.
            Modifier.semantics {
                role = Role.Button
            }.clickable(
                onClickLabel = stringResource(R.string.image_carousel_tap_to_enlarge),
                onClick = { onTap() },
            )
        } else {
            // The empty Modifier leaves the chain below unchanged when taps are disabled.
            Modifier
        }

    // Clip comes before the click modifier in the chain, so the touch indication is clipped to the
    // rounded corners.
    ContentImage(
        imageUrl = image.url,
        modifier = modifier
            .testTag(imageTag)
            .semantics { contentDescription = imageDescription }
            .clip(RoundedCornerShape(DSTheme.dimensions.cornerSizeMedium))
            .then(clickModifier),
        config = ImageRenderConfig.square,
    )
}
