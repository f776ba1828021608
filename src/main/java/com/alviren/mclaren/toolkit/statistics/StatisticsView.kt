/*
 * Lays out a list of statistics as one horizontal row of evenly spaced cells, with vertical
 * dividers between neighbouring cells. Each cell shows a localized label, an icon and a count
 * chosen by the statistic's type. The row measures to its tallest child so the dividers can fill
 * its height.
 */
package com.alviren.mclaren.toolkit.statistics

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.alviren.mclaren.domain.common.model.Statistic
import com.alviren.mclaren.presentation.resources.R

import kotlinx.collections.immutable.ImmutableList

@Composable
fun StatisticsView(
    statistics: ImmutableList<Statistic>,
    modifier: Modifier = Modifier
) {
    // IntrinsicSize.Max makes the row as tall as its tallest cell's intrinsic height; without it,
    // the dividers' fillMaxHeight would have no bounded height to fill.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        // Each matched statistic type picks its own string resource and drawable, while the count
        // comes straight from the statistic's value.
        statistics.forEachIndexed { index: Int, statistic: Statistic ->
            when (statistic) {
                is Statistic.Wins -> StatisticView(
                    label = stringResource(id = R.string.statistics_label_wins),
                    icon = R.drawable.ic_stat_wins,
                    count = statistic.value,
                )

                is Statistic.Podiums -> StatisticView(
                    label = stringResource(id = R.string.statistics_label_podiums),
                    icon = R.drawable.ic_stat_podiums,
                    count = statistic.value,
                )

                is Statistic.Poles -> StatisticView(
                    label = stringResource(id = R.string.statistics_label_poles),
                    icon = R.drawable.ic_stat_poles,
                    count = statistic.value,
                )

                is Statistic.Titles -> StatisticView(
                    label = stringResource(id = R.string.statistics_label_titles),
                    icon = R.drawable.ic_stat_titles,
                    count = statistic.value,
                )
            }
            // Adds a divider after every cell except the last, so three statistics give two
            // dividers and a single one gives none.
            if (index < statistics.size - 1) {
                VerticalDivider(
                    modifier = Modifier.fillMaxHeight()
                )
            }
        }
    }
}
