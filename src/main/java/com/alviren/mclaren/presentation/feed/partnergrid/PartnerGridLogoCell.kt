/*
 * Draws one partner logo as a fixed-height tile with a centered, padded image scaled to fit. The
 * tile uses the caller's width unless that width equals FULL_WIDTH_ITEM_WIDTH, in which case it is
 * only capped at MAX_WIDTH. Taps reach onClick only when enabled is true, and enabled defaults to
 * false.
 */
package com.alviren.mclaren.presentation.feed.partnergrid

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp

import com.alviren.mclaren.domain.feed.model.Partner
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.toolkit.image.TCImage

/**
 * Renders a single partner logo tile within a tier grid.
 */
@Composable
fun PartnerLogoCell(
    partner: Partner,
    width: Dp,
    height: Dp,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    onClick: () -> Unit
) {
    val imageUrl = partner.image.url
    // The accessibility label is null when the alt is missing or blank; otherwise the alt gets "
    // logo" appended, so alt text T becomes "T logo".
    val contentDescription = partner.image.alt?.takeIf { it.isNotBlank() }?.let { "${partner.image.alt} logo" }

    Box(
        modifier = modifier
            .clickable(enabled = enabled, onClick = onClick)
            .then(
                // Full-width items are capped at MAX_WIDTH instead of a fixed width.
                if (width == FULL_WIDTH_ITEM_WIDTH) {
                    // Only an upper bound is set here, and the fill-width image inside makes the
                    // tile as wide as the incoming constraints allow, up to MAX_WIDTH.
                    Modifier.widthIn(max = MAX_WIDTH)
                } else {
                    Modifier.width(width)
                }
            )
            .height(height)
            .testTag("feed_item_partner_cell_${partner.image.alt}"),
        contentAlignment = Alignment.Center
    ) {
        TCImage(
            url = imageUrl,
            modifier = Modifier
                .fillMaxWidth()
                .padding(DSTheme.dimensions.contentSpacingSmall),
            contentDescription = contentDescription,
            contentScale = ContentScale.Fit,
        )
    }
}
