/*
 * Builds one cell of a statistics row: an uppercased, centered label above an IconCountView
 * showing the icon and count, sharing the row's width with weighted siblings.
 */
package com.alviren.mclaren.toolkit.statistics

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.alviren.mclaren.presentation.design_system.theme.DSTheme

/**
 * Declared on RowScope because the weight modifier exists only inside a Row, so this cannot be
 * called from any other layout.
 */
@Composable
fun RowScope.StatisticView(
    label: String,
    @DrawableRes icon: Int,
    count: Int,
    modifier: Modifier = Modifier
) {
    // Weight 1 is added after the caller's modifier and padding, so three StatisticViews in one
    // Row each take a third of its width.
    Column(
        modifier = modifier
            .padding(vertical = DSTheme.dimensions.contentSpacingMedium)
            .weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The label is uppercased here, so callers pass it in normal case.
        Text(
            text = label.uppercase(),
            color = DSTheme.colors.darkGray,
            style = DSTheme.typography.heading5Medium,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(DSTheme.dimensions.contentSpacingSmall))
        IconCountView(icon, count)
    }
}
