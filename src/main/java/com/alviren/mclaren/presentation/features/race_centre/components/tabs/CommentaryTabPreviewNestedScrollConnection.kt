/*
 * Supplies a nested-scroll connection whose four callbacks each just call the
 * NestedScrollConnection interface defaults, which return zero offset or velocity, so it consumes
 * no scroll or fling and leaves all movement to the scrolling child.
 */
package com.alviren.mclaren.presentation.features.race_centre.components.tabs

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/**
 * Holds no state, so one instance can be shared or a new one created for each use without changing
 * behaviour.
 */
class CommentaryTabPreviewNestedScrollConnection : NestedScrollConnection {
    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        return super.onPostFling(consumed, available)
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource,
    ): Offset {
        return super.onPostScroll(consumed, available, source)
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        return super.onPreFling(available)
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        return super.onPreScroll(available, source)
    }
}
