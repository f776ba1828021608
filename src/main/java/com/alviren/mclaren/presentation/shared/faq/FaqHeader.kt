/*
 * Renders an FAQ heading as a left-aligned column: an optional orange label row with an arrow logo
 * icon, then a black title, then an optional anthracite subtitle. Every string is shown
 * upper-cased, whatever case the caller passes in. Colours, spacing and text styles all come from
 * DSTheme, so the header follows the design-system values.
 */
package com.alviren.mclaren.presentation.shared.faq

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R
import com.alviren.mclaren.toolkit.image.TCIcon
import com.alviren.mclaren.toolkit.image.asIconResource

@Composable
fun FaqHeader(
    title: String,
    subtitle: String?,
    label: String?,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // A null label removes both the row and the spacer below it, so the title then sits at the
        // top of the column.
        if (label != null) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The icon has a null content description, so accessibility services skip it and
                // read only the label text.
                TCIcon(
                    icon = R.drawable.ic_mclaren_arrow_logo.asIconResource,
                    tint = DSTheme.colors.blazeOrange,
                    contentDescription = null,
                )
                Spacer(modifier = Modifier.width(DSTheme.dimensions.contentSpacingSmall))
                Text(
                    text = label.uppercase(),
                    color = DSTheme.colors.blazeOrange,
                    style = DSTheme.typography.heading5Medium,
                )
            }
            Spacer(modifier = Modifier.height(DSTheme.dimensions.contentSpacingSmall))
        }

        Text(
            text = title.uppercase(),
            color = DSTheme.colors.black,
            style = DSTheme.typography.heading1
        )

        // Unlike the label, the subtitle has no spacer before it and follows the title directly.
        if (subtitle != null) {
            Text(
                text = subtitle.uppercase(),
                color = DSTheme.colors.anthracite,
                style = DSTheme.typography.heading3Regular,
            )
        }
    }
}
