/*
 * Works out whether the race centre header should be collapsed by watching the scroll of whichever
 * list belongs to the selected tab. A remembered boolean state holds the result, and a
 * NestedScrollConnection updates it from pre-scroll events without consuming any scroll. Both are
 * returned in a HeaderCollapseState, so the caller passes the connection to a nestedScroll
 * modifier and reads isCollapsed for the header layout.
 */
package com.alviren.mclaren.presentation.features.race_centre

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

@Suppress(names = ["ViewModelInjection"])
@Composable
fun rememberHeaderCollapseState(
    selectedTab: ZalbeTecTab,
    commentaryListState: LazyListState,
    liveTimingListState: LazyListState,
): HeaderCollapseState {
    // Has no keys, so the collapsed flag outlives tab switches and connection rebuilds. Reading it
    // in the return value recomposes the caller whenever it flips.
    val collapsed = remember { mutableStateOf(value = false) }

    val nestedScrollConnection =
        remember(commentaryListState, liveTimingListState, selectedTab) {
            object : NestedScrollConnection {
                // Collapses the header once the active list has scrolled away from the top,
                // expands it again only when the list is back at the very top.
                override fun onPreScroll(
                    available: Offset,
                    source: NestedScrollSource,
                ): Offset {
                    val activeListState =
                        when (selectedTab) {
                            ZalbeTecTab.COMMENTARY -> commentaryListState
                            ZalbeTecTab.LIVE_TIMING -> liveTimingListState
                        }
                    // Negative y is a drag that moves content up, towards later items. Collapsing
                    // needs some scroll past the top, such as offset 60 at index 0, while offset
                    // 30 leaves it expanded. Expanding needs exactly index 0 and offset 0, so an
                    // offset of 20 keeps it collapsed and the header does not flicker near the
                    // threshold.
                    if (available.y < 0 && !collapsed.value) {
                        if (activeListState.firstVisibleItemIndex > 0 ||
                            activeListState.firstVisibleItemScrollOffset > 50
                        ) {
                            collapsed.value = true
                        }
                    } else if (available.y > 0 && collapsed.value) {
                        if (activeListState.firstVisibleItemIndex == 0 &&
                            activeListState.firstVisibleItemScrollOffset == 0
                        ) {
                            collapsed.value = false
                        }
                    }
                    // Consumes nothing, so the list always gets the full scroll delta.
                    return Offset.Zero
                }
            }
        }

    return HeaderCollapseState(
        isCollapsed = collapsed.value,
        nestedScrollConnection = nestedScrollConnection,
    )
}
