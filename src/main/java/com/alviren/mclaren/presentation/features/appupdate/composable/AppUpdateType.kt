/*
 * There are exactly two modes; no third, silent mode exists.
 */
package com.alviren.mclaren.presentation.features.appupdate.composable

/**
 * Mode of [AppUpdateBottomSheet]: FORCE cannot be dismissed, SUGGEST can.
 */
enum class AppUpdateType {
    FORCE,
    SUGGEST,
}
