/*
 * Renders a commentary image-gallery item as a full-width, top-start column: an optional title, an
 * optional subtitle, a fixed spacer, then the image carousel fed the same item. Title and subtitle
 * each appear only when present and not blank, so an item without text shows just the spacer and
 * carousel. Padding, colours and type styles all come from DSTheme.
 */
package com.alviren.mclaren.presentation.features.race_centre.components.tabs.commentary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.alviren.mclaren.domain.commentary.model.CommentaryItem
import com.alviren.mclaren.presentation.design_system.theme.DSTheme

@Composable
fun ZalbeTecImageGallery(
    item: CommentaryItem.ImageGallery,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // takeIf turns a whitespace-only title into null, so it renders nothing instead of an
        // empty padded line.
        item.title?.takeIf { it.isNotBlank() }?.let {
            Text(
                text = it,
                modifier = Modifier.padding(horizontal = DSTheme.dimensions.contentSpacingLarger),
                color = DSTheme.colors.dark,
                style = DSTheme.typography.heading3Bold,
                textAlign = TextAlign.Left,
            )
        }

        // Unlike the title, the subtitle uses the regular heading weight and sets no explicit
        // textAlign.
        item.subTitle?.takeIf { it.isNotBlank() }?.let {
            Text(
                text = it,
                modifier = Modifier.padding(
                    horizontal = DSTheme.dimensions.contentSpacingLarger
                ),
                color = DSTheme.colors.dark,
                style = DSTheme.typography.heading3Regular,
            )
        }

        // The spacer is always emitted, even when both title and subtitle were skipped.
        Spacer(
            modifier = Modifier
                .height(DSTheme.dimensions.contentSpacingLargest)
        )

        // The carousel receives the whole item rather than only its images, and no modifier is
        // passed down from here.
        ZalbeTecImageCarouselView(
            item = item
        )
    }
}
