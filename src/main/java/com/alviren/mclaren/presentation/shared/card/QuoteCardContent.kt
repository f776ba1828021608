/*
 * Renders a quote card: a light-gray panel with a cut top-start corner, holding a tinted quotes
 * icon, the quote text and, right-aligned beneath them, an attribution. QuoteCardContent builds
 * the panel and passes the Attribution to AttributionContent. AttributionContent picks one of
 * three layouts from the attribution's image URL and role. The role and image layouts both reuse
 * AttributionText for the uppercased name and optional role. The two optional test tags go to the
 * quote text and the attribution block through testTagIfNotNull.
 */
package com.alviren.mclaren.presentation.shared.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CutCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource

import com.alviren.mclaren.domain.common.model.Attribution
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.presentation.shared.utils.testTagIfNotNull
import com.alviren.mclaren.toolkit.image.TCIcon
import com.alviren.mclaren.toolkit.image.TCImage
import com.alviren.mclaren.toolkit.image.asIconResource

import java.util.Locale

import attribution.AttributionType

@Composable
fun QuoteCardContent(
    quote: String,
    attribution: Attribution,
    modifier: Modifier = Modifier,
    testTag: String? = null,
    attributionTestTag: String? = null
) {
    // The background is applied before the padding, so the gray cut-corner fill covers the whole
    // card rather than only the inset content area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = DSTheme.colors.lightGray,
                shape = CutCornerShape(topStart = DSTheme.dimensions.contentSpacingLarger)
            )
            .padding(DSTheme.dimensions.contentSpacingExtraLarge),
        verticalArrangement = DSTheme.arrangement.Default,
        horizontalAlignment = Alignment.Start
    ) {
        TCIcon(
            icon = R.drawable.ic_quotes.asIconResource,
            modifier = Modifier.padding(top = DSTheme.dimensions.contentSpacingSmallest),
            tint = DSTheme.colors.blazeOrange,
            contentDescription = "quotation_marks"
        )

        // The extra horizontal padding indents the quote relative to the icon and the attribution.
        Text(
            text = quote,
            modifier = Modifier
                .padding(horizontal = DSTheme.dimensions.contentSpacingXXL)
                .testTagIfNotNull(testTag),
            color = DSTheme.colors.anthracite,
            style = DSTheme.typography.heading4Medium
        )

        // align(Alignment.End) moves only this child to the right edge, overriding the column's
        // Start alignment.
        AttributionContent(
            attribution = attribution,
            modifier = Modifier
                .align(Alignment.End)
                .testTagIfNotNull(attributionTestTag)
        )
    }
}

@Composable
fun AttributionContent(attribution: Attribution, modifier: Modifier) {
    // An image takes precedence over a role; with neither, only the formatted name is shown
    val attributionType = when {
        // An empty URL counts as no image, so the image layout is chosen only when a URL is
        // actually present.
        attribution.image.url.isNotEmpty() -> AttributionType.WITH_IMAGE
        // isNullOrEmpty treats a null role and an empty role alike, so both fall through to
        // NAME_ONLY.
        !attribution.role.isNullOrEmpty() -> AttributionType.TEXT_WITH_ROLE
        else -> AttributionType.NAME_ONLY
    }

    when (attributionType) {
        // This is the only layout that wraps the uppercased name in a format string resource; the
        // other two show it through AttributionText without that format.
        AttributionType.NAME_ONLY -> Text(
            text = stringResource(
                R.string.driver_quote_card_attribution_format,
                attribution.name.uppercase(Locale.getDefault())
            ),
            modifier = modifier,
            color = DSTheme.colors.black,
            style = DSTheme.typography.heading5Medium
        )

        // Alignment.End right-aligns the name and role lines inside their column, matching the
        // block's position at the card's right edge.
        AttributionType.TEXT_WITH_ROLE -> AttributionText(
            name = attribution.name,
            role = attribution.role,
            modifier = modifier,
            horizontalAlignment = Alignment.End
        )

        // The role is not checked on this path, so AttributionText shows it beside the image when
        // present and shows only the name otherwise.
        AttributionType.WITH_IMAGE -> Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingMedium),
            verticalAlignment = Alignment.Top
        ) {
            TCImage(
                url = attribution.image.url,
                modifier = Modifier
                    .size(DSTheme.dimensions.imageSizeMedium)
                    .clip(CutCornerShape(bottomEnd = DSTheme.dimensions.contentSpacingSmall)),
                contentDescription = attribution.name,
                contentScale = ContentScale.Crop
            )

            // No alignment is passed, so the name and role keep the Start default and sit
            // left-aligned next to the image.
            AttributionText(
                name = attribution.name,
                role = attribution.role
            )
        }
    }
}

@Composable
fun AttributionText(
    name: String,
    role: String?,
    modifier: Modifier = Modifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingSmallest),
        horizontalAlignment = horizontalAlignment
    ) {
        // Uppercasing follows the device's default locale, so output can differ by locale; for
        // example, Turkish maps i to a dotted capital İ.
        Text(
            text = name.uppercase(Locale.getDefault()),
            color = DSTheme.colors.black,
            style = DSTheme.typography.heading5Bold
        )
        // Skipping an empty role avoids an empty line and the spacedBy gap above it, and the null
        // check lets role be used as a non-null String below.
        if (!role.isNullOrEmpty()) {
            Text(
                text = role,
                color = DSTheme.colors.black,
                style = DSTheme.typography.bodySmall
            )
        }
    }
}
