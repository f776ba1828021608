/*
 * Shows a carousel's title as black heading text with theme spacing and a test tag.
 */
package com.alviren.mclaren.toolkit.carousel

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.alviren.mclaren.presentation.design_system.theme.DSTheme

@Composable
fun CarouselHeader(title: String, testTag: String, modifier: Modifier = Modifier) {
    // The padding and tag are chained after the caller's modifier, so any size or position the
    // caller sets also wraps the themed inset.
    Text(
        text = title,
        modifier = modifier
            .padding(horizontal = DSTheme.dimensions.contentSpacingLarger, vertical = DSTheme.dimensions.contentSpacingSmall)
            .testTag(testTag),
        color = DSTheme.colors.black,
        style = DSTheme.typography.heading2
    )
}
