/*
 * Wraps the statistics row in a full-width column drawn with the design system's card border,
 * giving StatisticsView a card frame without adding spacing of its own.
 */
package com.alviren.mclaren.toolkit.statistics

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.alviren.mclaren.domain.common.model.Statistic
import com.alviren.mclaren.presentation.design_system.theme.cardBorder

import kotlinx.collections.immutable.ImmutableList

@Composable
fun StatsCardView(
    statistics: ImmutableList<Statistic>,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .cardBorder(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // The caller's modifier is applied to the column, so the row inside only receives the
        // default Modifier.
        StatisticsView(statistics)
    }
}
