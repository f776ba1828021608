/*
 * Turns a flow of lazy-list layout snapshots into a flow of centered item indices by collecting
 * the source through a CenterAlignedIndexCollector.
 */
package com.alviren.mclaren.toolkit.carousel

import androidx.compose.foundation.lazy.LazyListLayoutInfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CenterAlignedIndexFlow(
    private val source: Flow<LazyListLayoutInfo>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(CenterAlignedIndexCollector(collector))
    }
}
