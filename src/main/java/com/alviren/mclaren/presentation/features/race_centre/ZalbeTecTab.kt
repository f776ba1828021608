/*
 * Two tabs: commentary at index zero and live timing at index one.
 */
package com.alviren.mclaren.presentation.features.race_centre

/**
 * The race centre's tabs, in pager and tab-row order: a tab's ordinal is its page index.
 */
enum class ZalbeTecTab {
    COMMENTARY,
    LIVE_TIMING,
}
