/*
 * Renders a feed promo banner as a full-width light-gray card, with a text column (title, subtitle
 * and an optional call-to-action) on the left and a square image on the right. The public
 * composable passes straight through to a ConstraintLayout that positions the two sections against
 * each other. The image takes its height from the text column, so longer text makes a taller card
 * and a larger image. CTA taps reach the caller only through the onAction callback, and every
 * element carries a test tag.
 */
package com.alviren.mclaren.presentation.feed

import com.alviren.mclaren.domain.navigation.interaction.PromoBannerActions
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.alviren.mclaren.domain.common.model.Image
import com.alviren.mclaren.domain.feed.model.FeedItem
import com.alviren.mclaren.domain.navigation.interaction.FeedItemInteractions
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.button.text.ActionButton
import com.alviren.mclaren.toolkit.image.TCImage

/**
 * Test tags for the card and its parts; changing a value breaks UI tests that find nodes by these
 * strings.
 */
const val PROMO_BANNER_CARD = "promo_banner_card"
const val PROMO_BANNER_TITLE = "promo_banner_title"
const val PROMO_BANNER_DESCRIPTION = "promo_banner_description"
const val PROMO_BANNER_CTA = "promo_banner_cta"
const val PROMO_BANNER_IMAGE = "promo_banner_image"

@Composable
fun PromoBannerCard(
    promoBanner: FeedItem.PromoBanner,
    onAction: (FeedItemInteractions) -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied to the ConstraintLayout root, ahead of its background,
    // width and tag.
    PromoBannerLayout(promoBanner, onAction, modifier)
}

@Composable
private fun PromoBannerContentSection(
    banner: FeedItem.PromoBanner,
    onAction: (FeedItemInteractions) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // Title and subtitle each stop at two lines with an ellipsis, which caps the column's
        // height and therefore the image's height too.
        Text(
            modifier = Modifier.testTag(tag = PROMO_BANNER_TITLE),
            text = banner.title,
            color = DSTheme.colors.black,
            style = DSTheme.typography.heading2,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        Spacer(Modifier.height(height = DSTheme.dimensions.contentSpacingSmall))
        Text(
            modifier = Modifier.testTag(tag = PROMO_BANNER_DESCRIPTION),
            text = banner.subtitle,
            color = DSTheme.colors.black,
            style = DSTheme.typography.bodySmall,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
        Spacer(Modifier.height(height = DSTheme.dimensions.contentSpacingLarger))
        // The button appears only when the link exists and its label has a non-whitespace
        // character, so a null link, a null label or a label like "  " hides it. The spacer above
        // it is still drawn in that case.
        banner.primaryLink?.label?.takeIf { it.isNotBlank() }?.let {
            ActionButton(
                text = it,
                onClick = {
                    banner.primaryLink?.let { link -> onAction(PromoBannerActions.OnPromoBannerCTAClicked(banner, link)) }
                },
                modifier = Modifier.testTag(tag = PROMO_BANNER_CTA),
                lines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

@Composable
private fun PromoBannerImageSection(
    image: Image,
    modifier: Modifier = Modifier
) {
    // The string resource is used only when image.alt is null; an empty alt string is passed
    // through unchanged.
    val localContentDescription = stringResource(R.string.promo_banner_image_content_description)
    TCImage(
        url = image.url,
        contentDescription = image.alt ?: localContentDescription,
        modifier = modifier.testTag(tag = com.alviren.mclaren.presentation.feed.PROMO_BANNER_IMAGE),
        contentScale = ContentScale.FillHeight
    )
}

@Composable
private fun PromoBannerLayout(
    banner: FeedItem.PromoBanner,
    onAction: (FeedItemInteractions) -> Unit,
    modifier: Modifier,
) {
    ConstraintLayout(
        modifier = modifier
            .background(color = DSTheme.colors.lightGray)
            .fillMaxWidth()
            .testTag(tag = PROMO_BANNER_CARD)
    ) {
        val (content, image) = createRefs()
        PromoBannerContentSection(
            banner = banner,
            onAction = onAction,
            modifier = Modifier
                .padding(
                    horizontal = DSTheme.dimensions.contentSpacingLarger,
                    vertical = DSTheme.dimensions.contentSpacingExtraLarge
                )
                .constrainAs(content) {
                    start.linkTo(parent.start)
                    // Ending the text at the image's start, combined with fillToConstraints, gives
                    // the text column the card width minus the image width, so text never overlaps
                    // the image.
                    end.linkTo(image.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                }
        )
        PromoBannerImageSection(
            image = banner.image,
            modifier = Modifier
                .constrainAs(image) {
                    end.linkTo(parent.end)
                    // The image spans the content's top and bottom, including its vertical
                    // padding. aspectRatio(1f) then makes its width equal that height: if the
                    // padded text column measures 160dp tall, the image is 160×160dp and the text
                    // gets the remaining width.
                    top.linkTo(content.top)
                    bottom.linkTo(content.bottom)
                    height = Dimension.fillToConstraints
                }
                .aspectRatio(1f)
        )
    }
}
