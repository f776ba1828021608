/*
 * Lays out an optional title above an optional subtitle in a top-start column, each drawn with the
 * style and colour the caller passes.
 */
package com.alviren.mclaren.presentation.shared.promobanner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.alviren.mclaren.presentation.design_system.theme.DSTheme

@Composable
fun PromoBannerHeader(title: String?, subtitle: String?, titleStyle: TextStyle, titleColor: Color, subtitleStyle: TextStyle, subtitleColor: Color, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null title emits nothing, so the subtitle becomes the first item in the column.
        title?.let {
            Text(
                text = it,
                color = titleColor,
                style = titleStyle
            )
        }
        // The small top spacing applies even when title is null, so a lone subtitle still starts
        // slightly below the column's top edge.
        subtitle?.let {
            Text(
                text = it,
                modifier = Modifier.padding(top = DSTheme.dimensions.contentSpacingSmall),
                color = subtitleColor,
                style = subtitleStyle
            )
        }
    }
}
