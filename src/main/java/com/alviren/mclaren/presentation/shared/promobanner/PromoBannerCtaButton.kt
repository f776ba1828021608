/*
 * Draws a full-width tappable call-to-action bar with black text and a black arrow on the theme's
 * papaya color. The top-end corner is cut off.
 */
package com.alviren.mclaren.presentation.shared.promobanner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.image.TCIcon
import com.alviren.mclaren.toolkit.image.asIconResource

@Composable
fun PromoBannerCtaButton(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters here. clip comes before background so the fill follows the cut
    // corner. clickable comes before padding so the padded area is also tappable. The caller's
    // modifier runs first.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(CutCornerShape(topEnd = DSTheme.dimensions.contentSpacingMedium))
            .background(DSTheme.colors.papaya)
            .clickable(onClick = onClick)
            .padding(
                horizontal = DSTheme.dimensions.contentSpacingLarge,
                vertical = DSTheme.dimensions.contentSpacingMedium,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = DSTheme.colors.black,
            style = DSTheme.typography.buttonLarge
        )
        // The unweighted icon keeps its fixed small size and stays pinned to the end edge.
        TCIcon(
            icon = R.drawable.ic_cta_arrow.asIconResource,
            modifier = Modifier.size(DSTheme.dimensions.imageSizeSmaller),
            tint = DSTheme.colors.black
        )
    }
}
