/*
 * Renders the card headline above a smaller supporting line, both black and start-aligned, with
 * styles and spacing taken from the design-system theme. The subtitle is non-null here because
 * PartnerGridContent turns a null subtitle into an empty string, so both Text elements are always
 * composed.
 */
package com.alviren.mclaren.presentation.feed.partnergrid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.alviren.mclaren.presentation.design_system.theme.DSTheme

/**
 * Card-level header for the partner grid rendering the title and subtitle.
 */
@Composable
fun PartnerGridHeader(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier
) {
    // The bottom padding opens a clear gap between the header and the tier sections below it,
    // since the parent Column spaces its children by only 1.dp.
    Column(
        modifier = modifier
            .padding(bottom = DSTheme.dimensions.contentSpacingLarger),
        verticalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingSmaller),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            modifier = Modifier.testTag("feed_item_partner_grid_card_title"),
            style = DSTheme.typography.heading3Bold,
            color = DSTheme.colors.black
        )
        Text(
            text = subtitle,
            modifier = Modifier.testTag("feed_item_partner_grid_card_subtitle"),
            style = DSTheme.typography.bodySmall,
            color = DSTheme.colors.black
        )
    }
}
