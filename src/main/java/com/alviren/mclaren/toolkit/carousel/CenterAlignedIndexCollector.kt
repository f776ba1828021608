package com.alviren.mclaren.toolkit.carousel

import androidx.compose.foundation.lazy.LazyListLayoutInfo

import kotlinx.coroutines.flow.FlowCollector

import kotlin.math.abs

// Emits the index of the visible item whose center is nearest the viewport center, or 0 if none is visible.
class CenterAlignedIndexCollector(
    private val downstream: FlowCollector<Int>
): FlowCollector<LazyListLayoutInfo> {
    override suspend fun emit(value: LazyListLayoutInfo) {
        // Example: viewportEndOffset 1000 gives center 500. An item at offset 420 with size 200
        // centers at 520, 20 away.
        val center = (value.viewportEndOffset).toFloat() / 2f
        val best = value.visibleItemsInfo.minByOrNull { item ->
            val itemCenter = item.offset + (item.size / 2f)
            abs(itemCenter - center)
        }
        // An empty visible list still emits 0.
        downstream.emit(best?.index ?: 0)
    }
}
