/*
 * Draws a filter toggle made of a 24 dp square with an outline and a label beside it in a row. The
 * fill colour shows the selected value. The caller owns the selected state: tapping only invokes
 * onClick, so the square changes colour only when the caller passes a new selected value.
 */
package com.alviren.mclaren.toolkit.chip

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.alviren.mclaren.presentation.design_system.theme.DSTheme

@Composable
fun SquareFilterChip(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    selectedColor: Color = DSTheme.colors.blazeOrange,
    borderColor: Color = DSTheme.colors.anthracite,
    textColor: Color = DSTheme.colors.onSecondary,
    enabled: Boolean = true,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingMedium),
    ) {
        // Modifier order matters here. The border is drawn at the full 24 dp, then the padding
        // insets the fill, so the selected colour shows as a smaller square inside the outline.
        // Because clickable comes after the padding, only that inner square reacts to taps.
        Box(
            modifier = Modifier
                .size(24.dp)
                .border(1.dp, borderColor)
                .padding(DSTheme.dimensions.contentSpacingSmallest)
                .background(if (selected) selectedColor else Color.Transparent)
                .clickable(enabled = enabled, onClick = onClick),
        )
        Text(
            text = label,
            color = textColor,
            style = DSTheme.typography.tag,
        )
    }
}
