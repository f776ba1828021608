/*
 * Lays out a one-row racing header, with a title on the start side and an optional right-aligned
 * column that stacks a small gray label above a value. The title and label font sizes both shrink
 * linearly as sizeReduction grows, so callers can compact the header by passing a larger factor.
 */
package com.alviren.mclaren.presentation.feed.racing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.alviren.mclaren.presentation.design_system.theme.DSTheme
import com.alviren.mclaren.presentation.resources.R

@Composable
fun RacingHeader(
    title: String?,
    value: String?,
    modifier: Modifier = Modifier,
    titleStyle: TextStyle = DSTheme.typography.heading1,
    labelStyle: TextStyle = DSTheme.typography.tag,
    sizeReduction: Float = 0f,
    label: String = stringResource(id = R.string.racing_header_label_round),
) {
    // The title loses 8sp per unit of sizeReduction: a 32sp title style with sizeReduction 0.5
    // gives 28sp, and a negative factor enlarges it instead.
    val actualTitleSize = (titleStyle.fontSize.value - (8f * sizeReduction)).sp
    // The label size shrinks at half the title's rate, 4sp per unit. The value text uses this size
    // directly and the label text uses 0.7 times it.
    val actualLabelSize = (labelStyle.fontSize.value - (4f * sizeReduction)).sp
    val cardBackGroundColor = Color.Transparent
    Row(
        modifier = modifier.background(cardBackGroundColor),
        horizontalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingLarger),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title all the width the value column leaves, which pushes that
        // column to the end edge. A null title renders as empty text but still takes that space.
        Text(
            text = title.orEmpty(),
            modifier = Modifier.weight(1f),
            style = titleStyle.copy(fontSize = actualTitleSize),
            textAlign = TextAlign.Start,
        )
        // With no value the whole column is skipped, so the label never appears on its own.
        if (value != null) {
            Column(
                horizontalAlignment = Alignment.End,
                verticalArrangement = Arrangement.spacedBy(DSTheme.dimensions.contentSpacingSmallest, Alignment.Top),
            ) {
                Text(
                    text = label,
                    color = DSTheme.colors.darkGray,
                    textAlign = TextAlign.End,
                    maxLines = 1,
                    style = labelStyle.copy(fontSize = actualLabelSize * .7f),
                )
                Text(
                    text = value,
                    textAlign = TextAlign.End,
                    maxLines = 1,
                    style = DSTheme.typography.heading5Bold.copy(fontSize = actualLabelSize),
                )
            }
        }
    }
}
