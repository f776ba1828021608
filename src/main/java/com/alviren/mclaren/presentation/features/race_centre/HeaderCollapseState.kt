/*
 * Holds whether the race centre header is collapsed, together with the nested scroll connection
 * that decides it.
 */
package com.alviren.mclaren.presentation.features.race_centre

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

class HeaderCollapseState(
    val isCollapsed: Boolean,
    val nestedScrollConnection: NestedScrollConnection,
)
