/*
 * Path fragments whose deep links navigate with launchSingleTop enabled.
 */
package com.alviren.mclaren.toolkit.navigation.extension

internal val SINGLE_TOP_PATHS =
    listOf(
        "race-centre",
    )
