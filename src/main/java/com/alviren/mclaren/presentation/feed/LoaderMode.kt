/*
 * Picks which loading placeholder the feed draws for its current fetch.
 */
package com.alviren.mclaren.presentation.feed

/**
 * Which shimmer the feed shows: the first screen while the first page loads, or the row below the
 * list while the next page loads.
 */
enum class LoaderMode {
    INITIAL_LOAD,
    PAGINATION,
}
