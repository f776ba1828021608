/*
 * Renders a full-width footer strip on the theme's secondary colour that shows the hype count
 * twice: a bare number at the start edge and a labelled "Hypes — n" text at the end edge.
 */
package com.alviren.mclaren.presentation.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.alviren.mclaren.presentation.design_system.theme.DSTheme

@Composable
fun StandardFooter(
    hypes: Long,
    modifier: Modifier = Modifier
) {
    // SpaceBetween pushes the two texts to opposite edges, and Alignment.Top keeps their tops
    // level if one wraps onto more lines.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(DSTheme.colors.secondary)
            .padding(
                horizontal = DSTheme.dimensions.contentSpacingLarger,
                vertical = DSTheme.dimensions.contentSpacingMedium
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // For hypes = 42 this shows "42" at the start edge.
        Text(
            text = hypes.toString(),
            color = DSTheme.colors.onSecondary,
            style = DSTheme.typography.bodySmall
        )
        // Shows the same count with its label, for example "Hypes — 42", at the end edge.
        Text(
            text = "Hypes — $hypes",
            color = DSTheme.colors.onSecondary,
            style = DSTheme.typography.bodySmall
        )
    }
}
