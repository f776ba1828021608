/*
 * Shows a small drawable icon followed by a number in one vertically centered row, with both
 * tinted in the theme's onSecondary color.
 */
package com.alviren.mclaren.toolkit.statistics

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.alviren.mclaren.presentation.design_system.theme.DSTheme

/**
 * The icon id must point to a vector drawable, because it is loaded through
 * ImageVector.vectorResource.
 */
@Composable
fun IconCountView(
    @DrawableRes icon: Int,
    count: Int,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // No content description is given, so the icon is treated as decorative and only the
        // number carries meaning.
        Icon(
            imageVector = ImageVector.vectorResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = DSTheme.colors.onSecondary,
        )
        Spacer(modifier = Modifier.width(DSTheme.dimensions.contentSpacingSmall))
        // The count is shown as its plain decimal string, so 1200 appears as 1200 and a negative
        // value keeps its minus sign.
        Text(
            text = count.toString(),
            color = DSTheme.colors.onSecondary,
            style = DSTheme.typography.heading2,
        )
    }
}
