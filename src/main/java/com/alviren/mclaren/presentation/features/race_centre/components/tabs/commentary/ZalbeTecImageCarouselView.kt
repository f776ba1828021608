/*
 * Renders a commentary image gallery as a carousel in which each slide takes 85% of the width. A
 * tap on a slide becomes an ImageCarouselActions.OnImageTapped carrying every gallery image, the
 * tapped index and the gallery id. The public view owns the carousel and a remembered alt-text
 * state that changes when the page changes. The private ImageCarouselItem builds each slide's test
 * tag, spoken description and click label, then draws it through ContentImage.
 */
package com.alviren.mclaren.presentation.features.race_centre.components.tabs.commentary

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.domain.commentary.model.CommentaryItem
import com.alviren.mclaren.domain.common.model.Image
import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions
import com.alviren.mclaren.domain.navigation.interaction.ImageCarouselActions
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.presentation.shared.image.ContentImage
import com.alviren.mclaren.presentation.shared.image.ImageRenderConfig
import com.alviren.mclaren.toolkit.carousel.CarouselItemWidth
import com.alviren.mclaren.toolkit.carousel.DSCarousel
import com.alviren.mclaren.toolkit.utils.toAspectRatioFloat
import kotlinx.collections.immutable.toImmutableList

/**
 * Shows a commentary image gallery as a carousel. A tap on an image reports the gallery's images
 * and the tapped index.
 */
@Composable
fun ZalbeTecImageCarouselView(
    item: CommentaryItem.ImageGallery,
    modifier: Modifier = Modifier,
    onInteraction: (FeedItemInteractions) -> Unit = {},
) {
    // Remembered without a key, so it starts from the first image's alt, or empty, at the first
    // composition. After that only onItemChange changes it; a later item with different images
    // does not reset it.
    val imageAlt =
        remember {
            mutableStateOf(item.images.firstOrNull()?.alt.orEmpty())
        }

    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        DSCarousel(
            items = item.images.toImmutableList(),
            itemWidth = CarouselItemWidth.Percentage(percentage = 0.85f),
            modifier = Modifier.fillMaxWidth(),
            onItemChange = { index, _ -> imageAlt.value = item.images[index].alt.orEmpty() },
            itemContent = { image, index, itemsModifier ->
                ImageCarouselItem(
                    image = image,
                    imageIndex = index,
                    singleImageAspectRatio = null,
                    modifier = itemsModifier,
                    onItemClicked = {
                        onInteraction(
                            ImageCarouselActions.OnImageTapped(
                                images = item.images,
                                index = index,
                                carouselId = item.id,
                            )
                        )
                    }
                )
            }
        )
    }
}

@Composable
private fun ImageCarouselItem(
    image: Image,
    imageIndex: Int,
    singleImageAspectRatio: String?,
    modifier: Modifier,
    onItemClicked: () -> Unit,
) {

    // Uses the alt text when present, otherwise a 1-based tag: index 0 gives "image_1".
    val testId =
        image.alt
            ?: "image_${imageIndex + 1}"

    val itemDescription =
        stringResource(
            R.string.image_carousel_item_description,
            imageIndex + 1
        )

    // Screen readers hear the alt text. When alt is null, they hear the localized description
    // formatted with the slide's 1-based position.
    val imageAltMapped =
        image.alt
            ?: itemDescription

    val tapToEnlargeLabel =
        stringResource(
            R.string.image_carousel_tap_to_enlarge
        )

    val cornerRadius =
        DSTheme.dimensions.cornerSizeMedium

    // Starts from the square preset and overwrites only aspectRatio. A non-null ratio string would
    // first be turned into a float by toAspectRatioFloat.
    val imageRenderConfig =
        ImageRenderConfig.square.copy(
            aspectRatio = singleImageAspectRatio?.toAspectRatioFloat()
        )

    ContentImage(
        imageUrl = image.url,
        modifier = modifier
            .testTag(testId)
            .clip(
                RoundedCornerShape(cornerRadius)
            )
            .semantics(
                mergeDescendants = false
            ) {
                contentDescription = imageAltMapped
            }
            .clickable(
                onClickLabel = tapToEnlargeLabel
            ) {
                // The parent supplies this callback, and it reports OnImageTapped with this
                // slide's index.
                onItemClicked()
            },
        config = imageRenderConfig
    )
}
